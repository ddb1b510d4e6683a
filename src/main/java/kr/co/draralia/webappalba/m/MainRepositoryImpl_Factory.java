/*
 * Builds MainRepositoryImpl objects from four Provider fields held since construction. The public
 * constructor and the static create method both just store the four providers. get() asks each
 * provider for one value, in the same order as the constructor parameters, and passes them to
 * newInstance. newInstance calls the MainRepositoryImpl constructor directly, so every get() call
 * yields a new repository object, whatever the providers themselves return.
 */
package kr.co.draralia.webappalba.m;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

import kr.co.draralia.webappalba.m.net.ServerApiDataSource;
import kr.co.draralia.webappalba.m.shared.PreferenceDelegate;
import kr.co.draralia.webappalba.m.sign.SignDataSource;

public final class MainRepositoryImpl_Factory implements Factory<MainRepositoryImpl> {
  private final Provider<Context> contextProvider;

  private final Provider<PreferenceDelegate> preferenceDelegateProvider;

  private final Provider<SignDataSource> signedSourceProvider;

  private final Provider<ServerApiDataSource> serverApiDataSourceProvider;

  public MainRepositoryImpl_Factory(Provider<Context> contextProvider,
      Provider<PreferenceDelegate> preferenceDelegateProvider,
      Provider<SignDataSource> signedSourceProvider,
      Provider<ServerApiDataSource> serverApiDataSourceProvider) {
    this.contextProvider = contextProvider;
    this.preferenceDelegateProvider = preferenceDelegateProvider;
    this.signedSourceProvider = signedSourceProvider;
    this.serverApiDataSourceProvider = serverApiDataSourceProvider;
  }

  @Override
  public MainRepositoryImpl get() {
    // Providers are read in the order context, preference delegate, sign source, server API
    // source, matching newInstance's parameter order.
    return newInstance(contextProvider.get(), preferenceDelegateProvider.get(), signedSourceProvider.get(), serverApiDataSourceProvider.get());
  }

  public static MainRepositoryImpl_Factory create(Provider<Context> contextProvider,
      Provider<PreferenceDelegate> preferenceDelegateProvider,
      Provider<SignDataSource> signedSourceProvider,
      Provider<ServerApiDataSource> serverApiDataSourceProvider) {
    return new MainRepositoryImpl_Factory(contextProvider, preferenceDelegateProvider, signedSourceProvider, serverApiDataSourceProvider);
  }

  /**
   * Usable without providers when the four dependencies are already at hand.
   */
  public static MainRepositoryImpl newInstance(Context context,
      PreferenceDelegate preferenceDelegate, SignDataSource signedSource,
      ServerApiDataSource serverApiDataSource) {
    return new MainRepositoryImpl(context, preferenceDelegate, signedSource, serverApiDataSource);
  }
}
