// Stand-in for the map SDK's UiSettings (com.naver.maps.map), which no registry serves: the switches for a map's
// controls and gestures, kept and handed back; the stand-in draws no controls.
package com.naver.maps.map;

public final class UiSettings {
  private boolean rotateGesturesEnabled = true;
  private boolean tiltGesturesEnabled = true;
  private boolean zoomControlEnabled = true;
  private boolean compassEnabled = true;
  private boolean scaleBarEnabled = true;
  private boolean logoClickEnabled = true;
  private boolean locationButtonEnabled = false;
  private final float flingFrictionX = 1f;
  private final float flingFrictionY = 1f;

  UiSettings() {
  }

  public boolean isRotateGesturesEnabled() {
    return rotateGesturesEnabled;
  }

  public void setRotateGesturesEnabled(boolean enabled) {
    rotateGesturesEnabled = enabled;
  }

  public boolean isTiltGesturesEnabled() {
    return tiltGesturesEnabled;
  }

  public void setTiltGesturesEnabled(boolean enabled) {
    tiltGesturesEnabled = enabled;
  }

  public boolean isZoomControlEnabled() {
    return zoomControlEnabled;
  }

  public void setZoomControlEnabled(boolean enabled) {
    zoomControlEnabled = enabled;
  }

  public boolean isCompassEnabled() {
    return compassEnabled;
  }

  public void setCompassEnabled(boolean enabled) {
    compassEnabled = enabled;
  }

  public boolean isScaleBarEnabled() {
    return scaleBarEnabled;
  }

  public void setScaleBarEnabled(boolean enabled) {
    scaleBarEnabled = enabled;
  }

  public boolean isLogoClickEnabled() {
    return logoClickEnabled;
  }

  public void setLogoClickEnabled(boolean enabled) {
    logoClickEnabled = enabled;
  }

  public boolean isLocationButtonEnabled() {
    return locationButtonEnabled;
  }

  public void setLocationButtonEnabled(boolean enabled) {
    locationButtonEnabled = enabled;
  }

  /** Friction of horizontal flings (1 = normal), read by the vendored gesture code. */
  public float getFlingFrictionX() {
    return flingFrictionX;
  }

  public float getFlingFrictionY() {
    return flingFrictionY;
  }
}
