/*
 * Holds MainViewModel's fully qualified class name as a string map key, marked so a code shrinker
 * can rewrite it along with the class name.
 */
package kr.co.draralia.webappalba.m;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

@DaggerGenerated
@IdentifierNameString
public final class MainViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
    public static String lazyClassKeyName = "kr.co.draralia.webappalba.m.MainViewModel";
}
