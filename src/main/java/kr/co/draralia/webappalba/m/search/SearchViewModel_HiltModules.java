/*
 * Groups two Hilt modules tied to SearchViewModel: an empty abstract BindsModule installed in the
 * activity-retained component, and a KeyModule installed in the singleton component.
 */
package kr.co.draralia.webappalba.m.search;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;

@OriginatingElement(
    topLevelClass = SearchViewModel.class
)
public final class SearchViewModel_HiltModules {
  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public abstract static class BindsModule {
  }

  @Module
  @InstallIn(SingletonComponent.class)
  public static final class KeyModule {
    /**
     * Always returns true and takes no inputs.
     */
    public static boolean provide() {
      return true;
    }
  }
}
