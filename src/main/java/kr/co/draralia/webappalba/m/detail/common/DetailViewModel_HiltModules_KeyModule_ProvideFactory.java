/*
 * Supplies the KeyModule's boolean value. `get` boxes the result of `provide`, which forwards to
 * `KeyModule.provide` and so always yields true.
 */
package kr.co.draralia.webappalba.m.detail.common;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DetailViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static boolean provide() {
    return DetailViewModel_HiltModules.KeyModule.provide();
  }
}
