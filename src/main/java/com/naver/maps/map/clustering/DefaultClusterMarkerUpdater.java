/*
 * Default ClusterMarkerUpdater; its only member is a shared center anchor point at (0.5, 0.5).
 */
package com.naver.maps.map.clustering;

import android.graphics.PointF;

import com.naver.maps.map.internal.Keep;

@Keep
public class DefaultClusterMarkerUpdater implements ClusterMarkerUpdater {

  /**
   * 기본 Cluster 마커의 앵커 포인트
   */
  public static final PointF CENTER_ANCHOR = new PointF(0.5f, 0.5f);
}
