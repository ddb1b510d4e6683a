/*
 * Lists ad view types with short codes, looked up case-insensitively by fromCode, which returns
 * null when nothing matches.
 */
package com.naver.gfpsdk.internal;

public enum AdViewType {

    BANNER_IMAGE("BI"),
    BANNER_NATIVE("BN"),
    FEED_NATIVE("FN");

    public static AdViewType fromCode(String code) {
        for (AdViewType adViewType : AdViewType.values()) {
            if (adViewType.code.equalsIgnoreCase(code)) {
                return adViewType;
            }
        }
        return null;
    }

    public static AdViewType[] allValues() {
        return new AdViewType[]{
            BANNER_IMAGE,
            BANNER_NATIVE,
            FEED_NATIVE
        };
    }

    /**
     * Without a toString override, printing BANNER_IMAGE gives "BANNER_IMAGE", not its code "BI".
     */
    public final String code;

    AdViewType(String code) {
        this.code = code;
    }
}
