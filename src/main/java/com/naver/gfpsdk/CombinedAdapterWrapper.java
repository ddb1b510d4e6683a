/*
 * Bridges a combined adapter, which can load either a banner view or a native ad, to the
 * mediator's listener. attachListener sets the listener first and then starts the request with the
 * unified slot parameters. Callbacks are forwarded only while a listener is attached. Unlike the
 * banner wrapper, events do not touch bannerView except when a view ad loads. Load errors go to
 * onMediationError so another adapter can be tried, and start errors go to onAdError.
 */
package com.naver.gfpsdk;

import android.view.Gravity;
import android.view.View;

import androidx.annotation.NonNull;

import com.naver.ads.util.ViewUtils;
import com.naver.gfpsdk.internal.MediationEvents;
import com.naver.gfpsdk.internal.UnifiedAdParam;
import com.naver.gfpsdk.mediation.CombinedAdapterListener;
import com.naver.gfpsdk.mediation.GfpCombinedAdAdapter;
import com.naver.gfpsdk.mediation.NativeNormalApi;

class CombinedAdapterWrapper extends AdapterWrapper implements CombinedAdapterListener {

    public final UnifiedAdParam adSlot;
    public final GfpBannerAdViewBase bannerView;
    public final NativeAdWrapper nativeAdWrapper;

    public CombinedAdapterWrapper(
            GfpCombinedAdAdapter adapter,
            UnifiedAdParam adSlot,
            GfpBannerAdViewBase bannerView,
            NativeAdWrapper nativeAdWrapper
    ) {
        super(adapter);
        this.adSlot = adSlot;
        this.bannerView = bannerView;
        this.nativeAdWrapper = nativeAdWrapper;
    }

    @Override
    public void onEvent(@NonNull MediationEvents.Event event) {
        if (listener != null) {
            listener.onAdResponse(event);
        }
    }

    @Override
    public final void destroy() {
        super.destroy();
        bannerView.removeAllViews();
    }

    @Override
    public void attachListener(AdEventListener2 listener) {
        super.attachListener(listener);
        ((GfpCombinedAdAdapter) adapter).requestAd(adSlot, this);
    }

    @Override
    public void onAdClicked(@NonNull GfpCombinedAdAdapter adapter) {
        if (listener != null) {
            listener.onAdClicked();
        }
    }

    @Override
    public void onAdImpression(@NonNull GfpCombinedAdAdapter adapter) {
        if (listener != null) {
            listener.onAdImpression();
        }
    }

    @Override
    public void onAdRendered(@NonNull GfpCombinedAdAdapter adapter) {
        if (listener != null) {
            listener.onAdRendered();
        }
    }

    @Override
    public void onLoadError(@NonNull GfpCombinedAdAdapter adapter, @NonNull GfpError error) {
        if (listener != null) {
            listener.onMediationError(error);
        }
    }

    @Override
    public void onStartError(@NonNull GfpCombinedAdAdapter adapter, @NonNull GfpError error) {
        if (listener != null) {
            listener.onAdError(error);
        }
    }

    @Override
    public void onAdLoaded(@NonNull GfpCombinedAdAdapter adapter, @NonNull View adView, @NonNull GfpBannerAdSize adSize) {
        // Detached from any old parent first, since an Android view cannot be added to a second
        // parent.
        ViewUtils.removeFromParent(adView);
        bannerView.setGravity(Gravity.CENTER);
        bannerView.addView(adView);
        if (listener != null) {
            // The mediator receives bannerView, the container, as the loaded ad.
            listener.onAdLoaded(bannerView);
        }
    }

    @Override
    public void onAdLoaded(@NonNull GfpCombinedAdAdapter adapter, @NonNull NativeNormalApi nativeApi) {
        // A native result reuses the same NativeAdWrapper with its API replaced, and that wrapper
        // is what the mediator sees as the loaded ad.
        nativeAdWrapper.setNativeApi(nativeApi);
        if (listener != null) {
            listener.onAdLoaded(nativeAdWrapper);
        }
    }
}
