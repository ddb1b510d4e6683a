/*
 * Factory for the Sign binding: get() reads a CoroutineScope and then a Context from its providers
 * and routes both through the static provideSign.
 */
package kr.co.draralia.webappalba.m.sign.di;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import kotlinx.coroutines.CoroutineScope;

import kr.co.draralia.m.sso.Sign;

/**
 * Supplies the Sign type from the kr.co.draralia.m.sso package, built from a CoroutineScope and a
 * Context.
 */
@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class SignModule_ProvideSignFactory implements Factory<Sign> {
  private Provider<CoroutineScope> scopeProvider;

  private Provider<Context> contextProvider;

  @Override
  public Sign get() {
    return provideSign(scopeProvider.get(), contextProvider.get());
  }

  public static Sign provideSign(CoroutineScope scope, Context context) {
    // The static entry point lets generated code call the module with arguments it already holds;
    // the null check turns a null module result into an immediate NullPointerException.
    return Preconditions.checkNotNullFromProvides(SignModule.INSTANCE.provideSign(scope, context));
  }
}
