/*
 * Mediates one ad request whose loaded adapter may be banner, native, combined or native-simple,
 * wrapping it with the matching renderer and forwarding lifecycle and event callbacks to the
 * UnifiedAdApi held in api. onAdLoaded(GfpAdAdapter) picks a wrapper by adapter type, queues it on
 * adapterHolder and starts it; the later onAdLoaded(GfpAd) reports the finished ad by its concrete
 * type. Most callbacks check api for null first, so after reset() clears api and the helpers, late
 * callbacks are dropped instead of forwarded.
 */
package com.naver.gfpsdk;

import android.content.Context;

import com.naver.ads.NasLogger;
import com.naver.ads.util.Validate;
import com.naver.gfpsdk.internal.AdCallResponse;
import com.naver.gfpsdk.internal.AdType;
import com.naver.gfpsdk.internal.MediationEvents;
import com.naver.gfpsdk.internal.UnifiedAdParam;
import com.naver.gfpsdk.mediation.GfpAdAdapter;
import com.naver.gfpsdk.mediation.GfpBannerAdAdapter;
import com.naver.gfpsdk.mediation.GfpCombinedAdAdapter;
import com.naver.gfpsdk.mediation.GfpNativeAdAdapter;
import com.naver.gfpsdk.mediation.GfpNativeSimpleAdAdapter;

import java.util.Map;

public final class UnifiedAdMediator extends AdMediator implements AdEventListener2 {
    public static final String TAG3 = "UnifiedAdMediator";

    public UnifiedAdApi api;

    public GfpBannerAdView bannerAdView;

    public NativeAdWrapper nativeAdHelper;

    public NativeSimpleAdWrapper nativeSimpleAdHelper;

    /**
     * The three helpers are built eagerly with this mediator as their listener, so whichever
     * adapter type loads, its wrapper finds a view or helper ready; they stay non-null until
     * reset().
     */
    public UnifiedAdMediator(Context context, AdParam adParam, UnifiedAdApi api) {
        super(context, adParam);
        this.api = api;
        bannerAdView = new GfpBannerAdView(context, adParam, this);
        nativeAdHelper = new NativeAdWrapper(adParam, this);
        nativeSimpleAdHelper = new NativeSimpleAdWrapper(adParam, this);
    }

    @Override
    public void onAdResponse(MediationEvents.Event response) {
        if (api != null) {
            // The base class only sees the response while api is set; after reset() both steps are
            // skipped.
            super.onAdResponse(response);
            api.dispatchRenderEvent(response);
        }
    }

    @Override
    public void onKeyValue(String key, String value) {
        if (api != null) {
            api.reportEventWithValue(key, value);
        }
    }

    @Override
    public void onMessage(String message) {
        if (api != null) {
            api.reportEvent(message);
        }
    }

    @Override
    public void onAdLoaded(GfpAdAdapter adAdapter) {
        // mediationData must be a non-null UnifiedAdParam: a null value fails checkNotNull and
        // another type fails the cast.
        UnifiedAdParam unifiedAdParam = (UnifiedAdParam) Validate.checkNotNull((UnifiedAdParam) mediationData);

        final AdapterWrapper adapterWrapper;
        // Checks run in a fixed order, so an adapter implementing several of these interfaces is
        // wrapped by the first match: banner, then native, then combined, then native-simple.
        if (adAdapter instanceof GfpBannerAdAdapter) {
            adapterWrapper = new BannerAdapterWrapper((GfpBannerAdAdapter) adAdapter,
                    unifiedAdParam.getBannerAdOptions(),
                    Validate.checkNotNull(bannerAdView));
        } else if (adAdapter instanceof GfpNativeAdAdapter) {
            adapterWrapper = new NativeAdAdapterWrapper((GfpNativeAdAdapter) adAdapter,
                    unifiedAdParam.getNativeAdOptions(),
                    Validate.checkNotNull(nativeAdHelper));
        } else if (adAdapter instanceof GfpCombinedAdAdapter) {
            // Combined adapters get the whole UnifiedAdParam plus both the banner view and the
            // native helper, rather than a single options object and helper.
            adapterWrapper = new CombinedAdapterWrapper((GfpCombinedAdAdapter) adAdapter,
                    unifiedAdParam,
                    Validate.checkNotNull(bannerAdView),
                    Validate.checkNotNull(nativeAdHelper));
        } else if (adAdapter instanceof GfpNativeSimpleAdAdapter) {
            adapterWrapper = new NativeSimpleAdAdapterWrapper((GfpNativeSimpleAdAdapter) adAdapter,
                    unifiedAdParam.getNativeSimpleAdOptions(),
                    Validate.checkNotNull(nativeSimpleAdHelper));
        } else {
            adapterWrapper = null;
        }

        // Only a recognised adapter is queued and started; any other adapter type leads to
        // releaseAdapter().
        if (adapterWrapper != null) {
            adapterHolder.add(adapterWrapper);
            adapterHolder.start();
        } else {
            releaseAdapter();
        }
    }

    @Override
    public void onAdPrepared() {
        if (api != null) {
            api.onAdDetached();
        }
    }

    @Override
    public void onMediationEvent(AdCallResponse adCallResponse) {
        if (api != null) {
            api.handleResponse(adCallResponse);
        }
    }

    @Override
    public void onAdImpression() {
        if (api != null) {
            api.notifyAdImpression();
        }
    }

    @Override
    public void onAdSizeChanged(GfpBannerAdSize gfpBannerAdSize) {
        if (api != null) {
            api.notifyAdSizeChanged(gfpBannerAdSize);
        }
    }

    @Override
    public void onAdLoaded(GfpAd gfpAd) {
        // The base class is notified before the api check, so it runs even after reset(); ad types
        // other than these three reach only the base class.
        super.onAdLoaded(gfpAd);
        if (api != null) {
            if (gfpAd instanceof GfpBannerAdView) {
                api.notifyBannerAdViewLoaded((GfpBannerAdView) gfpAd);
            } else if (gfpAd instanceof GfpNativeAd) {
                api.notifyNativeAdLoaded((GfpNativeAd) gfpAd);
            } else if (gfpAd instanceof GfpNativeSimpleAd) {
                api.notifyNativeSimpleAdLoaded((GfpNativeSimpleAd) gfpAd);
            }
        }
    }

    @Override
    public void onEvent(MediationEvents.Event event) {
        if (api != null) {
            // Unlike onAdResponse, the event is appended to adResponses directly instead of
            // through the base class, and only while api is set.
            adResponses.add(event);
            api.dispatchRenderEvent(event);
        }
    }

    @Override
    public void onAdRendered() {
        if (api != null) {
            api.notifyAdRendered();
        }
    }

    @Override
    public void onAdSlotClicked(int viewId) {
        if (api != null) {
            api.notifyAdSlotClicked(viewId);
        }
    }

    @Override
    public void onAdClicked() {
        if (api != null) {
            api.notifyAdClicked();
        }
    }

    @Override
    public void onAdError(GfpError error) {
        if (api != null) {
            api.notifyAdError(error);
        }
    }

    @Override
    public void onAdMetaChanged(Map map) {
        if (api != null) {
            api.notifyAdMetaChanged(map);
        }
    }

    @Override
    public void onAdMuted() {
        if (api != null) {
            api.notifyAdMuted();
        }
    }

    @Override
    public void onExpandableAdEvent(ExpandableAdEvent expandableAdEvent) {
        if (api != null) {
            api.notifyExpandableAdEvent(expandableAdEvent);
        }
    }

    @Override
    public void reset() {
        // The base reset runs first; then every reference is dropped, so later callbacks become
        // no-ops and this mediator no longer holds the views or helpers.
        super.reset();
        api = null;
        bannerAdView = null;
        nativeAdHelper = null;
        nativeSimpleAdHelper = null;
    }

    @Override
    public AdType getAdType() {
        // BANNER is reported for every request, whichever adapter type ends up loading.
        return AdType.BANNER;
    }

    @Override
    public long getTimeout() {
        // With api cleared this yields -1, so for example -1 or 0 falls through to the SDK request
        // timeout, while 5000 is returned unchanged.
        long loadTimestamp = api != null ? api.getLoadTimestamp() : -1L;
        // Falls back to the SDK-wide value when the API gives no positive value
        return loadTimestamp > 0 ? loadTimestamp : GfpSdk.getSdkProperties().getAdRequestTimeout();
    }

    @Override
    public void onFailed(GfpError error) {
        // Logging happens even after reset(); only the notification needs api.
        NasLogger.logFormatted(
                TAG3,
                "onFailed: code[%d] subCode[%s] message[%s]",
                error.getCode(),
                error.getSubCode(),
                error.getMessage()
        );
        if (api != null) {
            api.notifyFailedToLoad(error);
        }
    }
}
