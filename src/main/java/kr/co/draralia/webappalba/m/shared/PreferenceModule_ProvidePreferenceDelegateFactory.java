/*
 * Supplies a PreferenceDelegate by calling providePreferenceDelegate on the single
 * PreferenceModule.INSTANCE, with a CoroutineScope and a Context resolved from providers. Because
 * the module is reached through its static INSTANCE, this factory keeps no module field.
 * PreferenceDelegateImpl_Factory builds the concrete type from the same two inputs.
 */
package kr.co.draralia.webappalba.m.shared;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import kotlinx.coroutines.CoroutineScope;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal"
})
public final class PreferenceModule_ProvidePreferenceDelegateFactory implements Factory<PreferenceDelegate> {
  private final Provider<CoroutineScope> scopeProvider;

  private final Provider<Context> contextProvider;

  public PreferenceModule_ProvidePreferenceDelegateFactory(Provider<CoroutineScope> scopeProvider,
      Provider<Context> contextProvider) {
    this.scopeProvider = scopeProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public PreferenceDelegate get() {
    return providePreferenceDelegate(scopeProvider.get(), contextProvider.get());
  }

  public static PreferenceDelegate providePreferenceDelegate(CoroutineScope scope, Context context) {
    // checkNotNullFromProvides turns a null result from the module method into a
    // NullPointerException, so get() never returns null.
    return Preconditions.checkNotNullFromProvides(PreferenceModule.INSTANCE.providePreferenceDelegate(scope, context));
  }
}
