/*
 * Creates a DetailConditionUseCase around a DetailConditionRepository obtained from its provider.
 */
package kr.co.draralia.webappalba.m.detailterm;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DetailConditionUseCase_Factory implements Factory<DetailConditionUseCase> {
  private Provider<DetailConditionRepository> repositoryProvider;

  public static DetailConditionUseCase newInstance(DetailConditionRepository repository) {
    return
            new DetailConditionUseCase(repository);
  }

  @Override
  public DetailConditionUseCase get() {
    // Each call pulls a repository from the provider and wraps it in a new use case.
    return
            newInstance(
            repositoryProvider.get());
  }
}
