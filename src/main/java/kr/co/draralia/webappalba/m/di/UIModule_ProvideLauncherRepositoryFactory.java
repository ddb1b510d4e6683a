/*
 * Produces LauncherServiceRepository from a Context, a PreferenceDelegate and a
 * ServerApiDataSource. get() resolves the three providers, and the static
 * provideLauncherRepository passes them to UIModule.INSTANCE.createLauncherServiceRepository. The
 * provide and create names differ, so search by the create name when tracing the module.
 */
package kr.co.draralia.webappalba.m.di;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import kr.co.draralia.webappalba.m.launcher.LauncherServiceRepository;
import kr.co.draralia.webappalba.m.net.ServerApiDataSource;
import kr.co.draralia.webappalba.m.shared.PreferenceDelegate;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings("nullness")
public final class UIModule_ProvideLauncherRepositoryFactory implements Factory<LauncherServiceRepository> {
  private Provider<Context> contextProvider;

  private Provider<PreferenceDelegate> delegateProvider;

  private Provider<ServerApiDataSource> sourceProvider;

  @Override
  public LauncherServiceRepository get() {
    // Arguments keep the module's parameter order: context, then delegate, then source.
    return provideLauncherRepository(contextProvider.get(), delegateProvider.get(), sourceProvider.get());
  }

  public static LauncherServiceRepository provideLauncherRepository(Context context,
      PreferenceDelegate delegate, ServerApiDataSource source) {
    return Preconditions.checkNotNullFromProvides(UIModule.INSTANCE.createLauncherServiceRepository(context, delegate, source));
  }
}
