// Stand-in for the map SDK's CameraUpdate (com.naver.maps.map), which no registry serves: a camera move that
// NaverMap.moveCamera applies.
package com.naver.maps.map;

import androidx.annotation.NonNull;

import com.naver.maps.geometry.LatLng;
import com.naver.maps.geometry.LatLngBounds;
import com.naver.maps.geometry.WebMercatorCoord;

public final class CameraUpdate {
  private final LatLng target;
  private final double zoom;
  private final LatLngBounds bounds;
  private final int paddingLeft;
  private final int paddingTop;
  private final int paddingRight;
  private final int paddingBottom;
  private CameraAnimation animation;
  private long duration;

  private CameraUpdate(LatLng target, double zoom, LatLngBounds bounds, int left, int top, int right, int bottom) {
    this.target = target;
    this.zoom = zoom;
    this.bounds = bounds;
    this.paddingLeft = left;
    this.paddingTop = top;
    this.paddingRight = right;
    this.paddingBottom = bottom;
  }

  /** Centres the camera on the point and keeps the zoom. */
  @NonNull
  public static CameraUpdate scrollTo(@NonNull LatLng target) {
    return new CameraUpdate(target, Double.NaN, null, 0, 0, 0, 0);
  }

  @NonNull
  public static CameraUpdate scrollAndZoomTo(@NonNull LatLng target, double zoom) {
    return new CameraUpdate(target, zoom, null, 0, 0, 0, 0);
  }

  /**
   * Shows the whole rectangle at the largest zoom at which it fits in the map view less the paddings (pixels from
   * the left, top, right and bottom edges), centred in that padded area.
   */
  @NonNull
  public static CameraUpdate fitBounds(@NonNull LatLngBounds bounds, int paddingLeft, int paddingTop,
      int paddingRight, int paddingBottom) {
    return new CameraUpdate(null, Double.NaN, bounds, paddingLeft, paddingTop, paddingRight, paddingBottom);
  }

  @NonNull
  public CameraUpdate animate(@NonNull CameraAnimation animation) {
    this.animation = animation;
    return this;
  }

  @NonNull
  public CameraUpdate animate(@NonNull CameraAnimation animation, long duration) {
    this.animation = animation;
    this.duration = duration;
    return this;
  }

  boolean isAnimated() {
    return animation != null;
  }

  /** The camera this update leads to from the map's current one, before the map's limits are applied. */
  CameraPosition resolve(NaverMap map) {
    CameraPosition current = map.getCameraPosition();
    if (bounds == null) {
      return new CameraPosition(target, Double.isNaN(zoom) ? current.zoom : zoom);
    }
    WebMercatorCoord sw = new WebMercatorCoord(bounds.j());
    WebMercatorCoord ne = new WebMercatorCoord(bounds.e());
    int width = map.getViewWidth() - paddingLeft - paddingRight;
    int height = map.getViewHeight() - paddingTop - paddingBottom;
    double spanX = ne.x - sw.x;
    double spanY = ne.y - sw.y;
    double fitZoom = current.zoom;
    if (width > 0 && height > 0) {
      // Zoom at which one span fills its side: pixels = span / metresPerPixel(zoom).
      double zoomX = spanX > 0 ? NaverMap.zoomForMetersPerPixel(spanX / width) : Double.POSITIVE_INFINITY;
      double zoomY = spanY > 0 ? NaverMap.zoomForMetersPerPixel(spanY / height) : Double.POSITIVE_INFINITY;
      double fitted = Math.min(zoomX, zoomY);
      if (!Double.isInfinite(fitted)) {
        fitZoom = fitted;
      }
    }
    // The padded area's centre lies off the view centre by half the difference of opposite paddings; the camera
    // target (the view centre) is shifted the other way. Screen y grows downwards, mercator y upwards.
    double mpp = NaverMap.metersPerPixel(fitZoom);
    double centerX = (sw.x + ne.x) / 2 - (paddingLeft - paddingRight) / 2.0 * mpp;
    double centerY = (sw.y + ne.y) / 2 + (paddingTop - paddingBottom) / 2.0 * mpp;
    return new CameraPosition(new WebMercatorCoord(centerX, centerY).toLatLng(), fitZoom);
  }
}
