/*
 * Produces RecentViewedJobs from a PreferenceDelegate. get() resolves the delegate, and the static
 * provideRecentViewedJobs passes it to UIModule.INSTANCE.createRecentViewedJobs.
 */
package kr.co.draralia.webappalba.m.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import kr.co.draralia.webappalba.m.jobs.RecentViewedJobs;
import kr.co.draralia.webappalba.m.shared.PreferenceDelegate;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings("nullness")
public final class UIModule_ProvideRecentViewedJobsFactory implements Factory<RecentViewedJobs> {
  private Provider<PreferenceDelegate> delegateProvider;

  @Override
  public RecentViewedJobs get() {
    return provideRecentViewedJobs(delegateProvider.get());
  }

  public static RecentViewedJobs provideRecentViewedJobs(PreferenceDelegate delegate) {
    // The result is null-checked, so a null from the module throws a NullPointerException rather
    // than being handed back to the caller.
    return Preconditions.checkNotNullFromProvides(UIModule.INSTANCE.createRecentViewedJobs(delegate));
  }
}
