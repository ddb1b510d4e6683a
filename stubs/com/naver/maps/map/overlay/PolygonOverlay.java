// Stand-in for the map SDK's PolygonOverlay (com.naver.maps.map.overlay), which no registry serves: an area given by
// its corner points, kept with its colours; nothing is drawn.
package com.naver.maps.map.overlay;

import androidx.annotation.ColorInt;

import com.naver.maps.geometry.LatLng;

import java.util.ArrayList;
import java.util.List;

public final class PolygonOverlay extends Overlay {
  private List<LatLng> coords = new ArrayList<>();
  private int color;
  private int outlineColor;
  private int outlineWidth;

  public List<LatLng> getCoords() {
    return new ArrayList<>(coords);
  }

  public void setCoords(List<LatLng> coords) {
    this.coords = new ArrayList<>(coords);
  }

  public void setColor(@ColorInt int color) {
    this.color = color;
  }

  public void setOutlineColor(@ColorInt int outlineColor) {
    this.outlineColor = outlineColor;
  }

  public void setOutlineWidth(int outlineWidth) {
    this.outlineWidth = outlineWidth;
  }
}
