/*
 * Groups the two Hilt modules tied to DetailTermViewModel: one installed in the activity-retained
 * component and one in the view model component.
 */
package kr.co.draralia.webappalba.m.detailterm;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.codegen.OriginatingElement;

/**
 * Module class for {@link dagger.hilt.android.internal.lifecycle.HiltViewModelFactory}.
 */
@OriginatingElement(
    topLevelClass = DetailTermViewModel.class
)
public final class DetailTermViewModel_HiltModules {
  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    /**
     * Always returns true. KeyModule_ProvideFactory reads this value.
     */
    public static boolean provide() {
      return true;
    }
  }

  /**
   * Declares no bindings of its own.
   */
  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
  }
}
