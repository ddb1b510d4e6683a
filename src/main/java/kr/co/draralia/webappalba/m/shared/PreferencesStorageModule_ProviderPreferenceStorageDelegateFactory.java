/*
 * Dagger factory for PreferenceStorageDelegate. It has the same shape as the PreferenceDelegate
 * factory: it stores a CoroutineScope provider and a Context provider, and on each get() it
 * resolves the scope, then the context, and passes both to
 * PreferencesStorageModule.INSTANCE.providerPreferenceStorageDelegate. The module is reached
 * through its INSTANCE field, so no module object is stored or passed in.
 */
package kr.co.draralia.webappalba.m.shared;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

public final class PreferencesStorageModule_ProviderPreferenceStorageDelegateFactory implements Factory<PreferenceStorageDelegate> {
  private final Provider<CoroutineScope> applicationScopeProvider;

  private final Provider<Context> appContextProvider;

  public PreferencesStorageModule_ProviderPreferenceStorageDelegateFactory(
      Provider<CoroutineScope> applicationScopeProvider, Provider<Context> appContextProvider) {
    this.applicationScopeProvider = applicationScopeProvider;
    this.appContextProvider = appContextProvider;
  }

  @Override
  public PreferenceStorageDelegate get() {
    return providerPreferenceStorageDelegate(applicationScopeProvider.get(), appContextProvider.get());
  }

  public static PreferencesStorageModule_ProviderPreferenceStorageDelegateFactory create(
      Provider<CoroutineScope> applicationScopeProvider, Provider<Context> appContextProvider) {
    // Only wraps the providers; nothing is resolved until get() is called.
    return new PreferencesStorageModule_ProviderPreferenceStorageDelegateFactory(applicationScopeProvider, appContextProvider);
  }

  public static PreferenceStorageDelegate providerPreferenceStorageDelegate(
      CoroutineScope applicationScope, Context appContext) {
    // A null result from the module is rejected here with an exception rather than handed to the
    // caller.
    return Preconditions.checkNotNullFromProvides(PreferencesStorageModule.INSTANCE.providerPreferenceStorageDelegate(applicationScope, appContext));
  }
}
