/*
 * Builds SignUseCaseImpl objects for Dagger from three providers: a CoroutineScope, a Context and
 * a SignRepository. create stores them. Each get() reads all three and passes them in that order
 * to newInstance, which calls the SignUseCaseImpl constructor directly.
 */
package kr.co.draralia.webappalba.m.sign;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

public final class SignUseCaseImpl_Factory implements Factory<SignUseCaseImpl> {
  private final Provider<CoroutineScope> applicationScopedProvider;

  private final Provider<Context> contextProvider;

  private final Provider<SignRepository> signRepositoryProvider;

  public SignUseCaseImpl_Factory(Provider<CoroutineScope> applicationScopedProvider,
      Provider<Context> contextProvider, Provider<SignRepository> signRepositoryProvider) {
    this.applicationScopedProvider = applicationScopedProvider;
    this.contextProvider = contextProvider;
    this.signRepositoryProvider = signRepositoryProvider;
  }

  @Override
  public SignUseCaseImpl get() {
    // The three values are fetched fresh on each call, in scope, context, repository order to
    // match the constructor.
    return newInstance(applicationScopedProvider.get(), contextProvider.get(), signRepositoryProvider.get());
  }

  public static SignUseCaseImpl_Factory create(
      Provider<CoroutineScope> applicationScopedProvider, Provider<Context> contextProvider,
      Provider<SignRepository> signRepositoryProvider) {
    return new SignUseCaseImpl_Factory(applicationScopedProvider, contextProvider, signRepositoryProvider);
  }

  public static SignUseCaseImpl newInstance(CoroutineScope applicationScoped, Context context,
      SignRepository signRepository) {
    return new SignUseCaseImpl(applicationScoped, context, signRepository);
  }
}
