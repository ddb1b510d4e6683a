/*
 * Holds LeftDrawerViewModel's fully qualified class name as a string in a public static field
 * marked as an identifier name string.
 */
package kr.co.draralia.webappalba.m.drawers.left;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

@DaggerGenerated
@IdentifierNameString
public final class LeftDrawerViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "kr.co.draralia.webappalba.m.drawers.left.LeftDrawerViewModel";
}
