/*
 * Builds ImpressionTracker from the same three inputs as the AppTracking factory: a Context, a
 * CoroutineScope and a ServerApiDataSource. get() resolves each provider, and the static
 * provideImpressionTracker forwards them to AppModule.INSTANCE.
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
import kr.co.draralia.webappalba.m.tracker.ImpressionTracker;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings("nullness")
public final class AppModule_ProvideImpressionTrackerFactory implements Factory<ImpressionTracker> {
  private Provider<Context> contextProvider;

  private Provider<CoroutineScope> scopeProvider;

  private Provider<ServerApiDataSource> sourceProvider;

  @Override
  public ImpressionTracker get() {
    // Providers are read left to right on every call. Nothing is cached here, so repeated get()
    // calls reach the module each time.
    return provideImpressionTracker(contextProvider.get(), scopeProvider.get(), sourceProvider.get());
  }

  public static ImpressionTracker provideImpressionTracker(Context context, CoroutineScope scope,
      ServerApiDataSource source) {
    // A null from the module becomes a NullPointerException.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideImpressionTracker(context, scope, source));
  }
}
