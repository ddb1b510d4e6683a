/*
 * Creates NavigationViewModel for Dagger from a SignUseCase provider. get resolves the provider on
 * every call and builds a new view model, so any reuse across calls depends on the provider or on
 * a caller caching the result.
 */
package kr.co.draralia.webappalba.m.navigation;

import dagger.internal.Factory;

import javax.inject.Provider;

import kr.co.draralia.webappalba.m.sign.SignUseCase;

public final class NavigationViewModel_Factory implements Factory<NavigationViewModel> {
  private final Provider<SignUseCase> signUseCaseProvider;

  public NavigationViewModel_Factory(Provider<SignUseCase> signUseCaseProvider) {
    this.signUseCaseProvider = signUseCaseProvider;
  }

  @Override
  public NavigationViewModel get() {
    return newInstance(signUseCaseProvider.get());
  }

  public static NavigationViewModel_Factory create(
      Provider<SignUseCase> signUseCaseProvider) {
    return new NavigationViewModel_Factory(signUseCaseProvider);
  }

  /**
   * Builds the view model directly from a given SignUseCase, without a provider.
   */
  public static NavigationViewModel newInstance(SignUseCase signUseCase) {
    return new NavigationViewModel(signUseCase);
  }
}
