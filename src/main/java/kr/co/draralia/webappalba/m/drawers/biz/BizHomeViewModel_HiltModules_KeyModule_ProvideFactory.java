/*
 * Supplies the Boolean from BizHomeViewModel_HiltModules.KeyModule.provide, which is true. get
 * boxes the primitive result that provideEnabled returns.
 */
package kr.co.draralia.webappalba.m.drawers.biz;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class BizHomeViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provideEnabled();
  }

  public static boolean provideEnabled() {
    return BizHomeViewModel_HiltModules.KeyModule.provide();
  }
}
