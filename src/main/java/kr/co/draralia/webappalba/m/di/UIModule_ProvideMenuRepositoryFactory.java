/*
 * Wraps a MenuStore in a MenuRepository. get() resolves the store, and the static
 * provideMenuRepository hands it to UIModule.INSTANCE.createMenuRepository.
 */
package kr.co.draralia.webappalba.m.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import kr.co.draralia.webappalba.m.menu.MenuRepository;
import kr.co.draralia.webappalba.m.menu.MenuStore;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings("nullness")
public final class UIModule_ProvideMenuRepositoryFactory implements Factory<MenuRepository> {
  private Provider<MenuStore> storeProvider;

  @Override
  public MenuRepository get() {
    return provideMenuRepository(storeProvider.get());
  }

  public static MenuRepository provideMenuRepository(MenuStore store) {
    // A null repository from the module throws a NullPointerException instead of being returned.
    return Preconditions.checkNotNullFromProvides(UIModule.INSTANCE.createMenuRepository(store));
  }
}
