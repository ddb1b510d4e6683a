/*
 * Bridges a native ad adapter to the mediator's listener. attachListener sets the listener and
 * then starts the request with the slot parameters. Each callback is forwarded only while a
 * listener is attached, and destroy ends that by clearing it. Load errors become onMediationError,
 * letting the mediator move to another adapter, and start errors become onAdError.
 */
package com.naver.gfpsdk;

import androidx.annotation.NonNull;

import com.naver.gfpsdk.internal.MediationEvents;
import com.naver.gfpsdk.internal.NativeAdMutableParam;
import com.naver.gfpsdk.mediation.GfpNativeAdAdapter;
import com.naver.gfpsdk.mediation.NativeAdapterListener;
import com.naver.gfpsdk.mediation.NativeNormalApi;

final class NativeAdAdapterWrapper extends AdapterWrapper implements NativeAdapterListener {

    public final NativeAdMutableParam adSlot;
    public final NativeAdWrapper nativeAdWrapper;

    public NativeAdAdapterWrapper(GfpNativeAdAdapter adapter, NativeAdMutableParam adSlot, NativeAdWrapper nativeAdWrapper) {
        super(adapter);
        this.adSlot = adSlot;
        this.nativeAdWrapper = nativeAdWrapper;
    }

    @Override
    public void onEvent(@NonNull MediationEvents.Event event) {
        if (listener != null) {
            listener.onAdResponse(event);
        }
    }

    @Override
    public void attachListener(AdEventListener2 listener) {
        // Setting the listener first means callbacks made during requestAd are forwarded rather
        // than dropped.
        super.attachListener(listener);
        ((GfpNativeAdAdapter) adapter).requestAd(adSlot, this);
    }

    @Override
    public void onAdClicked(@NonNull GfpNativeAdAdapter adapter) {
        if (listener != null) {
            listener.onAdClicked();
        }
    }

    @Override
    public void onAdImpression(@NonNull GfpNativeAdAdapter adapter) {
        if (listener != null) {
            listener.onAdImpression();
        }
    }

    @Override
    public void onAdLoaded(@NonNull GfpNativeAdAdapter adapter, @NonNull NativeNormalApi nativeNormalApi) {
        // The API is stored before the listener is told, so the NativeAdWrapper it receives
        // already returns the new ad's assets.
        nativeAdWrapper.setNativeApi(nativeNormalApi);
        if (listener != null) {
            listener.onAdLoaded(nativeAdWrapper);
        }
    }

    @Override
    public void onAdMuted(@NonNull GfpNativeAdAdapter adapter) {
        if (listener != null) {
            listener.onAdMuted();
        }
    }

    @Override
    public void onAdRendered(@NonNull GfpNativeAdAdapter adapter) {
        if (listener != null) {
            listener.onAdRendered();
        }
    }

    @Override
    public void onAdSlotClicked(@NonNull GfpNativeAdAdapter adapter, int imageId) {
        if (listener != null) {
            listener.onAdSlotClicked(imageId);
        }
    }

    @Override
    public void onLoadError(@NonNull GfpNativeAdAdapter adapter, @NonNull GfpError error) {
        // Routed as a mediation error rather than onAdError, so the mediator releases this adapter
        // and asks for the next.
        if (listener != null) {
            listener.onMediationError(error);
        }
    }

    @Override
    public void onStartError(@NonNull GfpNativeAdAdapter adapter, @NonNull GfpError error) {
        if (listener != null) {
            listener.onAdError(error);
        }
    }

}
