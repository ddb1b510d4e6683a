/*
 * Sets the routeMarkerManager dependency on a RouteNMapFragment for the Dagger graph.
 */
package kr.co.draralia.webappalba.m.map.direction.childobj;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class RouteNMapFragment_MembersInjector implements MembersInjector<RouteNMapFragment> {
  // Injection only goes through the static injectRouteMarkerManager method.
  @Override
  public void injectMembers(RouteNMapFragment instance) {
    // Any call through the MembersInjector interface fails here, so this object cannot be handed
    // to code that expects a working injectMembers.
    throw new UnsupportedOperationException();
  }

  public static void injectRouteMarkerManager(RouteNMapFragment instance,
      RouteMarkerManager routeMarkerManager) {
    // This writes the field directly, so the field has to stay visible to this package and cannot
    // be made private.
    instance.routeMarkerManager = routeMarkerManager;
  }
}
