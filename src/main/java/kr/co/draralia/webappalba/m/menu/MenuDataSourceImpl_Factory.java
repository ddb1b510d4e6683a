/*
 * Builds MenuDataSourceImpl for Dagger. Each call to get pulls a MenuStore from the stored
 * provider and passes it to the constructor, so every call returns a new data source.
 */
package kr.co.draralia.webappalba.m.menu;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MenuDataSourceImpl_Factory implements Factory<MenuDataSourceImpl> {
  private final Provider<MenuStore> menuStoreProvider;

  public MenuDataSourceImpl_Factory(Provider<MenuStore> menuStoreProvider) {
    this.menuStoreProvider = menuStoreProvider;
  }

  @Override
  public MenuDataSourceImpl get() {
    return newInstance(menuStoreProvider.get());
  }

  public static MenuDataSourceImpl_Factory create(Provider<MenuStore> menuStoreProvider) {
    return new MenuDataSourceImpl_Factory(menuStoreProvider);
  }

  /**
   * Skips the provider entirely, for callers that already hold a MenuStore.
   */
  public static MenuDataSourceImpl newInstance(MenuStore menuStore) {
    return new MenuDataSourceImpl(menuStore);
  }
}
