/*
 * Declares the activity-component entry point whose single method, injectLeftDrawerActivity, is
 * what Hilt_LeftDrawerActivity.inject calls to fill a LeftDrawerActivity's members.
 */
package kr.co.draralia.webappalba.m.drawers.left;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = LeftDrawerActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface LeftDrawerActivity_GeneratedInjector {
  void injectLeftDrawerActivity(LeftDrawerActivity leftDrawerActivity);
}
