/*
 * Supplies SignUseCase for Dagger by calling SignModule.INSTANCE.provideSignUseCase instead of a
 * constructor, so the module decides which implementation is returned. create stores the scope,
 * context and repository providers. get() reads all three and forwards them to the static
 * provideSignUseCase, which also rejects a null result.
 */
package kr.co.draralia.webappalba.m.sign.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

import kr.co.draralia.webappalba.m.sign.SignRepository;
import kr.co.draralia.webappalba.m.sign.SignUseCase;

public final class SignModule_ProvideSignUseCaseFactory implements Factory<SignUseCase> {
  private final Provider<CoroutineScope> applicationScopeProvider;

  private final Provider<Context> appContextProvider;

  private final Provider<SignRepository> signRepositoryProvider;

  public SignModule_ProvideSignUseCaseFactory(
      Provider<CoroutineScope> applicationScopeProvider, Provider<Context> appContextProvider,
      Provider<SignRepository> signRepositoryProvider) {
    this.applicationScopeProvider = applicationScopeProvider;
    this.appContextProvider = appContextProvider;
    this.signRepositoryProvider = signRepositoryProvider;
  }

  @Override
  public SignUseCase get() {
    return provideSignUseCase(applicationScopeProvider.get(), appContextProvider.get(), signRepositoryProvider.get());
  }

  public static SignModule_ProvideSignUseCaseFactory create(
      Provider<CoroutineScope> applicationScopeProvider, Provider<Context> appContextProvider,
      Provider<SignRepository> signRepositoryProvider) {
    return new SignModule_ProvideSignUseCaseFactory(applicationScopeProvider, appContextProvider, signRepositoryProvider);
  }

  public static SignUseCase provideSignUseCase(CoroutineScope applicationScope, Context appContext,
      SignRepository signRepository) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null, so
    // callers never receive a null SignUseCase.
    return Preconditions.checkNotNullFromProvides(SignModule.INSTANCE.provideSignUseCase(applicationScope, appContext, signRepository));
  }
}
