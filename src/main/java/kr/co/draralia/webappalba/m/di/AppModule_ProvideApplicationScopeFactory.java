/*
 * Supplies an application-wide CoroutineScope: get() pulls a CoroutineDispatcher from its provider
 * and passes it to AppModule's provideApplicationScope, returning whatever scope that method
 * builds.
 */
package kr.co.draralia.webappalba.m.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AppModule_ProvideApplicationScopeFactory implements Factory<CoroutineScope> {
  /**
   * Queried on every get() call, so each call builds a fresh scope from the dispatcher supplied at
   * that moment; nothing is cached here.
   */
  private final Provider<CoroutineDispatcher> dispatcherProvider;

  public AppModule_ProvideApplicationScopeFactory(Provider<CoroutineDispatcher> dispatcherProvider) {
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public CoroutineScope get() {
    return provideApplicationScope(dispatcherProvider.get());
  }

  /**
   * Static form for callers that already hold a dispatcher; a null result from the module throws
   * here instead of being returned.
   */
  public static CoroutineScope provideApplicationScope(CoroutineDispatcher dispatcher) {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideApplicationScope(dispatcher));
  }
}
