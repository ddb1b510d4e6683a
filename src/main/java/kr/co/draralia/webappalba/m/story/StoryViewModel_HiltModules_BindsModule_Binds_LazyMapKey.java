/*
 * Non-instantiable class that holds StoryViewModel's fully qualified class name as a string key
 * for BindsModule.
 */
package kr.co.draralia.webappalba.m.story;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

@IdentifierNameString
@DaggerGenerated
public final class StoryViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "kr.co.draralia.webappalba.m.story.StoryViewModel";

  private StoryViewModel_HiltModules_BindsModule_Binds_LazyMapKey() {
  }
}
