/*
 * Creates PushServiceRepositoryImpl for Dagger: get() pulls a Context, SignDataSource,
 * PreferenceDelegate and ServerApiDataSource from four providers, one get() each, and newInstance
 * passes them to the constructor in that order.
 */
package kr.co.draralia.webappalba.m.push;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import kr.co.draralia.webappalba.m.net.ServerApiDataSource;
import kr.co.draralia.webappalba.m.shared.PreferenceDelegate;
import kr.co.draralia.webappalba.m.sign.SignDataSource;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PushServiceRepositoryImpl_Factory implements Factory<PushServiceRepositoryImpl> {
  private Provider<Context> contextProvider;

  private Provider<SignDataSource> signSourceProvider;

  private Provider<PreferenceDelegate> delegateProvider;

  private Provider<ServerApiDataSource> apiSourceProvider;

  @Override
  public PushServiceRepositoryImpl get() {
    // Every call asks each provider again, so whether the repository shares these four objects
    // with others depends on each provider's scope.
    return newInstance(contextProvider.get(), signSourceProvider.get(), delegateProvider.get(), apiSourceProvider.get());
  }

  // Parameter order is context, signSource, delegate, apiSource, and it has to match the
  // PushServiceRepositoryImpl constructor.
  public static PushServiceRepositoryImpl newInstance(Context context, SignDataSource signSource,
      PreferenceDelegate delegate, ServerApiDataSource apiSource) {
    return new PushServiceRepositoryImpl(context, signSource, delegate, apiSource);
  }
}
