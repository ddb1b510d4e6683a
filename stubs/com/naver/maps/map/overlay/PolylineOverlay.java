// Stand-in for the map SDK's PolylineOverlay (com.naver.maps.map.overlay), which no registry serves: a line through
// points, kept with its colour, width and line ends; nothing is drawn.
package com.naver.maps.map.overlay;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;

import com.naver.maps.geometry.LatLng;

import java.util.ArrayList;
import java.util.List;

public final class PolylineOverlay extends Overlay {
  private List<LatLng> coords = new ArrayList<>();
  private int color;
  private int width;
  private LineCap capType;
  private LineJoin joinType;

  public void setCoords(@NonNull List<LatLng> coords) {
    this.coords = new ArrayList<>(coords);
  }

  public void setColor(@ColorInt int color) {
    this.color = color;
  }

  /** Line width in pixels. */
  public void setWidth(int width) {
    this.width = width;
  }

  public void setCapType(@NonNull LineCap capType) {
    this.capType = capType;
  }

  public void setJoinType(@NonNull LineJoin joinType) {
    this.joinType = joinType;
  }

  public enum LineCap {
    Round
  }

  public enum LineJoin {
    Round
  }
}
