/*
 * Declares the activity-component entry point through which a BizHomeActivity receives its
 * injected members, by way of injectBizHomeActivity.
 */
package kr.co.draralia.webappalba.m.drawers.biz;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = BizHomeActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface BizHomeActivity_GeneratedInjector {
  void injectBizHomeActivity(BizHomeActivity bizHomeActivity);
}
