// Stand-in for the map SDK's LatLng (com.naver.maps.geometry), which no registry serves: a latitude/longitude pair.
package com.naver.maps.geometry;

import android.location.Location;

import androidx.annotation.NonNull;

public final class LatLng {
  public final double latitude;
  public final double longitude;

  public LatLng(double latitude, double longitude) {
    this.latitude = latitude;
    this.longitude = longitude;
  }

  public LatLng(@NonNull Location location) {
    this(location.getLatitude(), location.getLongitude());
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (!(o instanceof LatLng)) {
      return false;
    }
    LatLng that = (LatLng) o;
    return Double.compare(latitude, that.latitude) == 0 && Double.compare(longitude, that.longitude) == 0;
  }

  @Override
  public int hashCode() {
    long lat = Double.doubleToLongBits(latitude);
    long lng = Double.doubleToLongBits(longitude);
    return 31 * (int) (lat ^ (lat >>> 32)) + (int) (lng ^ (lng >>> 32));
  }

  @NonNull
  @Override
  public String toString() {
    return "LatLng{latitude=" + latitude + ", longitude=" + longitude + "}";
  }
}
