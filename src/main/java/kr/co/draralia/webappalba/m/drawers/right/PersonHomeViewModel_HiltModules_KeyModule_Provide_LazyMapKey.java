/*
 * Holds PersonHomeViewModel's fully qualified class name as a string key for the key module's lazy
 * map entry.
 */
package kr.co.draralia.webappalba.m.drawers.right;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

@IdentifierNameString
@DaggerGenerated
public final class PersonHomeViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "kr.co.draralia.webappalba.m.drawers.right.PersonHomeViewModel";
}
