/*
 * Declares the Hilt entry point, installed in the activity component, through which that component
 * fills the dependencies of a RouteJobActivity passed to injectRouteJobActivity.
 */
package kr.co.draralia.webappalba.m.map.direction;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = RouteJobActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface RouteJobActivity_GeneratedInjector {
  void injectRouteJobActivity(RouteJobActivity routeJobActivity);
}
