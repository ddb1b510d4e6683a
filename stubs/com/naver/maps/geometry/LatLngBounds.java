// Stand-in for the map SDK's LatLngBounds (com.naver.maps.geometry), which no registry serves: a latitude/longitude
// rectangle given by its south-west and north-east corners.
//
// The app reads the rectangle through single-letter members whose real names no caller shows; they are kept as
// the callers spell them (MapMarkerLayer builds its request area from them):
//   a(LatLng) = contains the point, c() = centre, e() = north-east corner, g() = north-west corner,
//   h() = south-east corner, j() = south-west corner.
package com.naver.maps.geometry;

import androidx.annotation.NonNull;

public final class LatLngBounds {
  private final LatLng southWest;
  private final LatLng northEast;

  public LatLngBounds(@NonNull LatLng southWest, @NonNull LatLng northEast) {
    this.southWest = southWest;
    this.northEast = northEast;
  }

  /** True when the point lies inside the rectangle or on its edge. */
  public boolean a(@NonNull LatLng point) {
    return point.latitude >= southWest.latitude && point.latitude <= northEast.latitude
        && point.longitude >= southWest.longitude && point.longitude <= northEast.longitude;
  }

  /** The centre: the mean of the corner latitudes and of the corner longitudes. */
  @NonNull
  public LatLng c() {
    return new LatLng((southWest.latitude + northEast.latitude) / 2, (southWest.longitude + northEast.longitude) / 2);
  }

  @NonNull
  public LatLng e() {
    return northEast;
  }

  @NonNull
  public LatLng g() {
    return new LatLng(northEast.latitude, southWest.longitude);
  }

  @NonNull
  public LatLng h() {
    return new LatLng(southWest.latitude, northEast.longitude);
  }

  @NonNull
  public LatLng j() {
    return southWest;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (!(o instanceof LatLngBounds)) {
      return false;
    }
    LatLngBounds that = (LatLngBounds) o;
    return southWest.equals(that.southWest) && northEast.equals(that.northEast);
  }

  @Override
  public int hashCode() {
    return 31 * southWest.hashCode() + northEast.hashCode();
  }

  @NonNull
  @Override
  public String toString() {
    return "LatLngBounds{southWest=" + southWest + ", northEast=" + northEast + "}";
  }

  /** Grows a rectangle around the points it is given. */
  public static final class Builder {
    private double south = Double.NaN;
    private double west = Double.NaN;
    private double north = Double.NaN;
    private double east = Double.NaN;

    @NonNull
    public Builder include(@NonNull LatLng point) {
      if (Double.isNaN(south)) {
        south = north = point.latitude;
        west = east = point.longitude;
      } else {
        south = Math.min(south, point.latitude);
        north = Math.max(north, point.latitude);
        west = Math.min(west, point.longitude);
        east = Math.max(east, point.longitude);
      }
      return this;
    }

    /** Throws when no point was included, as there is no rectangle to give. */
    @NonNull
    public LatLngBounds build() {
      if (Double.isNaN(south)) {
        throw new IllegalStateException("No point included");
      }
      return new LatLngBounds(new LatLng(south, west), new LatLng(north, east));
    }
  }
}
