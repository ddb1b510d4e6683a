/*
 * Extends MarkerInfo with a count, so equality and hashing cover every inherited field plus that
 * count.
 */
package com.naver.maps.map.clustering;

import androidx.annotation.AnyThread;

import com.naver.maps.geometry.LatLng;
import com.naver.maps.map.internal.Keep;

@AnyThread
@Keep
public class ClusterMarkerInfo extends MarkerInfo {
    private int count;

    @Override
    public LatLng getPosition() {
        return super.getPosition();
    }

    @Override
    public boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        // Exact class match rather than instanceof, so a subclass instance never equals a
        // ClusterMarkerInfo.
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }

        ClusterMarkerInfo another = (ClusterMarkerInfo) o;
        return this.count == another.count;
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        // Uses the usual 31-multiplier combination; for example, a super hash of 10 and a count of
        // 3 give 313.
        result = 31 * result + count;
        return result;
    }
}
