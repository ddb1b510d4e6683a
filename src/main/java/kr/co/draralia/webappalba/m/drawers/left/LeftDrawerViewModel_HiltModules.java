/*
 * Groups two modules for LeftDrawerViewModel. An empty abstract module is installed in the
 * ViewModel component. A key module sits in the activity-retained component, and its provide
 * method returns true for LeftDrawerViewModel_HiltModules_KeyModule_ProvideFactory to read.
 */
package kr.co.draralia.webappalba.m.drawers.left;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.codegen.OriginatingElement;

@OriginatingElement(
    topLevelClass = LeftDrawerViewModel.class
)
public final class LeftDrawerViewModel_HiltModules {
  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    public static boolean provide() {
      return true;
    }
  }
}
