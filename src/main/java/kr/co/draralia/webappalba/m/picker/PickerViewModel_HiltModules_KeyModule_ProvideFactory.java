/*
 * Supplies KeyModule's Boolean to Dagger: get() boxes the result of the static provide(), which
 * forwards to PickerViewModel_HiltModules.KeyModule.provide() and so always yields true.
 */
package kr.co.draralia.webappalba.m.picker;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PickerViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static boolean provide() {
    return PickerViewModel_HiltModules.KeyModule.provide();
  }
}
