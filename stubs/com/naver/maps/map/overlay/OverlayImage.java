// Stand-in for the map SDK's OverlayImage (com.naver.maps.map.overlay), which no registry serves: the picture of a
// marker or a path pattern, from a drawable resource or a bitmap.
package com.naver.maps.map.overlay;

import android.graphics.Bitmap;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;

public final class OverlayImage {
  private final int resourceId;
  private final Bitmap bitmap;

  private OverlayImage(int resourceId, Bitmap bitmap) {
    this.resourceId = resourceId;
    this.bitmap = bitmap;
  }

  @NonNull
  public static OverlayImage fromResource(@DrawableRes int resourceId) {
    return new OverlayImage(resourceId, null);
  }

  @NonNull
  public static OverlayImage fromBitmap(@NonNull Bitmap bitmap) {
    return new OverlayImage(0, bitmap);
  }

  @NonNull
  @Override
  public String toString() {
    return bitmap != null ? "OverlayImage{bitmap " + bitmap.getWidth() + "x" + bitmap.getHeight() + "}"
        : "OverlayImage{resource 0x" + Integer.toHexString(resourceId) + "}";
  }
}
