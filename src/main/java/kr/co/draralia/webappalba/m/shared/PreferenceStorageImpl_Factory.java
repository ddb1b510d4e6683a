/*
 * Builds PreferenceStorageImpl objects from a CoroutineScope and a DataStore of Preferences
 * resolved from providers. Unlike the module factory for PreferenceStorage, it takes the store
 * itself rather than a Context. Each get() resolves both providers and constructs a new instance.
 */
package kr.co.draralia.webappalba.m.shared;

import androidx.datastore.core.DataStore;
import androidx.datastore.preferences.core.Preferences;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import kotlinx.coroutines.CoroutineScope;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal"
})
public final class PreferenceStorageImpl_Factory implements Factory<PreferenceStorageImpl> {
  private final Provider<CoroutineScope> scopeProvider;

  private final Provider<DataStore<Preferences>> storeProvider;

  public PreferenceStorageImpl_Factory(Provider<CoroutineScope> scopeProvider,
      Provider<DataStore<Preferences>> storeProvider) {
    this.scopeProvider = scopeProvider;
    this.storeProvider = storeProvider;
  }

  @Override
  public PreferenceStorageImpl get() {
    return newInstance(scopeProvider.get(), storeProvider.get());
  }

  // Passes scope and store straight to the constructor without resolving any provider.
  public static PreferenceStorageImpl newInstance(CoroutineScope scope,
      DataStore<Preferences> store) {
    return new PreferenceStorageImpl(scope, store);
  }
}
