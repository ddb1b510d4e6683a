/*
 * Supplies a FavoriteRepository through the module's provideFavoriteStore method. The method is
 * fed a Context, a DrawerRepository, a preference delegate and a server API data source, all taken
 * from providers. get fetches all four on each call and hands them with the module to the static
 * helper.
 */
package kr.co.draralia.webappalba.m.drawers;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import kr.co.draralia.webappalba.m.drawers.left.FavoriteRepository;
import kr.co.draralia.webappalba.m.net.ServerApiDataSource;
import kr.co.draralia.webappalba.m.shared.PreferenceDelegate;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DrawerModule_ProvideFavoriteStoreFactory implements Factory<FavoriteRepository> {
  private DrawerModule module;

  private Provider<Context> contextProvider;

  private Provider<DrawerRepository> drawerRepositoryProvider;

  private Provider<PreferenceDelegate> preferenceDelegateProvider;

  private Provider<ServerApiDataSource> serverApiDataSourceProvider;

  @Override
  public FavoriteRepository get() {
    // The drawer repository arrives through its own provider, so favorites are built on whatever
    // that binding yields at this moment.
    return provideFavoriteStore(module, contextProvider.get(), drawerRepositoryProvider.get(), preferenceDelegateProvider.get(), serverApiDataSourceProvider.get());
  }

  public static FavoriteRepository provideFavoriteStore(DrawerModule instance, Context context,
      DrawerRepository drawerRepository, PreferenceDelegate preferenceDelegate,
      ServerApiDataSource serverApiDataSource) {
    // If the module returns null, checkNotNullFromProvides throws rather than passing the null on.
    return Preconditions.checkNotNullFromProvides(instance.provideFavoriteStore(context, drawerRepository, preferenceDelegate, serverApiDataSource));
  }
}
