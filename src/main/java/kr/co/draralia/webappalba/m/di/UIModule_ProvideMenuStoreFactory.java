/*
 * Produces a MenuStore, the type the MenuRepository factory takes as its input. It passes a
 * provided Context to UIModule.INSTANCE.createMenuStore through the static provideMenuStore.
 */
package kr.co.draralia.webappalba.m.di;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import kr.co.draralia.webappalba.m.menu.MenuStore;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings("nullness")
public final class UIModule_ProvideMenuStoreFactory implements Factory<MenuStore> {
  private Provider<Context> contextProvider;

  @Override
  public MenuStore get() {
    return provideMenuStore(contextProvider.get());
  }

  public static MenuStore provideMenuStore(Context context) {
    // Throws a NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(UIModule.INSTANCE.createMenuStore(context));
  }
}
