/*
 * Enumerates VAST API framework types, each carrying its framework name string; allTypes() builds
 * a new array holding all three constants in declaration order.
 */
package com.naver.gfpsdk;

public enum VastApiFrameworkType {
    REMIND_TEXT("NDA.RemindText"),
    REMIND_BANNER("NDA.RemindBanner"),
    ICON_OVERLAY("NDA.icon.overlay"),
    ;

    public final String frameworkName;

    VastApiFrameworkType(String frameworkName) {
        this.frameworkName = frameworkName;
    }

    public static VastApiFrameworkType[] allTypes() {
        return new VastApiFrameworkType[] {
                VastApiFrameworkType.REMIND_TEXT,
                VastApiFrameworkType.REMIND_BANNER,
                VastApiFrameworkType.ICON_OVERLAY
        };
    }
}
