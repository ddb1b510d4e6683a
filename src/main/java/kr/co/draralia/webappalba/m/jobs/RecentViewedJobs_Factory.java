/*
 * Builds RecentViewedJobs instances around a PreferenceDelegate. get() reads the delegate provider
 * on every call, and newInstance builds from a value the caller supplies.
 */
package kr.co.draralia.webappalba.m.jobs;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import kr.co.draralia.webappalba.m.shared.PreferenceDelegate;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class RecentViewedJobs_Factory implements Factory<RecentViewedJobs> {
  private Provider<PreferenceDelegate> delegateProvider;

  @Override
  public RecentViewedJobs get() {
    return newInstance(delegateProvider.get());
  }

  public static RecentViewedJobs newInstance(PreferenceDelegate delegate) {
    return new RecentViewedJobs(delegate);
  }
}
