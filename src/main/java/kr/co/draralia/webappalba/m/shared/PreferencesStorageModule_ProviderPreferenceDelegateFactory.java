/*
 * Dagger factory that supplies a PreferenceDelegate. Each get() call reads a CoroutineScope and
 * then a Context from its two providers and hands both to
 * PreferencesStorageModule.INSTANCE.providerPreferenceDelegate. Because every call goes to the
 * module again, this class keeps no instance between calls. The static providerPreferenceDelegate
 * can also be called directly with values that are already resolved.
 */
package kr.co.draralia.webappalba.m.shared;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

public final class PreferencesStorageModule_ProviderPreferenceDelegateFactory implements Factory<PreferenceDelegate> {
  private final Provider<CoroutineScope> applicationScopeProvider;

  private final Provider<Context> appContextProvider;

  public PreferencesStorageModule_ProviderPreferenceDelegateFactory(
      Provider<CoroutineScope> applicationScopeProvider, Provider<Context> appContextProvider) {
    this.applicationScopeProvider = applicationScopeProvider;
    this.appContextProvider = appContextProvider;
  }

  @Override
  public PreferenceDelegate get() {
    // The providers are resolved on every call, so a fresh scope or context lookup happens each
    // time.
    return providerPreferenceDelegate(applicationScopeProvider.get(), appContextProvider.get());
  }

  public static PreferencesStorageModule_ProviderPreferenceDelegateFactory create(
      Provider<CoroutineScope> applicationScopeProvider, Provider<Context> appContextProvider) {
    return new PreferencesStorageModule_ProviderPreferenceDelegateFactory(applicationScopeProvider, appContextProvider);
  }

  public static PreferenceDelegate providerPreferenceDelegate(CoroutineScope applicationScope,
      Context appContext) {
    // If the module method returns null, checkNotNullFromProvides throws instead of passing the
    // null on.
    return Preconditions.checkNotNullFromProvides(PreferencesStorageModule.INSTANCE.providerPreferenceDelegate(applicationScope, appContext));
  }
}
