/*
 * Declares a Hilt entry point in the activity component, which Hilt_PushCenterActivity.inject()
 * casts the component to in order to fill PushCenterActivity's fields.
 */
package kr.co.draralia.webappalba.m.push;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = PushCenterActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface PushCenterActivity_GeneratedInjector {
  void injectPushCenterActivity(PushCenterActivity pushCenterActivity);
}
