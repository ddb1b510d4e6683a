/*
 * Builds AppPreferenceStorageDelegate objects for Dagger. It pairs a CoroutineScope with a
 * preferences DataStore. create stores both providers. get() reads them each time and passes the
 * scope and the DataStore, in that order, to newInstance, which calls the constructor. newInstance
 * also builds an instance directly from values already obtained.
 */
package kr.co.draralia.webappalba.m.shared;

import androidx.datastore.core.DataStore;
import androidx.datastore.preferences.core.Preferences;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

public final class AppPreferenceStorageDelegate_Factory implements Factory<AppPreferenceStorageDelegate> {
  private final Provider<CoroutineScope> applicationScopedProvider;

  private final Provider<DataStore<Preferences>> dataStoreProvider;

  public AppPreferenceStorageDelegate_Factory(
      Provider<CoroutineScope> applicationScopedProvider,
      Provider<DataStore<Preferences>> dataStoreProvider) {
    this.applicationScopedProvider = applicationScopedProvider;
    this.dataStoreProvider = dataStoreProvider;
  }

  @Override
  public AppPreferenceStorageDelegate get() {
    // The DataStore instance used here is whatever the DataStore<Preferences> binding yields, so
    // the delegate never creates its own store.
    return newInstance(applicationScopedProvider.get(), dataStoreProvider.get());
  }

  public static AppPreferenceStorageDelegate_Factory create(
      Provider<CoroutineScope> applicationScopedProvider,
      Provider<DataStore<Preferences>> dataStoreProvider) {
    return new AppPreferenceStorageDelegate_Factory(applicationScopedProvider, dataStoreProvider);
  }

  public static AppPreferenceStorageDelegate newInstance(CoroutineScope applicationScoped,
      DataStore<Preferences> dataStore) {
    return new AppPreferenceStorageDelegate(applicationScoped, dataStore);
  }
}
