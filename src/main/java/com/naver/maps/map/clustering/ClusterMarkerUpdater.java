/*
 * Declares an empty updater interface for cluster markers, implemented by
 * DefaultClusterMarkerUpdater.
 */
package com.naver.maps.map.clustering;

import com.naver.maps.map.internal.Keep;

@Keep
public interface ClusterMarkerUpdater {}
