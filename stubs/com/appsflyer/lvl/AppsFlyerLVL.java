/*
 * Stand-in for the tracking SDK's optional license-verification module (com.appsflyer.lvl), which
 * no registry serves. The SDK links against it and calls it to attach a signed license response to
 * its reports; this stand-in has no licensing service to ask, so it answers every request through
 * the listener's failure callback and the SDK reports without one.
 */
package com.appsflyer.lvl;

import android.content.Context;

public final class AppsFlyerLVL {

    /** Hears the outcome of one checkLicense call. */
    public interface resultListener {
        void onLvlResult(String signedData, String signature);

        void onLvlFailure(Exception exception);
    }

    private AppsFlyerLVL() {
    }

    public static void checkLicense(long nonce, Context context, resultListener listener) {
        listener.onLvlFailure(new IllegalStateException("No license verification service on this device"));
    }
}
