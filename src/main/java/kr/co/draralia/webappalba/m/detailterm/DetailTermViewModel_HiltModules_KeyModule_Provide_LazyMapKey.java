/*
 * Same class-name string as the BindsModule key, kept for the KeyModule binding, also rewritten by
 * code shrinking on rename.
 */
package kr.co.draralia.webappalba.m.detailterm;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

@DaggerGenerated
@IdentifierNameString
public final class DetailTermViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "kr.co.draralia.webappalba.m.detailterm.DetailTermViewModel";
}
