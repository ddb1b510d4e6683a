/*
 * Creates AiAgentViewModel from seven dependencies: the application, the agent repository, a
 * connectivity observer, the inactivity manager, a tracking use case, a preference delegate and
 * the sign service. Each dependency is held as an unresolved provider. get() resolves all seven
 * and delegates to newInstance, which passes them positionally to the constructor.
 */
package kr.co.draralia.webappalba.m.ai.agent;

import android.app.Application;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import kr.co.draralia.webappalba.m.net.ConnectivityObserver;
import kr.co.draralia.webappalba.m.shared.PreferenceDelegate;
import kr.co.draralia.webappalba.m.sign.SignService;
import kr.co.draralia.webappalba.m.tracker.AppTrackingUseCase;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AiAgentViewModel_Factory implements Factory<AiAgentViewModel> {
  private final Provider<Application> applicationProvider;

  private final Provider<AiAgentRepository> repositoryProvider;

  private final Provider<ConnectivityObserver> observerProvider;

  private final Provider<AiInactivityManager> inactivityManagerProvider;

  private final Provider<AppTrackingUseCase> trackingUseCaseProvider;

  private final Provider<PreferenceDelegate> preferenceDelegateProvider;

  private final Provider<SignService> signServiceProvider;

  /**
   * Only stores the providers; no dependency is fetched until get() runs.
   */
  public AiAgentViewModel_Factory(Provider<Application> applicationProvider,
      Provider<AiAgentRepository> repositoryProvider,
      Provider<ConnectivityObserver> observerProvider,
      Provider<AiInactivityManager> inactivityManagerProvider,
      Provider<AppTrackingUseCase> trackingUseCaseProvider,
      Provider<PreferenceDelegate> preferenceDelegateProvider,
      Provider<SignService> signServiceProvider) {
    this.applicationProvider = applicationProvider;
    this.repositoryProvider = repositoryProvider;
    this.observerProvider = observerProvider;
    this.inactivityManagerProvider = inactivityManagerProvider;
    this.trackingUseCaseProvider = trackingUseCaseProvider;
    this.preferenceDelegateProvider = preferenceDelegateProvider;
    this.signServiceProvider = signServiceProvider;
  }

  @Override
  public AiAgentViewModel get() {
    // Providers are resolved left to right at call time, so each get() builds a fresh view model
    // from whatever instances the providers return at that moment.
    return newInstance(applicationProvider.get(), repositoryProvider.get(), observerProvider.get(), inactivityManagerProvider.get(), trackingUseCaseProvider.get(), preferenceDelegateProvider.get(), signServiceProvider.get());
  }

  /**
   * Static, so callers that already hold all seven values can build the view model without
   * providers. The parameter order mirrors the AiAgentViewModel constructor and must change
   * together with it, because the values are passed by position.
   */
  public static AiAgentViewModel newInstance(Application application,
      AiAgentRepository repository, ConnectivityObserver observer,
      AiInactivityManager inactivityManager, AppTrackingUseCase trackingUseCase,
      PreferenceDelegate preferenceDelegate, SignService signService) {
    return new AiAgentViewModel(application, repository, observer, inactivityManager, trackingUseCase, preferenceDelegate, signService);
  }
}
