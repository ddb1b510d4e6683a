// Stand-in for the map SDK's GestureMath (com.naver.maps.map.gesture), which no registry serves: plane geometry for
// the vendored TouchGestureHandler.
package com.naver.maps.map.gesture;

public final class GestureMath {
  private GestureMath() {
  }

  /**
   * The direction of the line from (x1, y1) to (x2, y2) less that of the line from (x3, y3) to (x4, y4), in degrees;
   * each direction is taken in (-180, 180], so the difference lies in (-360, 360).
   */
  public static float angleBetween(float x1, float y1, float x2, float y2, float x3, float y3, float x4, float y4) {
    double first = Math.atan2(y2 - y1, x2 - x1);
    double second = Math.atan2(y4 - y3, x4 - x3);
    return (float) Math.toDegrees(first - second);
  }
}
