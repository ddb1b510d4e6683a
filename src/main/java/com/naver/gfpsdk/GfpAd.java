/*
 * Marker type for ads, holding the lifecycle states of an ad load.
 */
package com.naver.gfpsdk;

public interface GfpAd {

    enum LoadStat {
        IDLE,
        LOADING,
        LOADED,
        ERROR,
        DESTROYED;
    }
}
