/*
 * Builds RecentJobRepositoryImpl instances around a RecentViewedJobs value. get() reads the jobs
 * provider on every call, and newInstance builds from a value the caller supplies.
 */
package kr.co.draralia.webappalba.m.jobs;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class RecentJobRepositoryImpl_Factory implements Factory<RecentJobRepositoryImpl> {
  private Provider<RecentViewedJobs> jobsProvider;

  @Override
  public RecentJobRepositoryImpl get() {
    return newInstance(jobsProvider.get());
  }

  public static RecentJobRepositoryImpl newInstance(RecentViewedJobs jobs) {
    return new RecentJobRepositoryImpl(jobs);
  }
}
