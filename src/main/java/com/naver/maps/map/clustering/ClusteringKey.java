/*
 * Empty interface that bounds the key type of Clusterer and its builders.
 */
package com.naver.maps.map.clustering;

import com.naver.maps.map.internal.Keep;

@Keep
public interface ClusteringKey {}
