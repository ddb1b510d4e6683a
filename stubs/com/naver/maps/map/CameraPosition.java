// Stand-in for the map SDK's CameraPosition (com.naver.maps.map), which no registry serves: where the camera of a
// map looks (the point under the centre of the map view) and at which zoom level.
package com.naver.maps.map;

import androidx.annotation.NonNull;

import com.naver.maps.geometry.LatLng;

public final class CameraPosition {
  @NonNull
  public final LatLng target;
  public final double zoom;

  public CameraPosition(@NonNull LatLng target, double zoom) {
    this.target = target;
    this.zoom = zoom;
  }

  @NonNull
  @Override
  public String toString() {
    return "CameraPosition{target=" + target + ", zoom=" + zoom + "}";
  }
}
