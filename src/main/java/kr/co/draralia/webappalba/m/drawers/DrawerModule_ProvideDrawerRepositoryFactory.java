/*
 * Supplies a DrawerRepository through the module's provideDrawerRepository method. That method
 * receives a Context, a sign data source, a preference delegate, a server API data source and a
 * recent job repository, each taken from its own provider. The instance method get resolves all
 * five at call time, then passes them with the module to the static helper, which rejects a null
 * result.
 */
package kr.co.draralia.webappalba.m.drawers;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import kr.co.draralia.webappalba.m.jobs.RecentJobRepository;
import kr.co.draralia.webappalba.m.net.ServerApiDataSource;
import kr.co.draralia.webappalba.m.shared.PreferenceDelegate;
import kr.co.draralia.webappalba.m.sign.SignDataSource;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DrawerModule_ProvideDrawerRepositoryFactory implements Factory<DrawerRepository> {
  private DrawerModule module;

  private Provider<Context> contextProvider;

  private Provider<SignDataSource> signDataSourceProvider;

  private Provider<PreferenceDelegate> preferenceDelegateProvider;

  private Provider<ServerApiDataSource> serverApiDataSourceProvider;

  private Provider<RecentJobRepository> recentJobRepositoryProvider;

  @Override
  public DrawerRepository get() {
    // Dependencies are fetched again on every call rather than held in this factory, and they are
    // passed in the same order the module method declares them.
    return provideDrawerRepository(module, contextProvider.get(), signDataSourceProvider.get(), preferenceDelegateProvider.get(), serverApiDataSourceProvider.get(), recentJobRepositoryProvider.get());
  }

  public static DrawerRepository provideDrawerRepository(DrawerModule instance, Context context,
      SignDataSource signDataSource, PreferenceDelegate preferenceDelegate,
      ServerApiDataSource serverApiDataSource, RecentJobRepository recentJobRepository) {
    // checkNotNullFromProvides throws if the module returns null, so callers of get never receive
    // a null repository.
    return Preconditions.checkNotNullFromProvides(instance.provideDrawerRepository(context, signDataSource, preferenceDelegate, serverApiDataSource, recentJobRepository));
  }
}
