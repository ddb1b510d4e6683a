/*
 * Builds SignDataSourceImpl objects from one Context, resolved again on every get(), so each call
 * returns a new instance.
 */
package kr.co.draralia.webappalba.m.sign;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SignDataSourceImpl_Factory implements Factory<SignDataSourceImpl> {
  private final Provider<Context> contextProvider;

  public SignDataSourceImpl_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public SignDataSourceImpl get() {
    return newInstance(contextProvider.get());
  }

  public static SignDataSourceImpl newInstance(Context context) {
    return new SignDataSourceImpl(context);
  }
}
