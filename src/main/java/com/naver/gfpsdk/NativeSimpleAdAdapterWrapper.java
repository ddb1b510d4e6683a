/*
 * Bridges a simple native ad adapter to the mediator's listener. attachListener sets the listener
 * before requestAd starts the load with the slot parameters, so callbacks from the request find
 * it. A loaded result is stored in a single NativeSimpleAdWrapper, which is then reported as the
 * ad. Other callbacks, including expandable ad events, are forwarded only while a listener is
 * attached. Load errors become onMediationError so another adapter can be tried, and start errors
 * become onAdError.
 */
package com.naver.gfpsdk;

import androidx.annotation.NonNull;

import com.naver.gfpsdk.internal.MediationEvents;
import com.naver.gfpsdk.internal.NativeSimpleAdMutableParam;
import com.naver.gfpsdk.mediation.GfpNativeSimpleAdAdapter;
import com.naver.gfpsdk.mediation.NativeSimpleAdapterListener;
import com.naver.gfpsdk.mediation.NativeSimpleApi;

final class NativeSimpleAdAdapterWrapper extends AdapterWrapper implements NativeSimpleAdapterListener {

    public final NativeSimpleAdMutableParam adSlot;
    public final NativeSimpleAdWrapper nativeSimpleAdWrapper;

    public NativeSimpleAdAdapterWrapper(GfpNativeSimpleAdAdapter adapter, NativeSimpleAdMutableParam adSlot, NativeSimpleAdWrapper nativeSimpleAdWrapper) {
        super(adapter);
        this.adSlot = adSlot;
        this.nativeSimpleAdWrapper = nativeSimpleAdWrapper;
    }

    @Override
    public void onEvent(@NonNull MediationEvents.Event event) {
        if (listener != null) {
            listener.onAdResponse(event);
        }
    }

    @Override
    public void attachListener(AdEventListener2 listener) {
        super.attachListener(listener);
        ((GfpNativeSimpleAdAdapter) adapter).requestAd(adSlot, this);
    }

    @Override
    public void onAdClicked(@NonNull GfpNativeSimpleAdAdapter adapter) {
        if (listener != null) {
            listener.onAdClicked();
        }
    }

    @Override
    public void onAdImpression(@NonNull GfpNativeSimpleAdAdapter adapter) {
        if (listener != null) {
            listener.onAdImpression();
        }
    }

    @Override
    public void onAdLoaded(@NonNull GfpNativeSimpleAdAdapter adapter, @NonNull NativeSimpleApi nativeSimpleApi) {
        // Stored first, so the wrapper the listener receives already reads from the new API.
        nativeSimpleAdWrapper.setNativeSimpleApi(nativeSimpleApi);
        if (listener != null) {
            listener.onAdLoaded(nativeSimpleAdWrapper);
        }
    }

    @Override
    public void onAdMuted(@NonNull GfpNativeSimpleAdAdapter adapter) {
        if (listener != null) {
            listener.onAdMuted();
        }
    }

    @Override
    public void onAdRendered(@NonNull GfpNativeSimpleAdAdapter adapter) {
        if (listener != null) {
            listener.onAdRendered();
        }
    }

    @Override
    public void onExpandableAdEvent(@NonNull GfpNativeSimpleAdAdapter adapter, @NonNull ExpandableAdEvent expandableEvent) {
        if (listener != null) {
            // Passed through as received; AdMediator keeps the interface default, so the event is
            // ignored unless a subclass overrides it.
            listener.onExpandableAdEvent(expandableEvent);
        }
    }

    @Override
    public void onLoadError(@NonNull GfpNativeSimpleAdAdapter adapter, @NonNull GfpError error) {
        // A load failure counts as a mediation error: AdMediator releases this adapter and asks
        // the processor for the next one.
        if (listener != null) {
            listener.onMediationError(error);
        }
    }

    @Override
    public void onStartError(@NonNull GfpNativeSimpleAdAdapter adapter, @NonNull GfpError error) {
        if (listener != null) {
            listener.onAdError(error);
        }
    }

}
