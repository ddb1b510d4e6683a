package kr.co.draralia.webappalba.m.ads;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Installed in ActivityComponent, so each activity's component can inject a NPayActivity
 * through this interface.
 */
@OriginatingElement(
    topLevelClass = NPayActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface NPayActivity_GeneratedInjector {
  /**
   * Sets the activity's injected members once the component has been cast to this interface.
   */
  void injectNPayActivity(NPayActivity nPayActivity);
}
