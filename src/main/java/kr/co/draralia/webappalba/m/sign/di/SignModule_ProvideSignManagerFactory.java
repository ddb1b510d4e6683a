/*
 * Produces SignManager from a Context and a SignService, so a SignService binding must be
 * resolvable before this factory can yield a manager.
 */
package kr.co.draralia.webappalba.m.sign.di;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import kr.co.draralia.webappalba.m.sign.SignManager;
import kr.co.draralia.webappalba.m.sign.SignService;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class SignModule_ProvideSignManagerFactory implements Factory<SignManager> {
  private Provider<Context> contextProvider;

  private Provider<SignService> signServiceProvider;

  @Override
  public SignManager get() {
    // Both providers are queried on every call; whether the same SignService comes back each time
    // depends on that provider's scope, not on this class.
    return provideSignManager(contextProvider.get(), signServiceProvider.get());
  }

  public static SignManager provideSignManager(Context context, SignService signSerivce) {
    return Preconditions.checkNotNullFromProvides(SignModule.INSTANCE.provideSignManager(context, signSerivce));
  }
}
