/*
 * Supplies MenuUseCaseImpl to Dagger. The use case depends only on a MenuRepository provider held
 * in the factory. Each get asks that provider for a repository and constructs a new use case
 * around it.
 */
package kr.co.draralia.webappalba.m.menu;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MenuUseCaseImpl_Factory implements Factory<MenuUseCaseImpl> {
  private final Provider<MenuRepository> storageRepositoryProvider;

  public MenuUseCaseImpl_Factory(Provider<MenuRepository> storageRepositoryProvider) {
    this.storageRepositoryProvider = storageRepositoryProvider;
  }

  @Override
  public MenuUseCaseImpl get() {
    return newInstance(storageRepositoryProvider.get());
  }

  public static MenuUseCaseImpl_Factory create(
      Provider<MenuRepository> storageRepositoryProvider) {
    return new MenuUseCaseImpl_Factory(storageRepositoryProvider);
  }

  /**
   * Static path that builds the use case from a repository the caller already has, without using
   * any provider.
   */
  public static MenuUseCaseImpl newInstance(MenuRepository storageRepository) {
    return new MenuUseCaseImpl(storageRepository);
  }
}
