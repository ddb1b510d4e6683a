/*
 * Pairs two Hilt modules for PromotionViewModel: KeyModule in the activity-retained component, and
 * BindsModule, an empty abstract module, in the view-model component.
 */
package kr.co.draralia.webappalba.m.promotion;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.codegen.OriginatingElement;

@OriginatingElement(
    topLevelClass = PromotionViewModel.class
)
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PromotionViewModel_HiltModules {
  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    /**
     * Always returns true, and PromotionViewModel_HiltModules_KeyModule_ProvideFactory forwards to
     * this method.
     */
    public static boolean provide() {
      return true;
    }
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
  }
}
