/*
 * Holds the fully qualified SearchViewModel class name as a string key for the BindsModule map
 * binding, in place of a Class reference.
 */
package kr.co.draralia.webappalba.m.search;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

@IdentifierNameString
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class SearchViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "kr.co.draralia.webappalba.m.search.SearchViewModel";
}
