// Stand-in for the map SDK's NaverMap (com.naver.maps.map), which no registry serves. The real one renders a map;
// this one draws nothing. It keeps the camera, the limits set on it (extent, zoom range), the overlays put on it,
// the UI switches and the listeners, and hands them on: moveCamera applies the update (clamped to the limits),
// tells the change listeners at once and the idle listeners once the main thread is free, as a camera that has
// stopped. The visible area J() is computed from the camera and the size of the map view in the spherical
// web-mercator projection with 256-pixel tiles (zoom z shows the world 256 * 2^z pixels wide). getOverlays lists
// what is on the map (Overlay.setMap keeps it through addOverlay/removeOverlay) and performClick(point) hands a tap
// at a point of the view to the map click listener: what a user would see and do on a drawn map.
//
// J() (the visible area) and M0 (a snapshot of the map view) keep the names the job map calls them by: no caller
// shows their real names.
package com.naver.maps.map;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.PointF;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.naver.maps.geometry.LatLng;
import com.naver.maps.geometry.LatLngBounds;
import com.naver.maps.geometry.WebMercatorCoord;
import com.naver.maps.map.overlay.LocationOverlay;
import com.naver.maps.map.overlay.Overlay;

import java.util.ArrayList;
import java.util.List;

public final class NaverMap {
  /** Reason given to camera change listeners for a move asked for by the app. */
  public static final int REASON_DEVELOPER = 0;

  private static final double WORLD_METERS = 2 * Math.PI * 6378137.0;
  private static final double TILE_SIZE = 256;

  private final View view;
  private final Handler mainHandler = new Handler(Looper.getMainLooper());
  private final UiSettings uiSettings = new UiSettings();
  private final LocationOverlay locationOverlay;
  private final List<Overlay> overlays = new ArrayList<>();
  private final List<OnCameraIdleListener> idleListeners = new ArrayList<>();
  private final List<OnCameraChangeListener> changeListeners = new ArrayList<>();
  private OnMapClickListener mapClickListener;
  private CameraPosition cameraPosition = new CameraPosition(new LatLng(0, 0), 0);
  private MapType mapType = MapType.Basic;
  private boolean liteModeEnabled;
  private LatLngBounds extent;
  private double minZoom = 0;
  private double maxZoom = 21;
  private boolean idlePending;

  NaverMap(@NonNull View view) {
    this.view = view;
    this.locationOverlay = new LocationOverlay(this);
  }

  static double metersPerPixel(double zoom) {
    return WORLD_METERS / (TILE_SIZE * Math.pow(2, zoom));
  }

  static double zoomForMetersPerPixel(double metersPerPixel) {
    return Math.log(WORLD_METERS / (TILE_SIZE * metersPerPixel)) / Math.log(2);
  }

  int getViewWidth() {
    return view.getWidth();
  }

  int getViewHeight() {
    return view.getHeight();
  }

  @NonNull
  public UiSettings getUiSettings() {
    return uiSettings;
  }

  @NonNull
  public LocationOverlay getLocationOverlay() {
    return locationOverlay;
  }

  public boolean isLiteModeEnabled() {
    return liteModeEnabled;
  }

  public void setLiteModeEnabled(boolean enabled) {
    liteModeEnabled = enabled;
  }

  @NonNull
  public MapType getMapType() {
    return mapType;
  }

  public void setMapType(@NonNull MapType mapType) {
    this.mapType = mapType;
  }

  @Nullable
  public LatLngBounds getExtent() {
    return extent;
  }

  /** Limits the camera target to the rectangle from the next move on; null lifts the limit. */
  public void setExtent(@Nullable LatLngBounds extent) {
    this.extent = extent;
  }

  public double getMinZoom() {
    return minZoom;
  }

  public void setMinZoom(double minZoom) {
    this.minZoom = minZoom;
  }

  public double getMaxZoom() {
    return maxZoom;
  }

  public void setMaxZoom(double maxZoom) {
    this.maxZoom = maxZoom;
  }

  public void setOnMapClickListener(@Nullable OnMapClickListener listener) {
    this.mapClickListener = listener;
  }

  public void addOnCameraIdleListener(@NonNull OnCameraIdleListener listener) {
    idleListeners.add(listener);
  }

  public void addOnCameraChangeListener(@NonNull OnCameraChangeListener listener) {
    changeListeners.add(listener);
  }

  @NonNull
  public CameraPosition getCameraPosition() {
    return cameraPosition;
  }

  /**
   * Applies the update: the zoom is kept within the zoom range and the target within the extent. Change listeners
   * hear of it at once; idle listeners once the main thread has finished what it is doing, one idle for the moves
   * made meanwhile.
   */
  public void moveCamera(@NonNull CameraUpdate update) {
    CameraPosition next = update.resolve(this);
    double zoom = Math.max(minZoom, Math.min(maxZoom, next.zoom));
    LatLng target = next.target;
    if (extent != null) {
      LatLng sw = extent.j();
      LatLng ne = extent.e();
      target = new LatLng(Math.max(sw.latitude, Math.min(ne.latitude, target.latitude)),
          Math.max(sw.longitude, Math.min(ne.longitude, target.longitude)));
    }
    cameraPosition = new CameraPosition(target, zoom);
    for (OnCameraChangeListener listener : new ArrayList<>(changeListeners)) {
      listener.onCameraChange(REASON_DEVELOPER, update.isAnimated());
    }
    if (!idlePending) {
      idlePending = true;
      mainHandler.post(() -> {
        idlePending = false;
        for (OnCameraIdleListener listener : new ArrayList<>(idleListeners)) {
          listener.onCameraIdle();
        }
      });
    }
  }

  /** The area the map view shows: the camera target at the view centre, the view's pixels at the camera zoom. */
  @NonNull
  public LatLngBounds J() {
    WebMercatorCoord center = new WebMercatorCoord(cameraPosition.target);
    double mpp = metersPerPixel(cameraPosition.zoom);
    double halfWidth = view.getWidth() / 2.0 * mpp;
    double halfHeight = view.getHeight() / 2.0 * mpp;
    LatLng sw = new WebMercatorCoord(center.x - halfWidth, center.y - halfHeight).toLatLng();
    LatLng ne = new WebMercatorCoord(center.x + halfWidth, center.y + halfHeight).toLatLng();
    return new LatLngBounds(sw, ne);
  }

  /** Draws the map view into a bitmap and hands it to the callback on the main thread. */
  public void M0(@NonNull SnapshotReadyCallback callback) {
    mainHandler.post(() -> {
      Bitmap bitmap = Bitmap.createBitmap(Math.max(1, view.getWidth()), Math.max(1, view.getHeight()),
          Bitmap.Config.ARGB_8888);
      view.draw(new Canvas(bitmap));
      callback.onSnapshotReady(bitmap);
    });
  }

  /** Hands a tap on the map view at the screen point to the map click listener, with the point's position. */
  public void performClick(@NonNull PointF point) {
    if (mapClickListener == null) {
      return;
    }
    WebMercatorCoord center = new WebMercatorCoord(cameraPosition.target);
    double mpp = metersPerPixel(cameraPosition.zoom);
    double x = center.x + (point.x - view.getWidth() / 2.0) * mpp;
    double y = center.y - (point.y - view.getHeight() / 2.0) * mpp;
    mapClickListener.onMapClick(point, new WebMercatorCoord(x, y).toLatLng());
  }

  /** Called by Overlay.setMap. */
  public void addOverlay(@NonNull Overlay overlay) {
    overlays.add(overlay);
  }

  public void removeOverlay(@NonNull Overlay overlay) {
    overlays.remove(overlay);
  }

  /** The overlays on this map, in the order they were put on it. */
  @NonNull
  public List<Overlay> getOverlays() {
    return new ArrayList<>(overlays);
  }

  public enum MapType {
    Basic
  }

  public interface OnMapClickListener {
    void onMapClick(@NonNull PointF point, @NonNull LatLng coord);
  }

  public interface OnCameraIdleListener {
    void onCameraIdle();
  }

  public interface OnCameraChangeListener {
    void onCameraChange(int reason, boolean animated);
  }

  public interface SnapshotReadyCallback {
    void onSnapshotReady(@NonNull Bitmap snapshot);
  }
}
