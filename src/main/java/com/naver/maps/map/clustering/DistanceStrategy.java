/*
 * Declares an empty strategy interface, implemented by DefaultDistanceStrategy.
 */
package com.naver.maps.map.clustering;

import com.naver.maps.map.internal.Keep;

@Keep
public interface DistanceStrategy {}
