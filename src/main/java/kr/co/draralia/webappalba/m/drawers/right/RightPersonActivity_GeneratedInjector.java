package kr.co.draralia.webappalba.m.drawers.right;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Installed in ActivityComponent, so the activity component can inject RightPersonActivity's
 * fields.
 */
@InstallIn(ActivityComponent.class)
@OriginatingElement(
    topLevelClass = RightPersonActivity.class
)
@GeneratedEntryPoint
public interface RightPersonActivity_GeneratedInjector {
  void injectRightPersonActivity(RightPersonActivity rightPersonActivity);
}
