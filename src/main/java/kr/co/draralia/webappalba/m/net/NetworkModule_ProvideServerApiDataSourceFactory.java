package kr.co.draralia.webappalba.m.net;

import com.pelnono.android.library.core.http.HttpHandler;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import kotlinx.coroutines.CoroutineDispatcher;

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
public final class NetworkModule_ProvideServerApiDataSourceFactory implements Factory<ServerApiDataSource> {
  // Supplies the HttpHandler that is handed to the module as its first argument, appTracking.
  private final Provider<HttpHandler> appTrackingProvider;

  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  private NetworkModule_ProvideServerApiDataSourceFactory(
      Provider<HttpHandler> appTrackingProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    this.appTrackingProvider = appTrackingProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  @Override
  public ServerApiDataSource get() {
    // Both providers are queried and the module method runs on each get(). No data source is kept
    // between calls.
    return provideServerApiDataSource(appTrackingProvider.get(), ioDispatcherProvider.get());
  }

  public static NetworkModule_ProvideServerApiDataSourceFactory create(
      Provider<HttpHandler> appTrackingProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    return new NetworkModule_ProvideServerApiDataSourceFactory(appTrackingProvider, ioDispatcherProvider);
  }

  // The module's result is null-checked. A null return throws NullPointerException instead of
  // reaching the classes that depend on it.
  public static ServerApiDataSource provideServerApiDataSource(HttpHandler appTracking,
      CoroutineDispatcher ioDispatcher) {
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideServerApiDataSource(appTracking, ioDispatcher));
  }
}
