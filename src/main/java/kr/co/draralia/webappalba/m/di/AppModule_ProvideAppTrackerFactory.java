/*
 * Supplies AppTracking from three inputs: a Context, a CoroutineScope and a ServerApiDataSource.
 * get() resolves each from its provider and passes them, in that order, to
 * AppModule.INSTANCE.provideAppTracker. The static method lets the same construction run without a
 * factory instance.
 */
package kr.co.draralia.webappalba.m.di;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import kotlinx.coroutines.CoroutineScope;

import kr.co.draralia.webappalba.m.net.ServerApiDataSource;
import kr.co.draralia.webappalba.m.tracker.AppTracking;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings("nullness")
public final class AppModule_ProvideAppTrackerFactory implements Factory<AppTracking> {
  private Provider<Context> contextProvider;

  private Provider<CoroutineScope> scopeProvider;

  private Provider<ServerApiDataSource> sourceProvider;

  @Override
  public AppTracking get() {
    // Java evaluates the three provider calls left to right, so the Context is resolved before the
    // scope and the data source. The factory keeps no instance of its own, so each get() calls the
    // module again.
    return provideAppTracker(contextProvider.get(), scopeProvider.get(), sourceProvider.get());
  }

  public static AppTracking provideAppTracker(Context context, CoroutineScope scope,
      ServerApiDataSource source) {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideAppTracker(context, scope, source));
  }
}
