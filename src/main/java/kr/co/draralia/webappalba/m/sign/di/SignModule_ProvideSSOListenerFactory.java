/*
 * Builds the SSOListener binding for the dependency graph: get() pulls one SignService,
 * AppTrackingUseCase, PreferenceDelegate and PushService from its providers and hands them to the
 * static provideSSOListener, which delegates to SignModule.INSTANCE and rejects a null result.
 */
package kr.co.draralia.webappalba.m.sign.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import kr.co.draralia.webappalba.m.push.PushService;
import kr.co.draralia.webappalba.m.shared.PreferenceDelegate;
import kr.co.draralia.webappalba.m.sign.SSOListener;
import kr.co.draralia.webappalba.m.sign.SignService;
import kr.co.draralia.webappalba.m.tracker.AppTrackingUseCase;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class SignModule_ProvideSSOListenerFactory implements Factory<SSOListener> {
  private Provider<SignService> signServiceProvider;

  private Provider<AppTrackingUseCase> appTrackingUseCaseProvider;

  private Provider<PreferenceDelegate> preferenceDelegateProvider;

  private Provider<PushService> pushServiceProvider;

  @Override
  public SSOListener get() {
    // Each call asks every provider afresh, in the same order as the parameters of
    // provideSSOListener; this factory keeps no cached listener of its own.
    return provideSSOListener(signServiceProvider.get(), appTrackingUseCaseProvider.get(), preferenceDelegateProvider.get(), pushServiceProvider.get());
  }

  public static SSOListener provideSSOListener(SignService signService,
      AppTrackingUseCase appTrackingUseCase, PreferenceDelegate preferenceDelegate,
      PushService pushService) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null, so
    // callers never receive a null listener.
    return Preconditions.checkNotNullFromProvides(SignModule.INSTANCE.provideSSOListener(signService, appTrackingUseCase, preferenceDelegate, pushService));
  }
}
