package kr.co.draralia.webappalba.m.push;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

import kr.co.draralia.webappalba.m.sign.SignService;
import kr.co.draralia.webappalba.m.tracker.AppTrackingUseCase;

/**
 * Static helpers that write PushSettingActivity's injected fields directly.
 */
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PushSettingActivity_MembersInjector implements MembersInjector<PushSettingActivity> {
  @Override
  public void injectMembers(PushSettingActivity instance) {
    // No providers are held here; fields are set through the static injectors below.
  }

  // Writes the field directly, so appTracker must not be private.
  public static void injectAppTrackingUseCase(PushSettingActivity instance,
      AppTrackingUseCase appTrackingUseCase) {
    instance.appTracker = appTrackingUseCase;
  }

  // Writes the field directly, so pushService must not be private.
  public static void injectPushService(PushSettingActivity instance, PushService pushService) {
    instance.pushService = pushService;
  }

  // Writes the field directly, so signService must not be private.
  public static void injectSignService(PushSettingActivity instance, SignService signService) {
    instance.signService = signService;
  }
}
