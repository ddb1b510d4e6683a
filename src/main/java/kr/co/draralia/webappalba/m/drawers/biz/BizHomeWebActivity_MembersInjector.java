package kr.co.draralia.webappalba.m.drawers.biz;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

import kr.co.draralia.webappalba.m.tracker.AppTrackingUseCase;

@DaggerGenerated
@QualifierMetadata
public final class BizHomeWebActivity_MembersInjector implements MembersInjector<BizHomeWebActivity> {
  /**
   * Writes the field directly, so BizHomeWebActivity.appTrackingUseCase must not be private.
   */
  public static void injectAppTrackingUseCase(BizHomeWebActivity instance,
      AppTrackingUseCase appTrackingUseCase) {
    instance.appTrackingUseCase = appTrackingUseCase;
  }
}
