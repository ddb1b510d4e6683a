/*
 * Groups two Hilt modules tied to SignViewModel: KeyModule, installed in the singleton component,
 * and BindsModule, an empty abstract module installed in the activity-retained component.
 */
package kr.co.draralia.webappalba.m.sign.ui;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;

@OriginatingElement(
    topLevelClass = SignViewModel.class
)
public final class SignViewModel_HiltModules {
  @Module
  @InstallIn(SingletonComponent.class)
  public static final class KeyModule {
    public static boolean provide() {
      // The constant true is the only value this module ever provides.
      return true;
    }
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public abstract static class BindsModule {
  }
}
