/*
 * Supplies SignDataSource from a single Context: get() fetches the Context and the static
 * provideSignDataSource passes it on to SignModule.INSTANCE.
 */
package kr.co.draralia.webappalba.m.sign.di;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import kr.co.draralia.webappalba.m.sign.SignDataSource;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class SignModule_ProvideSignDataSourceFactory implements Factory<SignDataSource> {
  private Provider<Context> contextProvider;

  @Override
  public SignDataSource get() {
    return provideSignDataSource(contextProvider.get());
  }

  public static SignDataSource provideSignDataSource(Context context) {
    // A null return from the module method fails here with a NullPointerException instead of
    // reaching injected code.
    return Preconditions.checkNotNullFromProvides(SignModule.INSTANCE.provideSignDataSource(context));
  }
}
