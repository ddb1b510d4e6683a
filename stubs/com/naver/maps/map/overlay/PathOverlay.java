// Stand-in for the map SDK's PathOverlay (com.naver.maps.map.overlay), which no registry serves: a route line
// through points, drawn with a repeated pattern image; kept, not drawn.
package com.naver.maps.map.overlay;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;

import com.naver.maps.geometry.LatLng;

import java.util.ArrayList;
import java.util.List;

public final class PathOverlay extends Overlay {
  private List<LatLng> coords = new ArrayList<>();
  private OverlayImage patternImage;
  private int color;
  private int outlineWidth;
  private int width;

  public void setCoords(@NonNull List<LatLng> coords) {
    this.coords = new ArrayList<>(coords);
  }

  public void setPatternImage(@NonNull OverlayImage patternImage) {
    this.patternImage = patternImage;
  }

  public void setColor(@ColorInt int color) {
    this.color = color;
  }

  public void setOutlineWidth(int outlineWidth) {
    this.outlineWidth = outlineWidth;
  }

  /** Line width in pixels. */
  public void setWidth(int width) {
    this.width = width;
  }
}
