/*
 * Holds the fully qualified DetailTermViewModel class name as a string, marked so code shrinking
 * rewrites it if the class is renamed.
 */
package kr.co.draralia.webappalba.m.detailterm;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

@DaggerGenerated
@IdentifierNameString
public final class DetailTermViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "kr.co.draralia.webappalba.m.detailterm.DetailTermViewModel";
}
