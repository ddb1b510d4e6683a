/*
 * Declares an empty updater interface for leaf markers, implemented by DefaultLeafMarkerUpdater.
 */
package com.naver.maps.map.clustering;

import com.naver.maps.map.internal.Keep;

@Keep
public interface LeafMarkerUpdater {}
