/*
 * Builds a FavoriteRepositoryImpl from a Context, a DrawerRepository, a preference delegate and a
 * server API data source. get resolves these from their providers and passes them to newInstance,
 * which calls the constructor directly. Unlike the module-based favorite store path, no null check
 * wraps the result.
 */
package kr.co.draralia.webappalba.m.drawers.left;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import kr.co.draralia.webappalba.m.drawers.DrawerRepository;
import kr.co.draralia.webappalba.m.net.ServerApiDataSource;
import kr.co.draralia.webappalba.m.shared.PreferenceDelegate;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class FavoriteRepositoryImpl_Factory implements Factory<FavoriteRepositoryImpl> {
  private Provider<Context> contextProvider;

  private Provider<DrawerRepository> drawerRepositoryProvider;

  private Provider<PreferenceDelegate> preferenceDelegateProvider;

  private Provider<ServerApiDataSource> serverApiDataSourceProvider;

  @Override
  public FavoriteRepositoryImpl get() {
    return newInstance(contextProvider.get(), drawerRepositoryProvider.get(), preferenceDelegateProvider.get(), serverApiDataSourceProvider.get());
  }

  public static FavoriteRepositoryImpl newInstance(Context context, DrawerRepository drawerRepository,
      PreferenceDelegate preferenceDelegate, ServerApiDataSource serverApiDataSource) {
    // Arguments are positional, so any change to the constructor's parameter order must be matched
    // here.
    return new FavoriteRepositoryImpl(context, drawerRepository, preferenceDelegate, serverApiDataSource);
  }
}
