/*
 * Hilt entry point in the activity component; the generated component implements this interface to
 * inject SignActivity's members.
 */
package kr.co.draralia.webappalba.m.sign.ui;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = SignActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface SignActivity_GeneratedInjector {
  /**
   * Fills the injected members of the given activity.
   */
  void injectSignActivity(SignActivity signActivity);
}
