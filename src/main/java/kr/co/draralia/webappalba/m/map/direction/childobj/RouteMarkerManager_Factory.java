/*
 * Builds RouteMarkerManager objects for the Dagger graph. get() takes a Context from
 * contextProvider and passes it to newInstance, which calls the constructor directly.
 */
package kr.co.draralia.webappalba.m.map.direction.childobj;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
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
public final class RouteMarkerManager_Factory implements Factory<RouteMarkerManager> {
  private Provider<Context> contextProvider;

  @Override
  public RouteMarkerManager get() {
    return newInstance(contextProvider.get());
  }

  // Each call makes a new manager with no caching, so a caller that wants one shared instance has
  // to keep it itself.
  public static RouteMarkerManager newInstance(Context context) {
    return new RouteMarkerManager(context);
  }
}
