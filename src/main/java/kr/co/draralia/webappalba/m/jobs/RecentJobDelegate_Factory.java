package kr.co.draralia.webappalba.m.jobs;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class RecentJobDelegate_Factory implements Factory<RecentJobDelegate> {
  private Provider<RecentJobRepository> repositoryProvider;

  @Override
  public RecentJobDelegate get() {
    return newInstance(repositoryProvider.get());
  }

  public static RecentJobDelegate newInstance(RecentJobRepository repository) {
    return new RecentJobDelegate(repository);
  }
}
