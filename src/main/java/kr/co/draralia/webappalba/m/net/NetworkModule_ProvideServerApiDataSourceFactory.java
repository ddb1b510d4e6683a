/*
 * Produces the ServerApiDataSource binding by passing an HttpHandler and an I/O
 * CoroutineDispatcher to NetworkModule.INSTANCE.provideServerApiDataSource. create() stores the
 * two providers. Each get() reads both and routes them through the static method, which rejects a
 * null result. The abstraction is built by the module, not by this class.
 */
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
  // Supplies the HttpHandler that is handed to the module as its first argument, httpHandler.
  private final Provider<HttpHandler> httpHandlerProvider;

  // Supplies the dispatcher passed as the module's second argument, ioDispatcher. The two
  // providers must stay in the order of the module method's parameters.
  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  // Private, so the only way to get an instance is create().
  private NetworkModule_ProvideServerApiDataSourceFactory(
      Provider<HttpHandler> httpHandlerProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    this.httpHandlerProvider = httpHandlerProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  @Override
  public ServerApiDataSource get() {
    // Both providers are asked again on each call, so whether the handler and dispatcher are
    // shared depends on their own bindings, not on this factory.
    return provideServerApiDataSource(httpHandlerProvider.get(), ioDispatcherProvider.get());
  }

  public static NetworkModule_ProvideServerApiDataSourceFactory create(
      Provider<HttpHandler> httpHandlerProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    return new NetworkModule_ProvideServerApiDataSourceFactory(httpHandlerProvider, ioDispatcherProvider);
  }

  public static ServerApiDataSource provideServerApiDataSource(HttpHandler httpHandler,
      CoroutineDispatcher ioDispatcher) {
    // A null from the module method makes checkNotNullFromProvides throw NullPointerException
    // instead of returning.
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideServerApiDataSource(httpHandler, ioDispatcher));
  }
}
