/*
 * Entry point installed in the activity component through which an AppLauncher instance gets its
 * members injected.
 */
package kr.co.draralia.webappalba.m.launcher;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(ActivityComponent.class)
@OriginatingElement(
    topLevelClass = AppLauncher.class
)
@GeneratedEntryPoint
public interface AppLauncher_GeneratedInjector {
  void injectAppLauncher(AppLauncher appLauncher);
}
