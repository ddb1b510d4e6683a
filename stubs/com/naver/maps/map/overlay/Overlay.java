// Stand-in for the map SDK's Overlay (com.naver.maps.map.overlay), which no registry serves: the base of what is
// put on a map. It keeps its map, tag, z-index, visibility and click listener; setMap moves it from one map's
// overlays to the other's. performClick hands a tap on the overlay to its listener, as the map does when the
// overlay is touched.
package com.naver.maps.map.overlay;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.naver.maps.map.NaverMap;

public abstract class Overlay {
  private NaverMap map;
  private Object tag;
  private int zIndex;
  private boolean visible = true;
  private OnClickListener onClickListener;

  @Nullable
  public NaverMap getMap() {
    return map;
  }

  public void setMap(@Nullable NaverMap map) {
    if (this.map == map) {
      return;
    }
    if (this.map != null) {
      this.map.removeOverlay(this);
    }
    this.map = map;
    if (map != null) {
      map.addOverlay(this);
    }
  }

  @Nullable
  public Object getTag() {
    return tag;
  }

  public void setTag(@Nullable Object tag) {
    this.tag = tag;
  }

  public int getZIndex() {
    return zIndex;
  }

  public void setZIndex(int zIndex) {
    this.zIndex = zIndex;
  }

  public boolean isVisible() {
    return visible;
  }

  public void setVisible(boolean visible) {
    this.visible = visible;
  }

  public void setOnClickListener(@Nullable OnClickListener listener) {
    this.onClickListener = listener;
  }

  /** True when a listener took the tap. */
  public boolean performClick() {
    return onClickListener != null && onClickListener.onClick(this);
  }

  public interface OnClickListener {
    boolean onClick(@NonNull Overlay overlay);
  }
}
