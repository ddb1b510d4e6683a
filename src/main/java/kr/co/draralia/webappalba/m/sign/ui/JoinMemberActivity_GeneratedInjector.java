/*
 * Hilt entry point installed in the activity component; the generated component implements this
 * interface to inject JoinMemberActivity's members.
 */
package kr.co.draralia.webappalba.m.sign.ui;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = JoinMemberActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface JoinMemberActivity_GeneratedInjector {
  /**
   * Fills the injected members of the given activity.
   */
  void injectJoinMemberActivity(JoinMemberActivity joinMemberActivity);
}
