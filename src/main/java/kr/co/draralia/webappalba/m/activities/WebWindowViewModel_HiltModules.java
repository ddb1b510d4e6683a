/*
 * Groups two Dagger modules for WebWindowViewModel in different components: BindsModule in
 * ViewModelComponent, with no members, and KeyModule in ActivityRetainedComponent, whose one
 * provider is static, so no KeyModule instance is needed.
 */
package kr.co.draralia.webappalba.m.activities;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.codegen.OriginatingElement;

@OriginatingElement(
    topLevelClass = WebWindowViewModel.class
)
public final class WebWindowViewModel_HiltModules {
  @Module
  @InstallIn(ViewModelComponent.class)
  public static abstract class BindsModule {
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    /**
     * Always returns true. The constant carries no information beyond the binding being present.
     */
    public static boolean provide() {
      return true;
    }
  }
}
