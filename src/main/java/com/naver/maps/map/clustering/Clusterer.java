/*
 * Declares the UI-thread Clusterer, generic over a ClusteringKey type, with two empty nested
 * builder classes.
 */
package com.naver.maps.map.clustering;

import androidx.annotation.UiThread;

import com.naver.maps.map.internal.Keep;

@UiThread
@Keep
public class Clusterer<T extends ClusteringKey> {

  @Keep
  public static class Builder<T extends ClusteringKey> {
  }

  @Keep
  public static class ComplexBuilder<T extends ClusteringKey> {
  }
}
