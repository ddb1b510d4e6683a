/*
 * Dagger factory for SSOListener. It holds a SignDelegateModule object together with providers for
 * a SignViewModelDelegate and an AppAlbaPreferenceDelegate. Each get() resolves both dependencies
 * and calls providerSSOListener on that module object, so the listener depends on both the sign
 * view-model delegate and the preference delegate.
 */
package kr.co.draralia.webappalba.m.sign;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kr.co.draralia.webappalba.m.shared.AppAlbaPreferenceDelegate;

public final class SignDelegateModule_ProviderSSOListenerFactory implements Factory<SSOListener> {
  /**
   * Unlike the preference factories, the module here is an instance passed in and stored, not
   * reached through a static INSTANCE.
   */
  private final SignDelegateModule module;

  private final Provider<SignViewModelDelegate> signViewModelDelegateProvider;

  private final Provider<AppAlbaPreferenceDelegate> preferenceDelegateProvider;

  public SignDelegateModule_ProviderSSOListenerFactory(SignDelegateModule module,
      Provider<SignViewModelDelegate> signViewModelDelegateProvider,
      Provider<AppAlbaPreferenceDelegate> preferenceDelegateProvider) {
    this.module = module;
    this.signViewModelDelegateProvider = signViewModelDelegateProvider;
    this.preferenceDelegateProvider = preferenceDelegateProvider;
  }

  @Override
  public SSOListener get() {
    // The view-model delegate is resolved before the preference delegate.
    return providerSSOListener(module, signViewModelDelegateProvider.get(), preferenceDelegateProvider.get());
  }

  public static SignDelegateModule_ProviderSSOListenerFactory create(SignDelegateModule module,
      Provider<SignViewModelDelegate> signViewModelDelegateProvider,
      Provider<AppAlbaPreferenceDelegate> preferenceDelegateProvider) {
    return new SignDelegateModule_ProviderSSOListenerFactory(module, signViewModelDelegateProvider, preferenceDelegateProvider);
  }

  public static SSOListener providerSSOListener(SignDelegateModule instance,
      SignViewModelDelegate signViewModelDelegate,
      AppAlbaPreferenceDelegate preferenceDelegate) {
    // Throws if the module method yields null, so callers never receive a null listener.
    return Preconditions.checkNotNullFromProvides(instance.providerSSOListener(signViewModelDelegate, preferenceDelegate));
  }
}
