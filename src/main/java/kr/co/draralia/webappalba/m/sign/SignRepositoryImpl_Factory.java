/*
 * Builds SignRepositoryImpl objects from a Context, a SignDataSource and a ServerApiDataSource,
 * each resolved from its own provider. The SignDataSource provider is typed to the interface, so
 * any bound implementation can be supplied here. Each get() resolves all three dependencies in
 * declaration order and constructs a new repository.
 */
package kr.co.draralia.webappalba.m.sign;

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
public final class SignRepositoryImpl_Factory implements Factory<SignRepositoryImpl> {
  private final Provider<Context> contextProvider;

  private final Provider<SignDataSource> sourceProvider;

  private final Provider<ServerApiDataSource> serverApiDataSourceProvider;

  public SignRepositoryImpl_Factory(Provider<Context> contextProvider,
      Provider<SignDataSource> sourceProvider,
      Provider<ServerApiDataSource> serverApiDataSourceProvider) {
    this.contextProvider = contextProvider;
    this.sourceProvider = sourceProvider;
    this.serverApiDataSourceProvider = serverApiDataSourceProvider;
  }

  @Override
  public SignRepositoryImpl get() {
    return newInstance(contextProvider.get(), sourceProvider.get(), serverApiDataSourceProvider.get());
  }

  // Direct construction path; the arguments must follow the constructor order: context, local
  // source, then server API source.
  public static SignRepositoryImpl newInstance(Context context, SignDataSource source,
      ServerApiDataSource serverApiDataSource) {
    return new SignRepositoryImpl(context, source, serverApiDataSource);
  }
}
