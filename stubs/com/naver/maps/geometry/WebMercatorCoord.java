// Stand-in for the map SDK's WebMercatorCoord (com.naver.maps.geometry), which no registry serves: a point in
// the spherical web-mercator projection (EPSG:3857), in metres east (x) and north (y) of latitude 0, longitude 0.
package com.naver.maps.geometry;

import androidx.annotation.NonNull;

public final class WebMercatorCoord {
  /** Earth radius of the projection, in metres. */
  static final double RADIUS = 6378137.0;
  /** Latitudes beyond this make the square projected world; they are clamped to it. */
  static final double MAX_LATITUDE = 85.0511287798066;

  public final double x;
  public final double y;

  public WebMercatorCoord(double x, double y) {
    this.x = x;
    this.y = y;
  }

  public WebMercatorCoord(@NonNull LatLng latLng) {
    double lat = Math.max(-MAX_LATITUDE, Math.min(MAX_LATITUDE, latLng.latitude));
    this.x = RADIUS * Math.toRadians(latLng.longitude);
    this.y = RADIUS * Math.log(Math.tan(Math.PI / 4 + Math.toRadians(lat) / 2));
  }

  @NonNull
  public LatLng toLatLng() {
    double lat = Math.toDegrees(2 * Math.atan(Math.exp(y / RADIUS)) - Math.PI / 2);
    double lng = Math.toDegrees(x / RADIUS);
    return new LatLng(lat, lng);
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (!(o instanceof WebMercatorCoord)) {
      return false;
    }
    WebMercatorCoord that = (WebMercatorCoord) o;
    return Double.compare(x, that.x) == 0 && Double.compare(y, that.y) == 0;
  }

  @Override
  public int hashCode() {
    long bx = Double.doubleToLongBits(x);
    long by = Double.doubleToLongBits(y);
    return 31 * (int) (bx ^ (bx >>> 32)) + (int) (by ^ (by >>> 32));
  }

  @NonNull
  @Override
  public String toString() {
    return "WebMercatorCoord{x=" + x + ", y=" + y + "}";
  }
}
