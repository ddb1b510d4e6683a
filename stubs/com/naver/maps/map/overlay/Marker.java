// Stand-in for the map SDK's Marker (com.naver.maps.map.overlay), which no registry serves: an icon at a position,
// kept with its anchor and size; nothing is drawn.
package com.naver.maps.map.overlay;

import android.graphics.PointF;

import androidx.annotation.NonNull;

import com.naver.maps.geometry.LatLng;

public final class Marker extends Overlay {
  private LatLng position;
  private OverlayImage icon;
  private PointF anchor = new PointF(0.5f, 1f);
  private int width;
  private int height;

  public Marker() {
  }

  public Marker(@NonNull OverlayImage icon) {
    this.icon = icon;
  }

  public LatLng getPosition() {
    return position;
  }

  public void setPosition(LatLng position) {
    this.position = position;
  }

  public OverlayImage getIcon() {
    return icon;
  }

  public void setIcon(OverlayImage icon) {
    this.icon = icon;
  }

  /** The point of the icon that sits on the position, as fractions of its width and height. */
  public PointF getAnchor() {
    return anchor;
  }

  public void setAnchor(PointF anchor) {
    this.anchor = anchor;
  }

  /** Width in pixels; 0 means the icon's own width. */
  public void setWidth(int width) {
    this.width = width;
  }

  /** Height in pixels; 0 means the icon's own height. */
  public void setHeight(int height) {
    this.height = height;
  }
}
