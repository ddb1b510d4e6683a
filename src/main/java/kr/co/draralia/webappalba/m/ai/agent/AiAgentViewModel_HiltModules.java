/*
 * Groups two Hilt modules installed in ViewModelComponent for AiAgentViewModel. KeyModule's
 * provide() returns a constant true, and BindsModule declares no bindings.
 */
package kr.co.draralia.webappalba.m.ai.agent;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.codegen.OriginatingElement;

@OriginatingElement(
    topLevelClass = AiAgentViewModel.class
)
public final class AiAgentViewModel_HiltModules {
  @Module
  @InstallIn(ViewModelComponent.class)
  public static final class KeyModule {
    public static boolean provide() {
      return true;
    }
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
  }
}
