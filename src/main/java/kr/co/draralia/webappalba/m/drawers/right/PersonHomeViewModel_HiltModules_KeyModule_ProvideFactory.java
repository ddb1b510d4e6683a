/*
 * Factory for the key module's boolean, which always resolves to true by delegating to
 * KeyModule.provide().
 */
package kr.co.draralia.webappalba.m.drawers.right;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PersonHomeViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    // Boxes the primitive result, so each get() yields Boolean.TRUE.
    return provideKeyFlag();
  }

  public static boolean provideKeyFlag() {
    return PersonHomeViewModel_HiltModules.KeyModule.provide();
  }
}
