/*
 * Sets AppInfoActivity's injected field from the one AppTrackingUseCase passed at construction.
 * injectMembers hands off to the static setter, which writes the field directly. That field must
 * therefore be reachable from this package and cannot be private.
 */
package kr.co.draralia.webappalba.m.activities;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

import kr.co.draralia.webappalba.m.tracker.AppTrackingUseCase;

@QualifierMetadata
@DaggerGenerated
public final class AppInfoActivity_MembersInjector implements MembersInjector<AppInfoActivity> {
  private final AppTrackingUseCase appTrackingUseCase;

  public AppInfoActivity_MembersInjector(AppTrackingUseCase appTrackingUseCase) {
    this.appTrackingUseCase = appTrackingUseCase;
  }

  @Override
  public void injectMembers(AppInfoActivity instance) {
    injectAppTrackingUseCase(instance, appTrackingUseCase);
  }

  public static void injectAppTrackingUseCase(AppInfoActivity instance, AppTrackingUseCase appTrackingUseCase) {
    instance.appTrackingUseCase = appTrackingUseCase;
  }
}
