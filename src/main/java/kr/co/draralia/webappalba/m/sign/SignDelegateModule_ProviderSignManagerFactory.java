/*
 * Dagger factory for SignManager. On each get() it pulls the application Context and a
 * SignViewModelDelegate from its providers and passes them to providerSignManager on the
 * SignDelegateModule object it holds. The static helper runs the same module call with values that
 * are already resolved and applies the same null check.
 */
package kr.co.draralia.webappalba.m.sign;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SignDelegateModule_ProviderSignManagerFactory implements Factory<SignManager> {
  private final SignDelegateModule module;

  private final Provider<Context> appContextProvider;

  private final Provider<SignViewModelDelegate> signViewModelDelegateProvider;

  public SignDelegateModule_ProviderSignManagerFactory(SignDelegateModule module,
      Provider<Context> appContextProvider,
      Provider<SignViewModelDelegate> signViewModelDelegateProvider) {
    this.module = module;
    this.appContextProvider = appContextProvider;
    this.signViewModelDelegateProvider = signViewModelDelegateProvider;
  }

  @Override
  public SignManager get() {
    // The context is resolved first, then the delegate, matching the parameter order of the module
    // method.
    return providerSignManager(module, appContextProvider.get(), signViewModelDelegateProvider.get());
  }

  public static SignDelegateModule_ProviderSignManagerFactory create(SignDelegateModule module,
      Provider<Context> appContextProvider,
      Provider<SignViewModelDelegate> signViewModelDelegateProvider) {
    return new SignDelegateModule_ProviderSignManagerFactory(module, appContextProvider, signViewModelDelegateProvider);
  }

  public static SignManager providerSignManager(SignDelegateModule instance, Context appContext,
      SignViewModelDelegate signViewModelDelegate) {
    // A null returned by the module method causes an exception here instead of a null SignManager.
    return Preconditions.checkNotNullFromProvides(instance.providerSignManager(appContext, signViewModelDelegate));
  }
}
