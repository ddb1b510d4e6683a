/*
 * Declares the Hilt entry point, installed in the fragment component, through which that component
 * fills the dependencies of a RouteNMapFragment passed to injectRouteNMapFragment.
 */
package kr.co.draralia.webappalba.m.map.direction.childobj;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = RouteNMapFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface RouteNMapFragment_GeneratedInjector {
  void injectRouteNMapFragment(RouteNMapFragment routeNMapFragment);
}
