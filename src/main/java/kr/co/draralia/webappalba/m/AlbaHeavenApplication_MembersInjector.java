/*
 * A Dagger members injector for AlbaHeavenApplication that keeps one provider per injected field.
 * On injectMembers it asks each provider for a value and stores it in the matching field through
 * one static method per field. Those static methods can also be called on their own to set a
 * single field. The fields they write must stay non-private, since the methods assign them
 * directly from this package.
 */
package kr.co.draralia.webappalba.m;

import com.pelnono.android.library.core.utils.DLog;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

import kr.co.draralia.m.sso.Sign;
import kr.co.draralia.webappalba.m.ai.agent.AiLifecycleObserver;
import kr.co.draralia.webappalba.m.eventbus.EventBus;
import kr.co.draralia.webappalba.m.global.Config;
import kr.co.draralia.webappalba.m.sign.SSOListener;
import kr.co.draralia.webappalba.m.tracker.Analytics;
import kr.co.draralia.webappalba.m.tracker.AppTracking;
import kr.co.draralia.webappalba.m.tracker.ImpressionTracker;

/**
 * Stateless apart from its providers, so one instance can inject any number of application
 * objects.
 */
@DaggerGenerated
@QualifierMetadata
public final class AlbaHeavenApplication_MembersInjector implements MembersInjector<AlbaHeavenApplication> {
  /**
   * Each provider is read only in injectMembers and never in the constructor, so building the
   * injector resolves no dependency.
   */
  private final Provider<DLog> dLogProvider;

  private final Provider<Config> appConfigProvider;

  private final Provider<SSOListener> ssoListenerProvider;

  private final Provider<Sign> signProvider;

  private final Provider<EventBus> eventBusProvider;

  private final Provider<AiLifecycleObserver> aiLifecycleObserverProvider;

  private final Provider<Analytics> analyticsProvider;

  private final Provider<ImpressionTracker> impressionTrackerProvider;

  private final Provider<AppTracking> appTrackingProvider;

  /**
   * Takes the providers in the same order as the fields and only stores them; nothing here calls
   * get.
   */
  public AlbaHeavenApplication_MembersInjector(Provider<DLog> dLogProvider,
      Provider<Config> appConfigProvider,
      Provider<SSOListener> ssoListenerProvider,
      Provider<Sign> signProvider,
      Provider<EventBus> eventBusProvider,
      Provider<AiLifecycleObserver> aiLifecycleObserverProvider,
      Provider<Analytics> analyticsProvider,
      Provider<ImpressionTracker> impressionTrackerProvider,
      Provider<AppTracking> appTrackingProvider) {
    this.dLogProvider = dLogProvider;
    this.appConfigProvider = appConfigProvider;
    this.ssoListenerProvider = ssoListenerProvider;
    this.signProvider = signProvider;
    this.eventBusProvider = eventBusProvider;
    this.aiLifecycleObserverProvider = aiLifecycleObserverProvider;
    this.analyticsProvider = analyticsProvider;
    this.impressionTrackerProvider = impressionTrackerProvider;
    this.appTrackingProvider = appTrackingProvider;
  }

  /**
   * Calls each provider's get once per call, in a fixed order from DLog to AppTracking. Whether a
   * call yields a fresh object or a shared one depends on the binding's scope, not on this class.
   */
  @Override
  public void injectMembers(AlbaHeavenApplication instance) {
    // If a provider throws, the fields later in this sequence stay unset while earlier ones are
    // already assigned.
    injectDLog(instance, dLogProvider.get());
    injectAppConfig(instance, appConfigProvider.get());
    injectSsoListener(instance, ssoListenerProvider.get());
    injectSign(instance, signProvider.get());
    injectEventBus(instance, eventBusProvider.get());
    injectAiLifecycleObserver(instance, aiLifecycleObserverProvider.get());
    injectAnalytics(instance, analyticsProvider.get());
    injectImpressionTracker(instance, impressionTrackerProvider.get());
    injectAppTracking(instance, appTrackingProvider.get());
  }

    /**
     * Plain assignment with no check, so a null argument is stored as null.
     */
    public static void injectDLog(AlbaHeavenApplication albaHeavenApplication, DLog dLog) {
        albaHeavenApplication.dLog = dLog;
    }

    public static void injectAppConfig(AlbaHeavenApplication albaHeavenApplication, Config config) {
        albaHeavenApplication.appConfig = config;
    }

    public static void injectSsoListener(AlbaHeavenApplication albaHeavenApplication, SSOListener ssoListener) {
        albaHeavenApplication.ssoListener = ssoListener;
    }

    public static void injectSign(AlbaHeavenApplication albaHeavenApplication, Sign sign) {
        albaHeavenApplication.sign = sign;
    }

    public static void injectEventBus(AlbaHeavenApplication albaHeavenApplication, EventBus eventBus) {
        albaHeavenApplication.eventBus = eventBus;
    }

    public static void injectAiLifecycleObserver(AlbaHeavenApplication albaHeavenApplication, AiLifecycleObserver aiLifecycleObserver) {
        albaHeavenApplication.aiLifecycleObserver = aiLifecycleObserver;
    }

    public static void injectAnalytics(AlbaHeavenApplication albaHeavenApplication, Analytics analytics) {
        albaHeavenApplication.analytics = analytics;
    }

    public static void injectImpressionTracker(AlbaHeavenApplication albaHeavenApplication, ImpressionTracker impressionTracker) {
        albaHeavenApplication.impressionTracker = impressionTracker;
    }

    public static void injectAppTracking(AlbaHeavenApplication albaHeavenApplication, AppTracking appTracking) {
        albaHeavenApplication.appTracking = appTracking;
    }
}
