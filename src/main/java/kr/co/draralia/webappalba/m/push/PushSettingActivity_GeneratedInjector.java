/*
 * Declares a Hilt entry point in the activity component, which Hilt_PushSettingActivity.inject()
 * casts the component to in order to fill PushSettingActivity's fields.
 */
package kr.co.draralia.webappalba.m.push;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = PushSettingActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface PushSettingActivity_GeneratedInjector {
  void injectPushSettingActivity(PushSettingActivity pushSettingActivity);
}
