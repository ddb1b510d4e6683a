/*
 * Supplies MainUseCase to the dependency graph by taking a MainRepository from its one provider
 * and passing it to UIModule, with create wrapping the constructor.
 */
package kr.co.draralia.webappalba.m.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kr.co.draralia.webappalba.m.MainRepository;
import kr.co.draralia.webappalba.m.MainUseCase;

public final class UIModule_ProvideMainUseCaseFactory implements Factory<MainUseCase> {
  private final Provider<MainRepository> mainRepositoryProvider;

  public UIModule_ProvideMainUseCaseFactory(Provider<MainRepository> mainRepositoryProvider) {
    this.mainRepositoryProvider = mainRepositoryProvider;
  }

  @Override
  public MainUseCase get() {
    // A new repository lookup and a new module call happen on every get; this factory keeps no
    // instance between calls.
    return provideMainUseCase(mainRepositoryProvider.get());
  }

  public static UIModule_ProvideMainUseCaseFactory create(
      Provider<MainRepository> mainRepositoryProvider) {
    return new UIModule_ProvideMainUseCaseFactory(mainRepositoryProvider);
  }

  public static MainUseCase provideMainUseCase(MainRepository mainRepository) {
    return Preconditions.checkNotNullFromProvides(UIModule.INSTANCE.provideMainUseCase(mainRepository));
  }
}
