/*
 * Dagger factory for SignViewModelDelegate, built through the stored SignDelegateModule object
 * from a CoroutineScope and a Context. The SSOListener and SignManager factories take a
 * SignViewModelDelegate provider as an input, so the delegate produced here can feed both of them.
 * Like those factories, it calls the module again on every get() and does not cache the result.
 */
package kr.co.draralia.webappalba.m.sign;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

public final class SignDelegateModule_ProviderSignViewModelDelegateFactory implements Factory<SignViewModelDelegate> {
  private final SignDelegateModule module;

  private final Provider<CoroutineScope> applicationScopeProvider;

  private final Provider<Context> appContextProvider;

  public SignDelegateModule_ProviderSignViewModelDelegateFactory(SignDelegateModule module,
      Provider<CoroutineScope> applicationScopeProvider, Provider<Context> appContextProvider) {
    this.module = module;
    this.applicationScopeProvider = applicationScopeProvider;
    this.appContextProvider = appContextProvider;
  }

  @Override
  public SignViewModelDelegate get() {
    // Both providers are resolved again on every call before the module is invoked.
    return providerSignViewModelDelegate(module, applicationScopeProvider.get(), appContextProvider.get());
  }

  public static SignDelegateModule_ProviderSignViewModelDelegateFactory create(
      SignDelegateModule module, Provider<CoroutineScope> applicationScopeProvider,
      Provider<Context> appContextProvider) {
    return new SignDelegateModule_ProviderSignViewModelDelegateFactory(module, applicationScopeProvider, appContextProvider);
  }

  public static SignViewModelDelegate providerSignViewModelDelegate(SignDelegateModule instance,
      CoroutineScope applicationScope, Context appContext) {
    // The module result must not be null; otherwise checkNotNullFromProvides throws.
    return Preconditions.checkNotNullFromProvides(instance.providerSignViewModelDelegate(applicationScope, appContext));
  }
}
