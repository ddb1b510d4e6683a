/*
 * Declares an empty strategy interface, implemented by DefaultPositioningStrategy.
 */
package com.naver.maps.map.clustering;

import com.naver.maps.map.internal.Keep;

@Keep
public interface PositioningStrategy {}
