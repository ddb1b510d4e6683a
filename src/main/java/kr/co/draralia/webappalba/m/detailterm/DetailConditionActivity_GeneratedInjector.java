/*
 * Hilt entry point installed in the activity component. Hilt_DetailConditionActivity casts its
 * generated component to this type and calls the method to fill DetailConditionActivity's injected
 * fields.
 */
package kr.co.draralia.webappalba.m.detailterm;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = DetailConditionActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface DetailConditionActivity_GeneratedInjector {
  void injectDetailConditionActivity(DetailConditionActivity detailActivity);
}
