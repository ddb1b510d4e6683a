/*
 * Builds PreferenceDelegateImpl objects from a CoroutineScope and a Context resolved from
 * providers. The scope comes first and the context second, both here and in the constructor call.
 * Each get() call creates a new instance.
 */
package kr.co.draralia.webappalba.m.shared;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import kotlinx.coroutines.CoroutineScope;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PreferenceDelegateImpl_Factory implements Factory<PreferenceDelegateImpl> {
  private final Provider<CoroutineScope> scopeProvider;

  private final Provider<Context> contextProvider;

  public PreferenceDelegateImpl_Factory(Provider<CoroutineScope> scopeProvider,
      Provider<Context> contextProvider) {
    this.scopeProvider = scopeProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public PreferenceDelegateImpl get() {
    return newInstance(scopeProvider.get(), contextProvider.get());
  }

  // Direct construction path that skips the providers; the argument order must stay scope first,
  // then context.
  public static PreferenceDelegateImpl newInstance(CoroutineScope scope, Context context) {
    return new PreferenceDelegateImpl(scope, context);
  }
}
