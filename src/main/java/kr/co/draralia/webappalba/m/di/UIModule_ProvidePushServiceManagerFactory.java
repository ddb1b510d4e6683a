/*
 * Supplies the PushService binding, even though the method names say PushServiceManager. get()
 * resolves a Context, a PushServiceRepository and an ExternalSolutionTracker, and the static
 * providePushServiceManager passes them to UIModule.INSTANCE.createPushService.
 */
package kr.co.draralia.webappalba.m.di;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import kr.co.draralia.webappalba.m.push.PushService;
import kr.co.draralia.webappalba.m.push.PushServiceRepository;
import kr.co.draralia.webappalba.m.tracker.ExternalSolutionTracker;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings("nullness")
public final class UIModule_ProvidePushServiceManagerFactory implements Factory<PushService> {
  private Provider<Context> contextProvider;

  private Provider<PushServiceRepository> repositoryProvider;

  private Provider<ExternalSolutionTracker> trackerProvider;

  @Override
  public PushService get() {
    // The repository and the tracker are the same types that the PushServiceRepository and
    // ExternalSolutionTracker factories produce. Both are resolved after the Context.
    return providePushServiceManager(contextProvider.get(), repositoryProvider.get(), trackerProvider.get());
  }

  public static PushService providePushServiceManager(Context context,
      PushServiceRepository repository, ExternalSolutionTracker tracker) {
    return Preconditions.checkNotNullFromProvides(UIModule.INSTANCE.createPushService(context, repository, tracker));
  }
}
