/*
 * Handles a click on a cluster marker by easing the camera to that marker's position one zoom
 * level closer. For example, a cluster at zoom 10 moves the map to zoom 11.
 */
package com.naver.maps.map.clustering;

import com.naver.maps.map.CameraAnimation;
import com.naver.maps.map.CameraUpdate;
import com.naver.maps.map.NaverMap;
import com.naver.maps.map.internal.Keep;
import com.naver.maps.map.overlay.Overlay;

@Keep
public class DefaultClusterOnClickListener implements Overlay.OnClickListener {

  /**
   * Supplies the target position and zoom on each click.
   */
  private MarkerInfo markerInfo;

  /** The listener of the cluster marker that shows markerInfo. */
  public DefaultClusterOnClickListener(MarkerInfo markerInfo) {
    this.markerInfo = markerInfo;
  }

  @Override
  public boolean onClick(final Overlay overlay) {
    NaverMap map = overlay.getMap();
    // When the overlay has no map, the camera is left alone, but the click still counts as
    // handled.
    if (map != null) {
      map.moveCamera(CameraUpdate.scrollAndZoomTo(markerInfo.getPosition(), markerInfo.getZoom() + 1)
          .animate(CameraAnimation.Easing));
    }

    // Returning true reports the click as handled.
    return true;
  }
}
