/*
 * Builds the MainRepository for the dependency graph from four inputs: a Context, a
 * PreferenceDelegate, a SignDataSource and a ServerApiDataSource. get resolves each provider and
 * passes the values to UIModule, whose result is checked for null before it is returned. The four
 * providers are final fields set at construction, so the set of inputs cannot change after create.
 */
package kr.co.draralia.webappalba.m.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kr.co.draralia.webappalba.m.MainRepository;
import kr.co.draralia.webappalba.m.net.ServerApiDataSource;
import kr.co.draralia.webappalba.m.shared.PreferenceDelegate;
import kr.co.draralia.webappalba.m.sign.SignDataSource;

public final class UIModule_ProvideMainRepositoryFactory implements Factory<MainRepository> {
  /**
   * The provider fields follow the order of provideMainRepository's parameters, and get forwards
   * them in that order, so keep the two aligned when adding an input.
   */
  private final Provider<Context> contextProvider;

  private final Provider<PreferenceDelegate> preferenceDelegateProvider;

  private final Provider<SignDataSource> signDataSourceProvider;

  private final Provider<ServerApiDataSource> serverApiDataSourceProvider;

  public UIModule_ProvideMainRepositoryFactory(Provider<Context> contextProvider,
      Provider<PreferenceDelegate> preferenceDelegateProvider,
      Provider<SignDataSource> signDataSourceProvider,
      Provider<ServerApiDataSource> serverApiDataSourceProvider) {
    this.contextProvider = contextProvider;
    this.preferenceDelegateProvider = preferenceDelegateProvider;
    this.signDataSourceProvider = signDataSourceProvider;
    this.serverApiDataSourceProvider = serverApiDataSourceProvider;
  }

  @Override
  public MainRepository get() {
    // Java evaluates the arguments left to right, so the four providers are resolved in field
    // order before the module runs, and a failure in an earlier one stops later ones from being
    // asked.
    return provideMainRepository(contextProvider.get(), preferenceDelegateProvider.get(), signDataSourceProvider.get(), serverApiDataSourceProvider.get());
  }

  public static UIModule_ProvideMainRepositoryFactory create(Provider<Context> contextProvider,
      Provider<PreferenceDelegate> preferenceDelegateProvider,
      Provider<SignDataSource> signDataSourceProvider,
      Provider<ServerApiDataSource> serverApiDataSourceProvider) {
    return new UIModule_ProvideMainRepositoryFactory(contextProvider, preferenceDelegateProvider, signDataSourceProvider, serverApiDataSourceProvider);
  }

  public static MainRepository provideMainRepository(Context context,
      PreferenceDelegate preferenceDelegate, SignDataSource signDataSource,
      ServerApiDataSource serverApiDataSource) {
    return Preconditions.checkNotNullFromProvides(UIModule.INSTANCE.provideMainRepository(context, preferenceDelegate, signDataSource, serverApiDataSource));
  }
}
