/*
 * Sets the appTrackingUseCase field of a BizHomeWebActivity. The injector keeps the one
 * AppTrackingUseCase passed to its constructor. injectMembers hands that instance to the static
 * helper, so every activity given to this injector gets the same instance.
 */
package kr.co.draralia.webappalba.m.drawers.biz;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

import kr.co.draralia.webappalba.m.tracker.AppTrackingUseCase;

@DaggerGenerated
@QualifierMetadata
public final class BizHomeWebActivity_MembersInjector implements MembersInjector<BizHomeWebActivity> {
  private final AppTrackingUseCase appTrackingUseCase;

  public BizHomeWebActivity_MembersInjector(AppTrackingUseCase appTrackingUseCase) {
    this.appTrackingUseCase = appTrackingUseCase;
  }

  @Override
  public void injectMembers(BizHomeWebActivity instance) {
    injectAppTrackingUseCase(instance, appTrackingUseCase);
  }

  public static void injectAppTrackingUseCase(BizHomeWebActivity instance,
      AppTrackingUseCase appTrackingUseCase) {
    // Assigns the field directly, which requires the field to be accessible from this package.
    instance.appTrackingUseCase = appTrackingUseCase;
  }
}
