/*
 * Exposes the key module's flag as a Factory. get() boxes the result of the static provide(),
 * which only delegates to KeyModule.provide() and so always yields true.
 */
package kr.co.draralia.webappalba.m.navigation;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class AppBarViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    // The primitive result is autoboxed here because Factory<Boolean> needs an object.
    return provide();
  }

  public static boolean provide() {
    return AppBarViewModel_HiltModules.KeyModule.provide();
  }
}
