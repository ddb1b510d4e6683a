/*
 * Provides MenuUseCase by passing the MenuRepository from its provider into UIModule's
 * provideMenuUseCase; the field and parameter named storageRepository hold that MenuRepository.
 */
package kr.co.draralia.webappalba.m.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kr.co.draralia.webappalba.m.menu.MenuRepository;
import kr.co.draralia.webappalba.m.menu.MenuUseCase;

public final class UIModule_ProvideMenuUseCaseFactory implements Factory<MenuUseCase> {
  private final Provider<MenuRepository> storageRepositoryProvider;

  public UIModule_ProvideMenuUseCaseFactory(
      Provider<MenuRepository> storageRepositoryProvider) {
    this.storageRepositoryProvider = storageRepositoryProvider;
  }

  @Override
  public MenuUseCase get() {
    // Each get call asks the provider for the repository and the module for a fresh result, and
    // provideMenuUseCase null-checks the returned value.
    return provideMenuUseCase(storageRepositoryProvider.get());
  }

  public static UIModule_ProvideMenuUseCaseFactory create(
      Provider<MenuRepository> storageRepositoryProvider) {
    return new UIModule_ProvideMenuUseCaseFactory(storageRepositoryProvider);
  }

  public static MenuUseCase provideMenuUseCase(MenuRepository storageRepository) {
    return Preconditions.checkNotNullFromProvides(UIModule.INSTANCE.provideMenuUseCase(storageRepository));
  }
}
