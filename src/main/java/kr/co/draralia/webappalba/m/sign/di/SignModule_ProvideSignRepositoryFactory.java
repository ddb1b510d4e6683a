/*
 * Assembles SignRepository from a Context plus two data sources, SignDataSource and
 * ServerApiDataSource, each obtained from its own provider when get() runs.
 */
package kr.co.draralia.webappalba.m.sign.di;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import kr.co.draralia.webappalba.m.net.ServerApiDataSource;
import kr.co.draralia.webappalba.m.sign.SignDataSource;
import kr.co.draralia.webappalba.m.sign.SignRepository;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class SignModule_ProvideSignRepositoryFactory implements Factory<SignRepository> {
  private Provider<Context> contextProvider;

  private Provider<SignDataSource> signDataSourceProvider;

  private Provider<ServerApiDataSource> serverApiDataSourceProvider;

  @Override
  public SignRepository get() {
    // The three arguments are fetched left to right to match the parameter order of
    // provideSignRepository; since all three types differ, swapping providers would not compile.
    return provideSignRepository(contextProvider.get(), signDataSourceProvider.get(), serverApiDataSourceProvider.get());
  }

  public static SignRepository provideSignRepository(Context context,
      SignDataSource signDataSource, ServerApiDataSource serverApiDataSource) {
    // A null result from the module is rejected here with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(SignModule.INSTANCE.provideSignRepository(context, signDataSource, serverApiDataSource));
  }
}
