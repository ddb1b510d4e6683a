/*
 * Supplies a SearchDelegate through SearchModule.provideSearchDelegate, passing a SearchRepository
 * and a PreferenceDelegate resolved from providers. SearchDelegate_Factory builds the same type by
 * calling its constructor directly. This factory instead goes through the module method, so
 * whatever that method does decides the result.
 */
package kr.co.draralia.webappalba.m.search;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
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
public final class SearchModule_ProvideSearchUseCaseFactory implements Factory<SearchDelegate> {
  private final SearchModule module;

  private final Provider<SearchRepository> repositoryProvider;

  private final Provider<PreferenceDelegate> delegateProvider;

  public SearchModule_ProvideSearchUseCaseFactory(SearchModule module,
      Provider<SearchRepository> repositoryProvider, Provider<PreferenceDelegate> delegateProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
    this.delegateProvider = delegateProvider;
  }

  @Override
  public SearchDelegate get() {
    return newInstance(module, repositoryProvider.get(), delegateProvider.get());
  }

  public static SearchDelegate newInstance(SearchModule instance, SearchRepository repository,
      PreferenceDelegate delegate) {
    // A null return from provideSearchDelegate makes checkNotNullFromProvides throw a
    // NullPointerException instead of handing null onward.
    return Preconditions.checkNotNullFromProvides(instance.provideSearchDelegate(repository, delegate));
  }
}
