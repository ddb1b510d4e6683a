/*
 * Turns a MenuStore drawn from its provider into a MenuDataSource via UIModule, following the same
 * get, create and static provide pattern as the other factories.
 */
package kr.co.draralia.webappalba.m.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kr.co.draralia.webappalba.m.menu.MenuDataSource;
import kr.co.draralia.webappalba.m.menu.MenuStore;

public final class UIModule_ProvideMenuDataSourceFactory implements Factory<MenuDataSource> {
  private final Provider<MenuStore> menuStoreProvider;

  public UIModule_ProvideMenuDataSourceFactory(Provider<MenuStore> menuStoreProvider) {
    this.menuStoreProvider = menuStoreProvider;
  }

  @Override
  public MenuDataSource get() {
    return provideMenuDataSource(menuStoreProvider.get());
  }

  public static UIModule_ProvideMenuDataSourceFactory create(
      Provider<MenuStore> menuStoreProvider) {
    return new UIModule_ProvideMenuDataSourceFactory(menuStoreProvider);
  }

  public static MenuDataSource provideMenuDataSource(MenuStore menuStore) {
    // A null return from the module is rejected with NullPointerException before it can reach any
    // injection site.
    return Preconditions.checkNotNullFromProvides(UIModule.INSTANCE.provideMenuDataSource(menuStore));
  }
}
