/*
 * Entry point installed in ActivityComponent; Hilt_WebWindowFragmentActivity.inject casts the
 * generated component to it and calls its single method once, from the context-available listener.
 */
package kr.co.draralia.webappalba.m.activities;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = WebWindowFragmentActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface WebWindowFragmentActivity_GeneratedInjector {
  void injectWebWindowFragmentActivity(WebWindowFragmentActivity webWindowFragmentActivity);
}
