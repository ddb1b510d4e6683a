// Stand-in for the map SDK's InfoWindow (com.naver.maps.map.overlay), which no registry serves: a view shown above a
// marker. open() puts it on the marker's map and asks the adapter for its view; close() takes it off.
package com.naver.maps.map.overlay;

import android.view.View;

import androidx.annotation.NonNull;

public final class InfoWindow extends Overlay {
  private ViewAdapter adapter;
  private int offsetX;
  private Marker marker;
  private View contentView;

  public ViewAdapter getAdapter() {
    return adapter;
  }

  public void setAdapter(ViewAdapter adapter) {
    this.adapter = adapter;
  }

  /** Horizontal shift of the window from the marker, in pixels. */
  public int getOffsetX() {
    return offsetX;
  }

  public void setOffsetX(int offsetX) {
    this.offsetX = offsetX;
  }

  /** Opens the window on the marker: on the marker's map, with the view the adapter gives. */
  public void open(@NonNull Marker marker) {
    this.marker = marker;
    contentView = adapter != null ? adapter.getView(this) : null;
    setMap(marker.getMap());
  }

  public void close() {
    setMap(null);
    marker = null;
    contentView = null;
  }

  public abstract static class ViewAdapter {
    @NonNull
    public abstract View getView(@NonNull InfoWindow infoWindow);
  }
}
