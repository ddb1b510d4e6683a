/*
 * Dagger factory for AppSignViewModelDelegate. It calls the class constructor directly with a
 * CoroutineScope and a Context taken from its providers, and no module method is involved. A
 * constructor cannot return null, so unlike the module-backed factories there is no null check
 * here.
 */
package kr.co.draralia.webappalba.m.sign;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

public final class AppSignViewModelDelegate_Factory implements Factory<AppSignViewModelDelegate> {
  private final Provider<CoroutineScope> applicationScopedProvider;

  private final Provider<Context> contextProvider;

  public AppSignViewModelDelegate_Factory(Provider<CoroutineScope> applicationScopedProvider,
      Provider<Context> contextProvider) {
    this.applicationScopedProvider = applicationScopedProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public AppSignViewModelDelegate get() {
    // The scope provider is read before the context provider, matching the constructor's parameter
    // order.
    return newInstance(applicationScopedProvider.get(), contextProvider.get());
  }

  public static AppSignViewModelDelegate_Factory create(
      Provider<CoroutineScope> applicationScopedProvider, Provider<Context> contextProvider) {
    return new AppSignViewModelDelegate_Factory(applicationScopedProvider, contextProvider);
  }

  public static AppSignViewModelDelegate newInstance(CoroutineScope applicationScoped,
      Context context) {
    return new AppSignViewModelDelegate(applicationScoped, context);
  }
}
