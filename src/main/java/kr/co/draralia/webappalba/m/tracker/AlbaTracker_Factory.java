/*
 * Dagger factory for AlbaTracker. get() reads a Context, a CoroutineScope and a
 * ServerApiDataSource from its three providers and passes them to newInstance, which calls the
 * constructor directly.
 */
package kr.co.draralia.webappalba.m.tracker;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import kotlinx.coroutines.CoroutineScope;

import kr.co.draralia.webappalba.m.net.ServerApiDataSource;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AlbaTracker_Factory implements Factory<AlbaTracker> {
  private Provider<Context> contextProvider;

  private Provider<CoroutineScope> scopeProvider;

  private Provider<ServerApiDataSource> sourceProvider;

  @Override
  public AlbaTracker get() {
    return newInstance(contextProvider.get(), scopeProvider.get(), sourceProvider.get());
  }

  // Being static, this lets callers that already hold the three dependencies build an AlbaTracker
  // without touching the providers.
  public static AlbaTracker newInstance(Context context, CoroutineScope scope,
      ServerApiDataSource source) {
    return new AlbaTracker(context, scope, source);
  }
}
