/*
 * Supplies Android's ConnectivityManager by passing the Context from its provider to AppModule's
 * provideConnectivityManager on each get() call.
 */
package kr.co.draralia.webappalba.m.di;

import android.content.Context;
import android.net.ConnectivityManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AppModule_ProvideConnectivityManagerFactory implements Factory<ConnectivityManager> {
  /**
   * Resolved inside get() rather than in the constructor, so no Context is held until a manager is
   * first requested.
   */
  private final Provider<Context> contextProvider;

  public AppModule_ProvideConnectivityManagerFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public ConnectivityManager get() {
    return provideConnectivityManager(contextProvider.get());
  }

  /**
   * If the module returns null, checkNotNullFromProvides throws, so consumers never receive a null
   * ConnectivityManager.
   */
  public static ConnectivityManager provideConnectivityManager(Context context) {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideConnectivityManager(context));
  }
}
