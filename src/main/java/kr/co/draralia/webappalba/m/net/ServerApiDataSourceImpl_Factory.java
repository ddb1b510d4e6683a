/*
 * Builds ServerApiDataSourceImpl directly from an HttpHandler and an I/O CoroutineDispatcher.
 * create() stores the two providers. get() reads them in constructor order and passes the values
 * to newInstance, which calls the constructor with no module in between.
 */
package kr.co.draralia.webappalba.m.net;

import com.pelnono.android.library.core.http.HttpHandler;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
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
public final class ServerApiDataSourceImpl_Factory implements Factory<ServerApiDataSourceImpl> {
  private final Provider<HttpHandler> httpHandlerProvider;

  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  // Private, so instances come only from create(). The providers are final and set once here.
  private ServerApiDataSourceImpl_Factory(Provider<HttpHandler> httpHandlerProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    this.httpHandlerProvider = httpHandlerProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  @Override
  public ServerApiDataSourceImpl get() {
    // Each call reads both providers anew and builds a new data source, so this factory itself
    // never returns the same object twice.
    return newInstance(httpHandlerProvider.get(), ioDispatcherProvider.get());
  }

  public static ServerApiDataSourceImpl_Factory create(Provider<HttpHandler> httpHandlerProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    return new ServerApiDataSourceImpl_Factory(httpHandlerProvider, ioDispatcherProvider);
  }

  // This calls the constructor directly, so unlike the module-backed ServerApiDataSource factory
  // there is no null check, and a constructor cannot return null anyway.
  public static ServerApiDataSourceImpl newInstance(HttpHandler httpHandler,
      CoroutineDispatcher ioDispatcher) {
    return new ServerApiDataSourceImpl(httpHandler, ioDispatcher);
  }
}
