/*
 * Builds SignServiceImpl objects from a CoroutineScope, a Context and a SignRepository resolved
 * from providers. The repository provider is typed to the SignRepository interface rather than to
 * SignRepositoryImpl. Every get() call resolves the three dependencies again and returns a new
 * service.
 */
package kr.co.draralia.webappalba.m.sign;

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
public final class SignServiceImpl_Factory implements Factory<SignServiceImpl> {
  private final Provider<CoroutineScope> scopeProvider;

  private final Provider<Context> contextProvider;

  private final Provider<SignRepository> repositoryProvider;

  public SignServiceImpl_Factory(Provider<CoroutineScope> scopeProvider,
      Provider<Context> contextProvider, Provider<SignRepository> repositoryProvider) {
    this.scopeProvider = scopeProvider;
    this.contextProvider = contextProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public SignServiceImpl get() {
    return newInstance(scopeProvider.get(), contextProvider.get(), repositoryProvider.get());
  }

  // Skips the providers and passes scope, context and repository to the SignServiceImpl
  // constructor in that order.
  public static SignServiceImpl newInstance(CoroutineScope scope, Context context,
      SignRepository repository) {
    return new SignServiceImpl(scope, context, repository);
  }
}
