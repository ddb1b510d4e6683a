/*
 * Holds the data shared by leaf and cluster marker infos: zoom, a long key, an index, a geographic
 * position, a Web Mercator position and an optional tag. Equality requires the exact same class
 * and equal values in all six fields. hashCode mixes the same six fields, so equal infos hash
 * alike.
 */
package com.naver.maps.map.clustering;

import androidx.annotation.AnyThread;

import com.naver.maps.geometry.LatLng;
import com.naver.maps.geometry.WebMercatorCoord;
import com.naver.maps.map.internal.Keep;

@AnyThread
@Keep
public abstract class MarkerInfo {
  private int zoom;
  private long key;
  private int index;
  private LatLng position;
  private WebMercatorCoord mercatorPosition;
  /**
   * Optional; the only field that equals and hashCode treat as nullable.
   */
  private Object tag;

  public int getZoom() {
    return zoom;
  }

  public LatLng getPosition() {
    return position;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }

    MarkerInfo that = (MarkerInfo) o;

    if (key != that.key) {
      return false;
    }
    if (index != that.index) {
      return false;
    }
    if (zoom != that.zoom) {
      return false;
    }
    // Two null tags match, and a null tag never matches a non-null one.
    if (tag != null ? !tag.equals(that.tag) : that.tag != null) {
      return false;
    }
    // Both positions are dereferenced without a null check, so they must be set before equals or
    // hashCode is used.
    if (!mercatorPosition.equals(that.mercatorPosition)) {
      return false;
    }
    return position.equals(that.position);
  }

  @Override
  public int hashCode() {
    // Folds the 64-bit key into 32 bits by XORing its high and low halves; for example, key 1L<<32
    // gives 1.
    int result = (int) (key ^ (key >>> 32));
    result = 31 * result + (tag != null ? tag.hashCode() : 0);
    result = 31 * result + mercatorPosition.hashCode();
    result = 31 * result + position.hashCode();
    result = 31 * result + index;
    result = 31 * result + zoom;
    return result;
  }
}
