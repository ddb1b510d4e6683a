/*
 * Declares an empty strategy interface, implemented by DefaultThresholdStrategy.
 */
package com.naver.maps.map.clustering;

import com.naver.maps.map.internal.Keep;

@Keep
public interface ThresholdStrategy {}
