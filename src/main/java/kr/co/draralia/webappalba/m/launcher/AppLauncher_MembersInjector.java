/*
 * Member injector for AppLauncher, and its static helper is the only code shown that sets the
 * launcher service field.
 */
package kr.co.draralia.webappalba.m.launcher;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class AppLauncher_MembersInjector implements MembersInjector<AppLauncher> {
  @Override
  public void injectMembers(AppLauncher instance) {
  }

  public static void injectLauncherService(AppLauncher instance, LauncherService launcherService) {
    // Writes the field directly, so launcherService must be visible within this package.
    instance.launcherService = launcherService;
  }
}
