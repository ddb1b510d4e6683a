/*
 * Lists the ad types; each code equals its constant name, so toString, getCode and name() give the
 * same text, and allValues returns a fresh array in declaration order.
 */
package com.naver.gfpsdk.internal;

public enum AdType {

    REWARDED("REWARDED"),
    INTERSTITIAL("INTERSTITIAL"),
    INSTREAM_VIDEO("INSTREAM_VIDEO"),
    BANNER("BANNER");

    public static AdType[] allValues() {
        return new AdType[] {
                REWARDED,
                INTERSTITIAL,
                INSTREAM_VIDEO,
                BANNER
        };
    }

    public final String code;

    AdType(String code) {
        this.code = code;
    }

    public String getCode() {
        return this.code;
    }

    @Override
    public String toString() {
        return this.code;
    }
}
