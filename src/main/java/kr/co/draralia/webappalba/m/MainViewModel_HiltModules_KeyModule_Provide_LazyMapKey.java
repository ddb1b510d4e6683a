/*
 * Holds the same class-name key as the BindsModule variant; the two strings must match
 * MainViewModel's real name.
 */
package kr.co.draralia.webappalba.m;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

@DaggerGenerated
@IdentifierNameString
public final class MainViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
    public static String lazyClassKeyName = "kr.co.draralia.webappalba.m.MainViewModel";
}
