/*
 * Holds SignViewModel's fully qualified class name as a string key; it must stay equal to that
 * class's actual name.
 */
package kr.co.draralia.webappalba.m.sign.ui;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

@DaggerGenerated
@IdentifierNameString
public final class SignViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "kr.co.draralia.webappalba.m.sign.ui.SignViewModel";
}
