/*
 * Creates DetailConditionRepositoryImpl objects by direct constructor call, with the Context,
 * SignDataSource and ServerApiDataSource taken from three providers.
 */
package kr.co.draralia.webappalba.m.detailterm;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import kr.co.draralia.webappalba.m.net.ServerApiDataSource;
import kr.co.draralia.webappalba.m.sign.SignDataSource;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DetailConditionRepositoryImpl_Factory implements Factory<DetailConditionRepositoryImpl> {
  private Provider<Context> contextProvider;

  private Provider<SignDataSource> signDataSourceProvider;

  private Provider<ServerApiDataSource> serverApiDataSourceProvider;

  /**
   * Static constructor wrapper for callers that already hold the dependencies. It performs no null
   * check because a constructor cannot return null.
   */
  public static DetailConditionRepositoryImpl newInstance(Context context,
      SignDataSource signDataSource, ServerApiDataSource serverApiDataSource) {
    return
            new DetailConditionRepositoryImpl(context, signDataSource, serverApiDataSource);
  }

  @Override
  public DetailConditionRepositoryImpl get() {
    // A fresh instance per call, with arguments fetched in constructor order.
    return
            newInstance(
            contextProvider.get(), signDataSourceProvider.get(), serverApiDataSourceProvider.get());
  }
}
