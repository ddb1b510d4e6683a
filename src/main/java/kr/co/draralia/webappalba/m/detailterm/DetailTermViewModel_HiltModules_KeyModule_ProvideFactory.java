/*
 * Exposes the KeyModule's constant true as a Dagger Factory of Boolean.
 */
package kr.co.draralia.webappalba.m.detailterm;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DetailTermViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  /**
   * Delegates to the module's static method, so this always yields true.
   */
  public static boolean provideBoolean() {
    return DetailTermViewModel_HiltModules.KeyModule.provide();
  }

  @Override
  public Boolean get() {
    return provideBoolean();
  }
}
