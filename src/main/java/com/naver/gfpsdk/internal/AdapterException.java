/*
 * Records which network, format and ad type an adapter lookup was made for, and turns that into an
 * internal GfpError whose code names the kind of missing adapter.
 */
package com.naver.gfpsdk.internal;

import com.naver.gfpsdk.GfpError;
import com.naver.gfpsdk.GfpErrorType;

public class AdapterException extends Exception {

    public final AdNetwork network;

    public final AdFormat format;

    public final AdType adType;

    /**
     * Calls the no-argument Exception constructor, so getMessage is null unless a subclass
     * overrides it.
     */
    public AdapterException(AdNetwork network, AdFormat format, AdType adType) {
        this.network = network;
        this.format = format;
        this.adType = adType;
    }

    public GfpError toGfpError() {
        String errCode = "GFP_NOT_FOUND_UNKNOWN_ADAPTER";

        // Ad type is checked first: rewarded and interstitial pick their code whatever the format.
        // Other types fall through to the format, where UNKNOWN keeps the unknown-adapter code;
        // for example INSTREAM_VIDEO with VIDEO gives GFP_NOT_FOUND_VIDEO_ADAPTER.
        if (adType == AdType.REWARDED) {
            errCode = "GFP_NOT_FOUND_REWARDED_ADAPTER";
        } else if (adType == AdType.INTERSTITIAL) {
            errCode = "GFP_NOT_FOUND_INTERSTITIAL_ADAPTER";
        } else {
            switch (format) {
                case BANNER:
                    errCode = "GFP_NOT_FOUND_BANNER_ADAPTER";
                    break;
                case VIDEO:
                    errCode = "GFP_NOT_FOUND_VIDEO_ADAPTER";
                    break;
                case NATIVE:
                    errCode = "GFP_NOT_FOUND_NATIVE_ADAPTER";
                    break;
                case COMBINED:
                    errCode = "GFP_NOT_FOUND_COMBINED_ADAPTER";
                    break;
            }
        }

        return GfpError.create(GfpErrorType.INTERNAL_ERROR, errCode, getMessage());
    }
}
