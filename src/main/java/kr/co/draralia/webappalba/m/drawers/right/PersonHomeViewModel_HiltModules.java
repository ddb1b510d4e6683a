/*
 * Groups two modules for PersonHomeViewModel: an empty binds module installed in the
 * activity-retained and view-model components, and a key module installed in the singleton
 * component.
 */
package kr.co.draralia.webappalba.m.drawers.right;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;

@OriginatingElement(
    topLevelClass = PersonHomeViewModel.class
)
public final class PersonHomeViewModel_HiltModules {
  @Module
  @InstallIn({ActivityRetainedComponent.class, ViewModelComponent.class})
  public abstract static class BindsModule {
  }

  @Module
  @InstallIn({SingletonComponent.class})
  public static final class KeyModule {
    // Always returns true; the value only marks that the key module is present and carries no
    // other data.
    public static boolean provide() {
      return true;
    }
  }
}
