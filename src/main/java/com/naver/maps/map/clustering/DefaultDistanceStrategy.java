/*
 * Default DistanceStrategy implementation with no members of its own.
 */
package com.naver.maps.map.clustering;

import com.naver.maps.map.internal.Keep;

@Keep
public class DefaultDistanceStrategy implements DistanceStrategy {}
