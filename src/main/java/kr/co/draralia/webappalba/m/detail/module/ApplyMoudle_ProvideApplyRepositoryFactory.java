/*
 * Builds an ApplyRepository by taking a Context, SignDataSource and ServerApiDataSource from their
 * providers and passing them, with the held ApplyMoudle instance, to that module's
 * provideApplyRepository method.
 */
package kr.co.draralia.webappalba.m.detail.module;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import kr.co.draralia.webappalba.m.net.ServerApiDataSource;
import kr.co.draralia.webappalba.m.sign.SignDataSource;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ApplyMoudle_ProvideApplyRepositoryFactory implements Factory<ApplyRepository> {
  private ApplyMoudle module;

  private Provider<Context> contextProvider;

  private Provider<SignDataSource> signDataSourceProvider;

  private Provider<ServerApiDataSource> serverApiDataSourceProvider;

  /**
   * Static entry point that calls the module method directly. checkNotNullFromProvides throws if
   * the module returns null, so a null repository never reaches callers.
   */
  public static ApplyRepository provideApplyRepository(ApplyMoudle instance, Context context,
      SignDataSource signDataSource, ServerApiDataSource serverApiDataSource) {
    return Preconditions.checkNotNullFromProvides(instance.provideApplyRepository(context, signDataSource, serverApiDataSource));
  }


  @Override
  public ApplyRepository get() {
    // Nothing is cached here: each call fetches all three dependencies again and asks the module
    // for a repository again.
    return
            provideApplyRepository(
                    module,
                    contextProvider.get(),
                    signDataSourceProvider.get(),
                    serverApiDataSourceProvider.get()
            );
  }
}
