/*
 * Relays mediation callbacks from the base mediator to the banner view this mediator was created
 * for. Failures, log key-values, messages and events are forwarded to the view, and a loaded
 * adapter is wrapped with the mediation data and the view, then handed to adapterHolder. The
 * failure, log, message and event relays check the view for null, so once reset() clears it they
 * do nothing.
 */
package com.naver.gfpsdk;

import android.content.Context;

import com.naver.ads.NasLogger;
import com.naver.ads.util.Validate;
import com.naver.gfpsdk.internal.AdType;
import com.naver.gfpsdk.internal.MediationEvents;
import com.naver.gfpsdk.internal.MutableAdParam;
import com.naver.gfpsdk.mediation.GfpAdAdapter;
import com.naver.gfpsdk.mediation.GfpBannerAdAdapter;

/**
 * This class handles mediation process for banner ad.
 */
public final class BannerAdMediator extends AdMediator {
    public static final String TAG = "BannerAdMediator";

    public GfpBannerAdViewBase bannerAdView;

    public BannerAdMediator(Context context, AdParam param, GfpBannerAdViewBase bannerAdView) {
        super(context, param);
        this.bannerAdView = bannerAdView;
    }

    @Override
    public void onFailed(GfpError adError) {
        NasLogger.log(TAG, "onFailed: code[%d] subCode[%s] message[%s]",
                adError.getErrorCode(), adError.getErrorSubCode(), adError.getErrorMessage());
        if (bannerAdView != null) {
            bannerAdView.notifyLoadFailed(adError);
        }
    }

    @Override
    public void onKeyValue(String key, String value) {
        if (bannerAdView != null) {
            bannerAdView.sendLogEvent(key, value);
        }
    }

    @Override
    public void onMessage(String message) {
        if (bannerAdView != null) {
            bannerAdView.sendEvent(message);
        }
    }

    @Override
    public void onAdLoaded(GfpAdAdapter adAdapter) {
        // The cast requires a banner adapter; any other adapter type fails with a
        // ClassCastException.
        loadAdapter((GfpBannerAdAdapter) adAdapter);
    }

    @Override
    public void onEvent(MediationEvents.Event event) {
        // Events are recorded in adResponses only while a view is attached.
        if (bannerAdView != null) {
            adResponses.add(event);
            bannerAdView.handleAdRequest(event);
        }
    }

    /**
     * Uses the view's timeout only when it is positive; zero, a negative value or no view falls
     * back to the SDK banner timeout, so a view set to 0 uses the SDK default.
     */
    @Override
    public long getTimeout() {
        long timeoutMillis = -1;
        if (bannerAdView != null) {
            timeoutMillis = bannerAdView.getTimeoutMillis();
        }
        if (timeoutMillis > 0) {
            return timeoutMillis;
        }
        return GfpSdk.getSdkProperties().getBannerAdRequestTimeout();
    }

    @Override
    public AdType getAdType() {
        return AdType.BANNER;
    }

    @Override
    public void reset() {
        super.reset();
        bannerAdView = null;
    }

    /**
     * Wraps the adapter with the mediation data and the view, both checked non-null, installs the
     * wrapper in adapterHolder, and only then starts listening.
     */
    public void loadAdapter(GfpBannerAdAdapter adapter) {
        adapterHolder.setAdapter(new BannerAdapterWrapper(adapter, Validate.checkNotNull((MutableAdParam) mediationData),
                (GfpBannerAdViewBase) Validate.checkNotNull(bannerAdView)));
        adapterHolder.startListening();
    }
}
