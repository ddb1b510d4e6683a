/*
 * Builds SearchDelegate objects by resolving a SearchRepository and a PreferenceDelegate from
 * their providers and passing both to the SearchDelegate constructor. Each get() call resolves
 * both providers again and constructs a new SearchDelegate.
 */
package kr.co.draralia.webappalba.m.search;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import kr.co.draralia.webappalba.m.shared.PreferenceDelegate;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SearchDelegate_Factory implements Factory<SearchDelegate> {
  private final Provider<SearchRepository> repositoryProvider;

  private final Provider<PreferenceDelegate> delegateProvider;

  public SearchDelegate_Factory(Provider<SearchRepository> repositoryProvider,
      Provider<PreferenceDelegate> delegateProvider) {
    this.repositoryProvider = repositoryProvider;
    this.delegateProvider = delegateProvider;
  }

  @Override
  public SearchDelegate get() {
    return newInstance(repositoryProvider.get(), delegateProvider.get());
  }

  // Lets callers that already hold both dependencies construct a SearchDelegate without providers;
  // the arguments go to the constructor in the same order.
  public static SearchDelegate newInstance(SearchRepository repository,
      PreferenceDelegate delegate) {
    return new SearchDelegate(repository, delegate);
  }
}
