/*
 * Declares an empty strategy interface, implemented by DefaultTagMergeStrategy.
 */
package com.naver.maps.map.clustering;

import com.naver.maps.map.internal.Keep;

@Keep
public interface TagMergeStrategy {}
