/*
 * Builds LauncherServiceRepositoryImpl instances from a Context, a PreferenceDelegate and a
 * ServerApiDataSource. get() reads each of the three providers once per call, in constructor
 * order, and newInstance builds from values the caller already holds.
 */
package kr.co.draralia.webappalba.m.launcher;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import kr.co.draralia.webappalba.m.net.ServerApiDataSource;
import kr.co.draralia.webappalba.m.shared.PreferenceDelegate;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class LauncherServiceRepositoryImpl_Factory implements Factory<LauncherServiceRepositoryImpl> {
  private Provider<Context> contextProvider;

  private Provider<PreferenceDelegate> delegateProvider;

  private Provider<ServerApiDataSource> sourceProvider;

  @Override
  public LauncherServiceRepositoryImpl get() {
    return newInstance(contextProvider.get(), delegateProvider.get(), sourceProvider.get());
  }

  public static LauncherServiceRepositoryImpl newInstance(Context context,
      PreferenceDelegate delegate, ServerApiDataSource source) {
    return new LauncherServiceRepositoryImpl(context, delegate, source);
  }
}
