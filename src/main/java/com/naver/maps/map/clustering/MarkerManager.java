/*
 * Declares an empty marker manager interface, implemented by DefaultMarkerManager.
 */
package com.naver.maps.map.clustering;

import com.naver.maps.map.internal.Keep;

@Keep
public interface MarkerManager {}
