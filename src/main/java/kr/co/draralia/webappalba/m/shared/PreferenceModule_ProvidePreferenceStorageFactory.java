/*
 * Supplies a PreferenceStorage by calling providePreferenceStorage on PreferenceModule.INSTANCE,
 * with a CoroutineScope and a Context resolved on each get(). PreferenceStorageImpl_Factory needs
 * a DataStore of Preferences instead of a Context. Any conversion from the context is therefore
 * left to the module method.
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
public final class PreferenceModule_ProvidePreferenceStorageFactory implements Factory<PreferenceStorage> {
  private final Provider<CoroutineScope> scopeProvider;

  private final Provider<Context> contextProvider;

  public PreferenceModule_ProvidePreferenceStorageFactory(Provider<CoroutineScope> scopeProvider,
      Provider<Context> contextProvider) {
    this.scopeProvider = scopeProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public PreferenceStorage get() {
    return providePreferenceStorage(scopeProvider.get(), contextProvider.get());
  }

  public static PreferenceStorage providePreferenceStorage(CoroutineScope scope, Context context) {
    // A null return from the module method makes checkNotNullFromProvides throw a
    // NullPointerException rather than hand back null.
    return Preconditions.checkNotNullFromProvides(PreferenceModule.INSTANCE.providePreferenceStorage(scope, context));
  }
}
