/*
 * Supplies MenuRepositoryImpl objects. get() takes a MenuStore from storeProvider and passes it to
 * newInstance, which builds a new repository around that store.
 */
package kr.co.draralia.webappalba.m.menu;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class MenuRepositoryImpl_Factory implements Factory<MenuRepositoryImpl> {
  private Provider<MenuStore> storeProvider;

  @Override
  public MenuRepositoryImpl get() {
    return newInstance(storeProvider.get());
  }

  // Because this is static, a repository can be built from a store the caller already has, without
  // a factory instance.
  public static MenuRepositoryImpl newInstance(MenuStore store) {
    return new MenuRepositoryImpl(store);
  }
}
