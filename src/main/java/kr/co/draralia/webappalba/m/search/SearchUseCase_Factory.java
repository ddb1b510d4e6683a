/*
 * Builds SearchUseCase objects for Dagger. create stores the repository and preference providers
 * once. Each get() then reads both providers at that moment and passes the values to newInstance,
 * which calls the constructor. newInstance can also be called directly when both values are
 * already at hand.
 */
package kr.co.draralia.webappalba.m.search;

import dagger.internal.Factory;

import javax.inject.Provider;

import kr.co.draralia.webappalba.m.shared.PreferenceDelegate;

public final class SearchUseCase_Factory implements Factory<SearchUseCase> {
  private final Provider<SearchRepository> searchRepositoryProvider;

  private final Provider<PreferenceDelegate> preferenceDelegateProvider;

  public SearchUseCase_Factory(Provider<SearchRepository> searchRepositoryProvider,
      Provider<PreferenceDelegate> preferenceDelegateProvider) {
    this.searchRepositoryProvider = searchRepositoryProvider;
    this.preferenceDelegateProvider = preferenceDelegateProvider;
  }

  @Override
  public SearchUseCase get() {
    // Arguments go in constructor order: repository first, then preference delegate.
    return newInstance(searchRepositoryProvider.get(), preferenceDelegateProvider.get());
  }

  public static SearchUseCase_Factory create(
      Provider<SearchRepository> searchRepositoryProvider,
      Provider<PreferenceDelegate> preferenceDelegateProvider) {
    return new SearchUseCase_Factory(searchRepositoryProvider, preferenceDelegateProvider);
  }

  public static SearchUseCase newInstance(SearchRepository searchRepository,
      PreferenceDelegate preferenceDelegate) {
    return new SearchUseCase(searchRepository, preferenceDelegate);
  }
}
