/*
 * Enumerates ad network identifiers, each with a code string that toString and getCode return;
 * most codes differ from the constant names.
 */
package com.naver.gfpsdk.internal;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public enum AdNetwork {

    NDA_BANNER("SF"),
    NDA_BANNER_JS("NDP"),
    NDA_BANNER_JS_TAG("JS_TAG"),
    NDA_VIDEO("GV"),
    DFP("GOOGLE_ADMOB"),
    IMA("GOOGLE_IMA"),
    FAN("FAN"),
    INMOBI("INMOBI"),
    UNITY("UNITY"),
    NDA_NATIVE_SIMPLE("NS"),
    NDA_NATIVE_NORMAL("NN"),
    APPLOVIN("APPLOVIN_NEW"),
    VUNGLE("VUNGLE"),
    DT("DIGITAL_TURBINE"),
    IS("IRONSOURCE"),
    APS("AMAZON"),
    LAN("LAN"),
    CHARTBOOST("CHARTBOOST"),
    BIDMACHINE("BIDMACHINE"),
    EMPTY("EMPTY");

    @Nullable
    public static AdNetwork fromCode(String code) {
        for (AdNetwork network : AdNetwork.values()) {
            if (network.getCode().equalsIgnoreCase(code)) {
                return network;
            }
        }
        return null;
    }

    /**
     * Returns a fresh array in declaration order on each call, so a caller may modify it without
     * affecting other callers.
     */
    public static AdNetwork[] allValues() {
        return new AdNetwork[] {
                NDA_BANNER,
                NDA_BANNER_JS,
                NDA_BANNER_JS_TAG,
                NDA_VIDEO,
                DFP,
                IMA,
                FAN,
                INMOBI,
                UNITY,
                NDA_NATIVE_SIMPLE,
                NDA_NATIVE_NORMAL,
                APPLOVIN,
                VUNGLE,
                DT,
                IS,
                APS,
                LAN,
                CHARTBOOST,
                BIDMACHINE,
                EMPTY
        };
    }

    public final String code;

    AdNetwork(@NonNull String code) {
        this.code = code;
    }

    /**
     * All twenty codes are distinct even ignoring case, so fromCode(network.getCode()) returns the
     * same constant.
     */
    @NonNull
    public String getCode() {
        return this.code;
    }

    @Override
    public String toString() {
        return this.code;
    }
}
