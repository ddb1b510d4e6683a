/*
 * Builds AiInactivityManager from four providers: the lifecycle observer, the agent repository,
 * the sign service and a WorkManager. get() resolves each provider when it is called and passes
 * the values to newInstance, which invokes the constructor in that same order.
 */
package kr.co.draralia.webappalba.m.ai.agent;

import androidx.work.WorkManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import kr.co.draralia.webappalba.m.sign.SignService;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AiInactivityManager_Factory implements Factory<AiInactivityManager> {
  private final Provider<AiLifecycleObserver> observerProvider;

  private final Provider<AiAgentRepository> repositoryProvider;

  private final Provider<SignService> serviceProvider;

  private final Provider<WorkManager> workManagerProvider;

  public AiInactivityManager_Factory(Provider<AiLifecycleObserver> observerProvider,
      Provider<AiAgentRepository> repositoryProvider, Provider<SignService> serviceProvider,
      Provider<WorkManager> workManagerProvider) {
    this.observerProvider = observerProvider;
    this.repositoryProvider = repositoryProvider;
    this.serviceProvider = serviceProvider;
    this.workManagerProvider = workManagerProvider;
  }

  @Override
  public AiInactivityManager get() {
    // Each call performs fresh provider lookups and returns a newly constructed manager.
    return newInstance(observerProvider.get(), repositoryProvider.get(), serviceProvider.get(), workManagerProvider.get());
  }

  /**
   * Can be used without providers. The parameter order must match AiInactivityManager's
   * constructor, because the arguments are passed by position.
   */
  public static AiInactivityManager newInstance(AiLifecycleObserver observer,
      AiAgentRepository repository, SignService signService, WorkManager workManager) {
    return new AiInactivityManager(observer, repository, signService, workManager);
  }
}
