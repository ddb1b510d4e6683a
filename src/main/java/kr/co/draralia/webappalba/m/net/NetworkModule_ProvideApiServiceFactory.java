/*
 * Dagger factory for the HttpHandler binding. get and the static provideApiService both call
 * NetworkModule.provideApiService through the Kotlin object's INSTANCE, and
 * checkNotNullFromProvides rejects a null result. The factory holds no state, so create returns
 * one shared instance.
 */
package kr.co.draralia.webappalba.m.net;

import com.pelnono.android.library.core.http.HttpHandler;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class NetworkModule_ProvideApiServiceFactory implements Factory<HttpHandler> {
  @Override
  public HttpHandler get() {
    return provideApiService();
  }

  public static NetworkModule_ProvideApiServiceFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static HttpHandler provideApiService() {
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideApiService());
  }

  // The holder class defers building that instance until create first reads it, using the JVM's
  // lazy class initialization.
  private static final class InstanceHolder {
    static final NetworkModule_ProvideApiServiceFactory INSTANCE = new NetworkModule_ProvideApiServiceFactory();
  }
}
