/*
 * Creates ConnectivityObserver objects by passing a Context to
 * NetworkModule.INSTANCE.provideConnectivityObserver. create() wraps a Context provider. Each
 * get() reads that provider and goes through the static method, which refuses a null result.
 */
package kr.co.draralia.webappalba.m.net;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class NetworkModule_ProvideConnectivityObserverFactory implements Factory<ConnectivityObserver> {
  private final Provider<Context> contextProvider;

  // The constructor is private, so instances come only from create(), which keeps the provider
  // fixed for the factory's lifetime.
  private NetworkModule_ProvideConnectivityObserverFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public ConnectivityObserver get() {
    // The Context is read again on every call, so which Context arrives depends on that provider's
    // own binding.
    return provideConnectivityObserver(contextProvider.get());
  }

  public static NetworkModule_ProvideConnectivityObserverFactory create(
      Provider<Context> contextProvider) {
    return new NetworkModule_ProvideConnectivityObserverFactory(contextProvider);
  }

  public static ConnectivityObserver provideConnectivityObserver(Context context) {
    // checkNotNullFromProvides throws NullPointerException if the module method returns null, so a
    // null observer never reaches the graph.
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideConnectivityObserver(context));
  }
}
