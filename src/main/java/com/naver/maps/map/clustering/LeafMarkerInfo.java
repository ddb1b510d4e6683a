/*
 * Extends MarkerInfo with the ClusteringKey of a single item, so equality and hashing cover every
 * inherited field plus that key.
 */
package com.naver.maps.map.clustering;

import androidx.annotation.AnyThread;

import com.naver.maps.geometry.LatLng;
import com.naver.maps.map.internal.Keep;

@AnyThread
@Keep
public class LeafMarkerInfo extends MarkerInfo {
    /**
     * equals and hashCode call methods on this key, so it must be non-null whenever either of them
     * runs.
     */
    private ClusteringKey clusteringKey;

    @Override
    public LatLng getPosition() {
        return super.getPosition();
    }

    @Override
    public boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        // Exact class match, so a LeafMarkerInfo never equals a ClusterMarkerInfo even when they
        // share base fields.
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }

        LeafMarkerInfo another = (LeafMarkerInfo) o;
        return this.clusteringKey.equals(another.clusteringKey);
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        // Combines the base hash with the key's hash by multiplying by 31 and adding.
        result = 31 * result + clusteringKey.hashCode();
        return result;
    }
}
