/*
 * Constructs a concrete SearchRepositoryImpl from a Context and a ServerApiDataSource taken from
 * providers. These are the same two inputs that SearchModule_ProvideSearchRepositoryFactory passes
 * to the module method. Each get() call builds a new instance.
 */
package kr.co.draralia.webappalba.m.search;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import kr.co.draralia.webappalba.m.net.ServerApiDataSource;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SearchRepositoryImpl_Factory implements Factory<SearchRepositoryImpl> {
  private final Provider<Context> contextProvider;

  private final Provider<ServerApiDataSource> sourceProvider;

  public SearchRepositoryImpl_Factory(Provider<Context> contextProvider,
      Provider<ServerApiDataSource> sourceProvider) {
    this.contextProvider = contextProvider;
    this.sourceProvider = sourceProvider;
  }

  @Override
  public SearchRepositoryImpl get() {
    return newInstance(contextProvider.get(), sourceProvider.get());
  }

  // Bypasses the providers and calls the SearchRepositoryImpl constructor directly with the given
  // context and source.
  public static SearchRepositoryImpl newInstance(Context context, ServerApiDataSource source) {
    return new SearchRepositoryImpl(context, source);
  }
}
