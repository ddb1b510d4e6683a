/*
 * Supplies a SearchRepository by calling SearchModule.provideSearchRepository with a Context and a
 * ServerApiDataSource resolved from providers. The module instance is kept for the factory's
 * lifetime, while both dependencies are resolved again on every get().
 */
package kr.co.draralia.webappalba.m.search;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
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
public final class SearchModule_ProvideSearchRepositoryFactory implements Factory<SearchRepository> {
  private final SearchModule module;

  private final Provider<Context> contextProvider;

  private final Provider<ServerApiDataSource> sourceProvider;

  public SearchModule_ProvideSearchRepositoryFactory(SearchModule module,
      Provider<Context> contextProvider, Provider<ServerApiDataSource> sourceProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.sourceProvider = sourceProvider;
  }

  @Override
  public SearchRepository get() {
    return newInstance(module, contextProvider.get(), sourceProvider.get());
  }

  public static SearchRepository newInstance(SearchModule instance, Context context,
      ServerApiDataSource source) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null, so
    // a null repository never reaches a consumer.
    return Preconditions.checkNotNullFromProvides(instance.provideSearchRepository(context, source));
  }
}
