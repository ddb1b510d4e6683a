/*
 * Creates SignViewModel instances through its constructor, taking a SignService,
 * AppTrackingUseCase, PreferenceStorage and PreferenceDelegate from providers.
 */
package kr.co.draralia.webappalba.m.sign.ui;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import kr.co.draralia.webappalba.m.shared.PreferenceDelegate;
import kr.co.draralia.webappalba.m.shared.PreferenceStorage;
import kr.co.draralia.webappalba.m.sign.SignService;
import kr.co.draralia.webappalba.m.tracker.AppTrackingUseCase;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SignViewModel_Factory implements Factory<SignViewModel> {
  private Provider<SignService> serviceProvider;

  private Provider<AppTrackingUseCase> appTrackingUseCaseProvider;

  private Provider<PreferenceStorage> preferenceStorageProvider;

  private Provider<PreferenceDelegate> preferenceDelegateProvider;

  @Override
  public SignViewModel get() {
    // Each call builds a new SignViewModel; nothing is cached here, so how long an instance lives
    // is left to whoever calls get().
    return newInstance(serviceProvider.get(), appTrackingUseCaseProvider.get(), preferenceStorageProvider.get(), preferenceDelegateProvider.get());
  }

  public static SignViewModel newInstance(SignService service,
      AppTrackingUseCase appTrackingUseCase, PreferenceStorage preferenceStorage,
      PreferenceDelegate preferenceDelegate) {
    // newInstance is static so generated code can construct the view model from already-resolved
    // arguments without the providers; argument order must match the SignViewModel constructor.
    return new SignViewModel(service, appTrackingUseCase, preferenceStorage, preferenceDelegate);
  }
}
