/*
 * Wraps a RecentViewedJobs in a RecentJobRepository. get() resolves the jobs provider, and the
 * static providerRecentJobRepository passes it to UIModule.INSTANCE.createRecentJobRepository.
 */
package kr.co.draralia.webappalba.m.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import kr.co.draralia.webappalba.m.jobs.RecentJobRepository;
import kr.co.draralia.webappalba.m.jobs.RecentViewedJobs;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings("nullness")
public final class UIModule_ProviderRecentJobRepositoryFactory implements Factory<RecentJobRepository> {
  private Provider<RecentViewedJobs> jobsProvider;

  @Override
  public RecentJobRepository get() {
    return providerRecentJobRepository(jobsProvider.get());
  }

  public static RecentJobRepository providerRecentJobRepository(RecentViewedJobs jobs) {
    // checkNotNullFromProvides returns the repository unchanged when it is non-null and throws a
    // NullPointerException otherwise.
    return Preconditions.checkNotNullFromProvides(UIModule.INSTANCE.createRecentJobRepository(jobs));
  }
}
