/*
 * Adds a NativeAdType reason, NONE by default, and builds the message from all four fields, which
 * toGfpError then passes on to the created error.
 */
package com.naver.gfpsdk.internal;

public class AdapterNotFoundException extends AdapterException {

    public final NativeAdType reason;

    public AdapterNotFoundException(AdNetwork network, AdFormat format, AdType adType) {
        this(network, format, adType, NativeAdType.NONE);
    }

    public AdapterNotFoundException(AdNetwork network, AdFormat format, AdType adType, NativeAdType reason) {
        super(network, format, adType);
        this.reason = reason;
    }

    @Override
    public String getMessage() {
        return String.format("Not found adapter: %s, %s, %s, %s", network, format, adType, reason);
    }
}
