// Stand-in for the map SDK's LocationOverlay (com.naver.maps.map.overlay), which no registry serves: the one
// "you are here" mark each map has, hidden until shown, with its position and the radius of its circle.
package com.naver.maps.map.overlay;

import androidx.annotation.NonNull;

import com.naver.maps.geometry.LatLng;
import com.naver.maps.map.NaverMap;

public final class LocationOverlay extends Overlay {
  private LatLng position;
  private int circleRadius;

  /** Made by its map, on which it stays. */
  public LocationOverlay(@NonNull NaverMap map) {
    setVisible(false);
    setMap(map);
  }

  public LatLng getPosition() {
    return position;
  }

  public void setPosition(LatLng position) {
    this.position = position;
  }

  /** Radius of the circle around the mark, in pixels. */
  public void setCircleRadius(int radius) {
    this.circleRadius = radius;
  }
}
