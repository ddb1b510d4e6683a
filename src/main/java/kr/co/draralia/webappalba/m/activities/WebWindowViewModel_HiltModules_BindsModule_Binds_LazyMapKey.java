package kr.co.draralia.webappalba.m.activities;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

@DaggerGenerated
@IdentifierNameString
public final class WebWindowViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  /**
   * Must equal WebWindowViewModel's fully qualified name. Moving or renaming the class requires this
   * string to follow.
   */
  public static String lazyClassKeyName = "kr.co.draralia.webappalba.m.activities.WebWindowViewModel";
}
