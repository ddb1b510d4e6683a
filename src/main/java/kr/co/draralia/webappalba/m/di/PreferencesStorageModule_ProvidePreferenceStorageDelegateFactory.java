/*
 * Produces a PreferenceStorageDelegate for the dependency graph by implementing Dagger's Factory:
 * get draws a CoroutineScope and a Context from the injected providers and hands them to
 * PreferencesStorageModule. The static create and provide methods let callers build the factory,
 * or run the module step without an instance.
 */
package kr.co.draralia.webappalba.m.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

import kr.co.draralia.webappalba.m.shared.PreferenceStorageDelegate;

public final class PreferencesStorageModule_ProvidePreferenceStorageDelegateFactory implements Factory<PreferenceStorageDelegate> {
  private final Provider<CoroutineScope> applicationScopeProvider;

  private final Provider<Context> appContextProvider;

  public PreferencesStorageModule_ProvidePreferenceStorageDelegateFactory(
      Provider<CoroutineScope> applicationScopeProvider, Provider<Context> appContextProvider) {
    this.applicationScopeProvider = applicationScopeProvider;
    this.appContextProvider = appContextProvider;
  }

  @Override
  public PreferenceStorageDelegate get() {
    // The providers are read in parameter order, scope first and then context, on every call;
    // nothing is cached here.
    return providePreferenceStorageDelegate(applicationScopeProvider.get(), appContextProvider.get());
  }

  public static PreferencesStorageModule_ProvidePreferenceStorageDelegateFactory create(
      Provider<CoroutineScope> applicationScopeProvider, Provider<Context> appContextProvider) {
    return new PreferencesStorageModule_ProvidePreferenceStorageDelegateFactory(applicationScopeProvider, appContextProvider);
  }

  public static PreferenceStorageDelegate providePreferenceStorageDelegate(
      CoroutineScope applicationScope, Context appContext) {
    // A null from the module method is turned into a NullPointerException by
    // checkNotNullFromProvides rather than passed on.
    return Preconditions.checkNotNullFromProvides(PreferencesStorageModule.INSTANCE.providePreferenceStorageDelegate(applicationScope, appContext));
  }
}
