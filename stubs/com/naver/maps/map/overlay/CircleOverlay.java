// Stand-in for the map SDK's CircleOverlay (com.naver.maps.map.overlay), which no registry serves: a circle of a
// radius in metres around a centre, kept with its colours; nothing is drawn.
package com.naver.maps.map.overlay;

import androidx.annotation.ColorInt;

import com.naver.maps.geometry.LatLng;

public final class CircleOverlay extends Overlay {
  private LatLng center;
  private double radius;
  private int color;
  private int outlineColor;
  private int outlineWidth;

  public LatLng getCenter() {
    return center;
  }

  public void setCenter(LatLng center) {
    this.center = center;
  }

  /** Radius in metres. */
  public double getRadius() {
    return radius;
  }

  public void setRadius(double radius) {
    this.radius = radius;
  }

  @ColorInt
  public int getColor() {
    return color;
  }

  public void setColor(@ColorInt int color) {
    this.color = color;
  }

  @ColorInt
  public int getOutlineColor() {
    return outlineColor;
  }

  public void setOutlineColor(@ColorInt int outlineColor) {
    this.outlineColor = outlineColor;
  }

  /** Outline width in pixels. */
  public int getOutlineWidth() {
    return outlineWidth;
  }

  public void setOutlineWidth(int outlineWidth) {
    this.outlineWidth = outlineWidth;
  }
}
