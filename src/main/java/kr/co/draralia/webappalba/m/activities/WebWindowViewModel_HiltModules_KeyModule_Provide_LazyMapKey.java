package kr.co.draralia.webappalba.m.activities;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

@DaggerGenerated
@IdentifierNameString
public final class WebWindowViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  /**
   * Same key string as the binds-side class. Both must name WebWindowViewModel exactly.
   */
  public static String lazyClassKeyName = "kr.co.draralia.webappalba.m.activities.WebWindowViewModel";
}
