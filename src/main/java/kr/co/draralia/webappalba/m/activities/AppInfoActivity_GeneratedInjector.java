/*
 * Declares the entry point the activity component uses to inject an AppInfoActivity. The
 * activity's base class casts its component to this interface and calls it.
 */
package kr.co.draralia.webappalba.m.activities;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = AppInfoActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface AppInfoActivity_GeneratedInjector {
  void injectAppInfoActivity(AppInfoActivity appInfoActivity);
}
