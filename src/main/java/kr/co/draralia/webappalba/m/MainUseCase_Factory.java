/*
 * Builds MainUseCase objects from a single MainRepository provider. get() takes one repository
 * from the provider and hands it to newInstance, which constructs a new MainUseCase on every call.
 */
package kr.co.draralia.webappalba.m;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MainUseCase_Factory implements Factory<MainUseCase> {
  private final Provider<MainRepository> mainRepositoryProvider;

  public MainUseCase_Factory(Provider<MainRepository> mainRepositoryProvider) {
    this.mainRepositoryProvider = mainRepositoryProvider;
  }

  @Override
  public MainUseCase get() {
    return newInstance(mainRepositoryProvider.get());
  }

  public static MainUseCase_Factory create(Provider<MainRepository> mainRepositoryProvider) {
    return new MainUseCase_Factory(mainRepositoryProvider);
  }

  public static MainUseCase newInstance(MainRepository mainRepository) {
    return new MainUseCase(mainRepository);
  }
}
