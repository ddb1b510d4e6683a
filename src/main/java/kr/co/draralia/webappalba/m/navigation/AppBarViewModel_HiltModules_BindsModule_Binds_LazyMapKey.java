/*
 * Holds the fully qualified name of AppBarViewModel as a static string, which must match that
 * class's package and name exactly.
 */
package kr.co.draralia.webappalba.m.navigation;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

@DaggerGenerated
@IdentifierNameString
public final class AppBarViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "kr.co.draralia.webappalba.m.navigation.AppBarViewModel";
}
