/*
 * Creates ApplyRepositoryImpl objects through their constructor, taking the Context,
 * SignDataSource and ServerApiDataSource from the three providers.
 */
package kr.co.draralia.webappalba.m.detail.module;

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
public final class ApplyRepositoryImpl_Factory implements Factory<ApplyRepositoryImpl> {
  private Provider<Context> contextProvider;

  private Provider<SignDataSource> signDataSourceProvider;

  private Provider<ServerApiDataSource> serverApiDataSourceProvider;

  /**
   * Usable with dependencies already in hand. No null check is needed because a constructor cannot
   * return null.
   */
  public static ApplyRepositoryImpl newInstance(Context context, SignDataSource signDataSource,
      ServerApiDataSource serverApiDataSource) {
    return
            new ApplyRepositoryImpl(context, signDataSource, serverApiDataSource);
  }

  @Override
  public ApplyRepositoryImpl get() {
    // Returns a new instance on every call, with the providers read in constructor argument order.
    return
            newInstance(
            contextProvider.get(), signDataSourceProvider.get(), serverApiDataSourceProvider.get());
  }
}
