// Stand-in for the map SDK's GestureConfig (com.naver.maps.map.gesture), which no registry serves: the distances in
// pixels that the vendored TouchGestureHandler judges two-finger tilts and taps by.
package com.naver.maps.map.gesture;

public final class GestureConfig {
  private final int tiltThreshold;
  private final int tapSlop;
  private final int maxVerticalDrift;
  private final int minSpan;
  private final int tiltScale;

  /**
   * @param tiltThreshold vertical travel of both fingers that starts a tilt
   * @param tapSlop how far a finger may move and still tap
   * @param maxVerticalDrift largest height difference of the two fingers during a tilt
   * @param minSpan smallest distance between the fingers for a tilt
   * @param tiltScale pixels of travel per unit of tilt reported
   */
  public GestureConfig(int tiltThreshold, int tapSlop, int maxVerticalDrift, int minSpan, int tiltScale) {
    this.tiltThreshold = tiltThreshold;
    this.tapSlop = tapSlop;
    this.maxVerticalDrift = maxVerticalDrift;
    this.minSpan = minSpan;
    this.tiltScale = tiltScale;
  }

  public int getTiltThreshold() {
    return tiltThreshold;
  }

  public int getTapSlop() {
    return tapSlop;
  }

  public int getMaxVerticalDrift() {
    return maxVerticalDrift;
  }

  public int getMinSpan() {
    return minSpan;
  }

  public int getTiltScale() {
    return tiltScale;
  }
}
