/*
 * Produces a DetailConditionRepository by taking a Context, SignDataSource and ServerApiDataSource
 * from their providers and handing them to the held DetailConditionModule's
 * provideDetailConditionRepository method.
 */
package kr.co.draralia.webappalba.m.detailterm;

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
public final class DetailConditionModule_ProvideDetailConditionRepositoryFactory implements Factory<DetailConditionRepository> {
  private DetailConditionModule module;

  private Provider<Context> contextProvider;

  private Provider<SignDataSource> signDataSourceProvider;

  private Provider<ServerApiDataSource> serverApiDataSourceProvider;

  /**
   * Static path that calls the module method directly. checkNotNullFromProvides throws if the
   * module returns null, so consumers of the repository binding never receive null.
   */
  public static DetailConditionRepository provideDetailConditionRepository(
      DetailConditionModule instance, Context context, SignDataSource signDataSource,
      ServerApiDataSource serverApiDataSource) {
    return Preconditions.checkNotNullFromProvides(instance.provideDetailConditionRepository(context, signDataSource, serverApiDataSource));
  }

  @Override
  public DetailConditionRepository get() {
    // Caches nothing: every call reads all three providers and invokes the module again.
    return
            provideDetailConditionRepository(
                    module,
                    contextProvider.get(),
                    signDataSourceProvider.get(),
                    serverApiDataSourceProvider.get()
            );
  }
}
