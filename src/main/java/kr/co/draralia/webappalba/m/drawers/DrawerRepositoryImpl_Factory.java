/*
 * Builds a DrawerRepositoryImpl by calling its constructor directly, without a module method. It
 * takes five dependencies: a Context, a sign data source, a preference delegate, a server API data
 * source and a recent job repository. get pulls each one from its provider and passes them to
 * newInstance, which callers can also use when they already hold the values.
 */
package kr.co.draralia.webappalba.m.drawers;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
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
public final class DrawerRepositoryImpl_Factory implements Factory<DrawerRepositoryImpl> {
  private Provider<Context> contextProvider;

  private Provider<SignDataSource> signDataSourceProvider;

  private Provider<PreferenceDelegate> preferenceDelegateProvider;

  private Provider<ServerApiDataSource> serverApiDataSourceProvider;

  private Provider<RecentJobRepository> recentJobRepositoryProvider;

  @Override
  public DrawerRepositoryImpl get() {
    return newInstance(contextProvider.get(), signDataSourceProvider.get(), preferenceDelegateProvider.get(), serverApiDataSourceProvider.get(), recentJobRepositoryProvider.get());
  }

  public static DrawerRepositoryImpl newInstance(Context context, SignDataSource signDataSource,
      PreferenceDelegate preferenceDelegate, ServerApiDataSource serverApiDataSource,
      RecentJobRepository recentJobRepository) {
    // No null check is applied, unlike the module path, because a constructor call cannot yield
    // null.
    return new DrawerRepositoryImpl(context, signDataSource, preferenceDelegate, serverApiDataSource, recentJobRepository);
  }
}
