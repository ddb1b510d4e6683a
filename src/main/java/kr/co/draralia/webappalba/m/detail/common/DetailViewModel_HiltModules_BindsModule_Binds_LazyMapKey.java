/*
 * Holds DetailViewModel's fully qualified class name as the string key for the binds module's lazy
 * map entry.
 */
package kr.co.draralia.webappalba.m.detail.common;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

@DaggerGenerated
@IdentifierNameString
public final class DetailViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "kr.co.draralia.webappalba.m.detail.common.DetailViewModel";
}
