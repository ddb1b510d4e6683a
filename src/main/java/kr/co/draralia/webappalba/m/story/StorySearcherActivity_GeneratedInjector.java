/*
 * Entry point installed in the activity component. Hilt_StorySearcherActivity casts its generated
 * component to this interface and calls injectStorySearcherActivity to fill the activity's
 * members.
 */
package kr.co.draralia.webappalba.m.story;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = StorySearcherActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface StorySearcherActivity_GeneratedInjector {
  void injectStorySearcherActivity(StorySearcherActivity storySearcherActivity);
}
