/*
 * Builds RecentJobDelegate instances from a RecentJobRepository provider, which is passed in
 * through the constructor and stored final. get() reads the provider on every call.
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
public final class RecentJobDelegate_Factory implements Factory<RecentJobDelegate> {
  private final Provider<RecentJobRepository> repositoryProvider;

  public RecentJobDelegate_Factory(Provider<RecentJobRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public RecentJobDelegate get() {
    return newInstance(repositoryProvider.get());
  }

  public static RecentJobDelegate newInstance(RecentJobRepository repository) {
    return new RecentJobDelegate(repository);
  }
}
