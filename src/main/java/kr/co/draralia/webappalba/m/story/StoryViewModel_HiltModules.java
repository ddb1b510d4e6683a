/*
 * Non-instantiable holder of two Dagger modules for StoryViewModel: an abstract BindsModule
 * installed in the activity-retained component and a KeyModule installed in the singleton
 * component.
 */
package kr.co.draralia.webappalba.m.story;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;

@OriginatingElement(
    topLevelClass = StoryViewModel.class
)
public final class StoryViewModel_HiltModules {
  private StoryViewModel_HiltModules() {
  }

  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }
  }

  @dagger.Module
  @InstallIn(SingletonComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Has no parameters and always returns true.
     */
    public static boolean provide() {
      return true;
    }
  }
}
