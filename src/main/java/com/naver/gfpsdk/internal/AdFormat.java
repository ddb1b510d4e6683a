/*
 * Lists the ad formats, each paired with a code string that equals its constant name and is what
 * toString returns.
 */
package com.naver.gfpsdk.internal;

import androidx.annotation.NonNull;

public enum AdFormat {

    BANNER("BANNER"),
    NATIVE("NATIVE"),
    VIDEO("VIDEO"),
    COMBINED("COMBINED"),
    UNKNOWN("UNKNOWN");

    @NonNull
    public static AdFormat fromCode(String code) {
        for (AdFormat adFormat : AdFormat.values()) {
            if (adFormat.code.equalsIgnoreCase(code)) {
                return adFormat;
            }
        }
        return UNKNOWN;
    }

    @NonNull
    public static AdFormat fromName(@NonNull String name) {
        return Enum.valueOf(AdFormat.class, name);
    }

    public static AdFormat[] allValues() {
        return new AdFormat[] {
                BANNER,
                NATIVE,
                VIDEO,
                COMBINED,
                UNKNOWN
        };
    }

    public final String code;

    AdFormat(String code) {
        this.code = code;
    }

    @Override
    public String toString() {
        return this.code;
    }
}
