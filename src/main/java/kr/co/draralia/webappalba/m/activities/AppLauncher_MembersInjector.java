/*
 * Fills four fields of an AppLauncher that already exists, instead of constructing it. The four
 * providers are stored by the constructor or by create. injectMembers asks each provider for one
 * value and passes it to the matching static inject method. Each static method assigns its
 * argument straight to an AppLauncher field, so those fields must be visible from this package.
 * Each field can also be set alone by calling its static method without the providers.
 */
package kr.co.draralia.webappalba.m.activities;

import dagger.MembersInjector;

import javax.inject.Provider;

import kr.co.draralia.webappalba.m.shared.PreferenceDelegate;
import kr.co.draralia.webappalba.m.sign.SignManager;
import kr.co.draralia.webappalba.m.sign.SignUseCase;
import kr.co.draralia.webappalba.m.tracker.AppTrackingUseCase;

public final class AppLauncher_MembersInjector implements MembersInjector<AppLauncher> {
  private final Provider<SignUseCase> signUseCaseProvider;

  private final Provider<PreferenceDelegate> preferenceDelegateProvider;

  private final Provider<SignManager> signManagerProvider;

  private final Provider<AppTrackingUseCase> appTrackingUseCaseProvider;

  public AppLauncher_MembersInjector(Provider<SignUseCase> signUseCaseProvider,
      Provider<PreferenceDelegate> preferenceDelegateProvider,
      Provider<SignManager> signManagerProvider,
      Provider<AppTrackingUseCase> appTrackingUseCaseProvider) {
    this.signUseCaseProvider = signUseCaseProvider;
    this.preferenceDelegateProvider = preferenceDelegateProvider;
    this.signManagerProvider = signManagerProvider;
    this.appTrackingUseCaseProvider = appTrackingUseCaseProvider;
  }

  public static MembersInjector<AppLauncher> create(Provider<SignUseCase> signUseCaseProvider,
      Provider<PreferenceDelegate> preferenceDelegateProvider,
      Provider<SignManager> signManagerProvider,
      Provider<AppTrackingUseCase> appTrackingUseCaseProvider) {
    return new AppLauncher_MembersInjector(signUseCaseProvider, preferenceDelegateProvider, signManagerProvider, appTrackingUseCaseProvider);
  }

  @Override
  public void injectMembers(AppLauncher instance) {
    // Order is sign use case, preference delegate, sign manager, tracking use case; each provider
    // is queried once per injectMembers call.
    injectSignUseCase(instance, signUseCaseProvider.get());
    injectPreferenceDelegate(instance, preferenceDelegateProvider.get());
    injectSignManager(instance, signManagerProvider.get());
    injectAppTrackingUseCase(instance, appTrackingUseCaseProvider.get());
  }

  /**
   * Plain field assignment with no checks; a null argument is stored as null.
   */
  public static void injectSignUseCase(AppLauncher instance, SignUseCase signUseCase) {
    instance.signUseCase = signUseCase;
  }

  public static void injectPreferenceDelegate(AppLauncher instance,
      PreferenceDelegate preferenceDelegate) {
    instance.preferenceDelegate = preferenceDelegate;
  }

  public static void injectSignManager(AppLauncher instance, SignManager signManager) {
    instance.signManager = signManager;
  }

  public static void injectAppTrackingUseCase(AppLauncher instance,
      AppTrackingUseCase appTrackingUseCase) {
    instance.appTrackingUseCase = appTrackingUseCase;
  }
}
