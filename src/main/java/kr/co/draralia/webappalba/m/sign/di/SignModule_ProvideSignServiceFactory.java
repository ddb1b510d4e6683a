/*
 * Builds SignService from a CoroutineScope, a Context and a SignRepository; the repository factory
 * in this package in turn needs SignDataSource and ServerApiDataSource, so resolving this binding
 * pulls in that chain.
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

import kr.co.draralia.webappalba.m.sign.SignRepository;
import kr.co.draralia.webappalba.m.sign.SignService;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class SignModule_ProvideSignServiceFactory implements Factory<SignService> {
  private Provider<CoroutineScope> scopeProvider;

  private Provider<Context> contextProvider;

  private Provider<SignRepository> signRepositoryProvider;

  @Override
  public SignService get() {
    return provideSignService(scopeProvider.get(), contextProvider.get(), signRepositoryProvider.get());
  }

  public static SignService provideSignService(CoroutineScope scope, Context context,
      SignRepository signRepository) {
    // Delegates to SignModule.INSTANCE and throws a NullPointerException if it returns null, so
    // injected SignService values are non-null.
    return Preconditions.checkNotNullFromProvides(SignModule.INSTANCE.provideSignService(scope, context, signRepository));
  }
}
