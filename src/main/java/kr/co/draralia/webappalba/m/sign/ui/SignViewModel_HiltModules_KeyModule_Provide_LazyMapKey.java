/*
 * Same SignViewModel class-name key as the binds-side holder, here for the key module; both
 * strings must match the class name.
 */
package kr.co.draralia.webappalba.m.sign.ui;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

@DaggerGenerated
@IdentifierNameString
public final class SignViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "kr.co.draralia.webappalba.m.sign.ui.SignViewModel";
}
