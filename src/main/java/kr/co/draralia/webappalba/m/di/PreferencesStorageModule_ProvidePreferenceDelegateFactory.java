/*
 * Supplies a PreferenceDelegate to the dependency graph through Dagger's Factory interface,
 * pulling an application CoroutineScope and a Context from its two providers on each get call and
 * passing them to PreferencesStorageModule. The static provide method can also be called directly,
 * and create only wraps the constructor.
 */
package kr.co.draralia.webappalba.m.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

import kr.co.draralia.webappalba.m.shared.PreferenceDelegate;

public final class PreferencesStorageModule_ProvidePreferenceDelegateFactory implements Factory<PreferenceDelegate> {
  private final Provider<CoroutineScope> applicationScopeProvider;

  private final Provider<Context> appContextProvider;

  public PreferencesStorageModule_ProvidePreferenceDelegateFactory(
      Provider<CoroutineScope> applicationScopeProvider, Provider<Context> appContextProvider) {
    this.applicationScopeProvider = applicationScopeProvider;
    this.appContextProvider = appContextProvider;
  }

  @Override
  public PreferenceDelegate get() {
    // Each call resolves both providers and calls the module again, so this factory itself caches
    // nothing between calls.
    return providePreferenceDelegate(applicationScopeProvider.get(), appContextProvider.get());
  }

  public static PreferencesStorageModule_ProvidePreferenceDelegateFactory create(
      Provider<CoroutineScope> applicationScopeProvider, Provider<Context> appContextProvider) {
    return new PreferencesStorageModule_ProvidePreferenceDelegateFactory(applicationScopeProvider, appContextProvider);
  }

  public static PreferenceDelegate providePreferenceDelegate(CoroutineScope applicationScope,
      Context appContext) {
    // checkNotNullFromProvides throws NullPointerException if the module returns null, so callers
    // never receive a null delegate.
    return Preconditions.checkNotNullFromProvides(PreferencesStorageModule.INSTANCE.providePreferenceDelegate(applicationScope, appContext));
  }
}
