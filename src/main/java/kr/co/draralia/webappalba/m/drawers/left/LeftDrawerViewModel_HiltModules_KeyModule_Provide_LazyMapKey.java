/*
 * Keeps LeftDrawerViewModel's fully qualified class name in a public static string field used for
 * the key module's lazy map key.
 */
package kr.co.draralia.webappalba.m.drawers.left;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

@DaggerGenerated
@IdentifierNameString
public final class LeftDrawerViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "kr.co.draralia.webappalba.m.drawers.left.LeftDrawerViewModel";
}
