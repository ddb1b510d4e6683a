/*
 * Builds AppBarRepository from a SignService. The provider is fixed at construction; get()
 * resolves it, and the static provideNavigationRepository forwards the service to
 * UIModule.INSTANCE.createAppBarRepository. This factory receives its provider through the
 * constructor rather than through a field alone.
 */
package kr.co.draralia.webappalba.m.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import kr.co.draralia.webappalba.m.navigation.AppBarRepository;
import kr.co.draralia.webappalba.m.sign.SignService;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings("nullness")
public final class UIModule_ProvideNavigationRepositoryFactory implements Factory<AppBarRepository> {
  private final Provider<SignService> serviceProvider;

  /**
   * Stores the provider, not the SignService; the service is fetched only when get() runs.
   */
  public UIModule_ProvideNavigationRepositoryFactory(Provider<SignService> serviceProvider) {
    this.serviceProvider = serviceProvider;
  }

  @Override
  public AppBarRepository get() {
    return provideNavigationRepository(serviceProvider.get());
  }

  public static AppBarRepository provideNavigationRepository(SignService service) {
    return Preconditions.checkNotNullFromProvides(UIModule.INSTANCE.createAppBarRepository(service));
  }
}
