/*
 * Declares the activity-component entry point whose single method, injectBizHomeWebActivity, fills
 * in the injected members of a BizHomeWebActivity.
 */
package kr.co.draralia.webappalba.m.drawers.biz;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = BizHomeWebActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface BizHomeWebActivity_GeneratedInjector {
  void injectBizHomeWebActivity(BizHomeWebActivity bizHomeWebActivity);
}
