/*
 * Holds PickerViewModel's fully qualified class name as a plain string, used as the lazy class-map
 * key for KeyModule's provide binding.
 */
package kr.co.draralia.webappalba.m.picker;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

@IdentifierNameString
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PickerViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "kr.co.draralia.webappalba.m.picker.PickerViewModel";
}
