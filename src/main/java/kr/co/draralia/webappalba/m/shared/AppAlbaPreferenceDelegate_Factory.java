/*
 * Builds AppAlbaPreferenceDelegate objects for Dagger from a CoroutineScope provider and a Context
 * provider. create keeps the two providers. get() reads both each time it is called and hands the
 * values to newInstance, which runs the constructor with the scope first and the context second.
 */
package kr.co.draralia.webappalba.m.shared;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

public final class AppAlbaPreferenceDelegate_Factory implements Factory<AppAlbaPreferenceDelegate> {
  private final Provider<CoroutineScope> applicationScopedProvider;

  private final Provider<Context> contextProvider;

  public AppAlbaPreferenceDelegate_Factory(
      Provider<CoroutineScope> applicationScopedProvider, Provider<Context> contextProvider) {
    this.applicationScopedProvider = applicationScopedProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public AppAlbaPreferenceDelegate get() {
    // Both providers are read on every call, so the scope and context come from whatever the
    // bindings supply at that time.
    return newInstance(applicationScopedProvider.get(), contextProvider.get());
  }

  public static AppAlbaPreferenceDelegate_Factory create(
      Provider<CoroutineScope> applicationScopedProvider, Provider<Context> contextProvider) {
    return new AppAlbaPreferenceDelegate_Factory(applicationScopedProvider, contextProvider);
  }

  public static AppAlbaPreferenceDelegate newInstance(CoroutineScope applicationScoped,
      Context context) {
    return new AppAlbaPreferenceDelegate(applicationScoped, context);
  }
}
