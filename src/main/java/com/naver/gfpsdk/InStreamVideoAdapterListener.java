/*
 * Bridges a video ad adapter's callbacks to an in-stream ad manager and an optional event
 * listener. Loading begins only when attachListener runs: it stores the listener through the
 * superclass first and then asks the adapter to request the ad with this object as its callback,
 * so the listener is in place before any callback arrives. Playback callbacks (start, pause,
 * resume, skip, complete) go only to the manager. Click, load and start-error callbacks reach both
 * the manager and the listener, while load errors reach only the listener.
 */
package com.naver.gfpsdk;

import com.naver.gfpsdk.internal.AdRequestParams;
import com.naver.gfpsdk.internal.MediationEvents;
import com.naver.gfpsdk.mediation.GfpVideoAdAdapter;
import com.naver.gfpsdk.mediation.VideoAdapterListener;

final class InStreamVideoAdapterListener extends AdapterWrapper implements VideoAdapterListener {

    public final AdRequestParams request;
    public final BaseInStreamAdManager manager;

    public InStreamVideoAdapterListener(GfpVideoAdAdapter adapter, AdRequestParams request, BaseInStreamAdManager manager) {
        super(adapter);
        this.request = request;
        this.manager = manager;
    }

    @Override
    public void onEvent(MediationEvents.Event event) {
        manager.logAdState(event);
        // Each callback reads the inherited listener field once into a local and skips the
        // listener call when it is null, for example before attachListener has run.
        AdEventListener2 listener = this.listener;
        if (listener != null) {
            listener.onAdResponse(event);
        }
    }

    @Override
    public void attachListener(AdEventListener2 listener) {
        super.attachListener(listener);
        ((GfpVideoAdAdapter) adapter).requestAd(request, this);
    }

    @Override
    public void onAdClicked(GfpVideoAdAdapter adapter) {
        manager.notifyAdClicked();
        AdEventListener2 listener = this.listener;
        if (listener != null) {
            listener.onAdClicked();
        }
    }

    @Override
    public void onAdCompleted(GfpVideoAdAdapter adapter) {
        manager.notifyAdCompleted();
    }

    @Override
    public void onAdLoaded(GfpVideoAdAdapter adapter) {
        // The manager gets the adapter's player controller before the listener is told, and the
        // listener receives the manager, not the adapter, as the loaded ad.
        manager.attachPlayerController(adapter.getPlayerController());
        AdEventListener2 listener = this.listener;
        if (listener != null) {
            listener.onAdLoaded(manager);
        }
    }

    @Override
    public void onAdPaused(GfpVideoAdAdapter adapter) {
        manager.notifyAdPaused();
    }

    @Override
    public void onAdResumed(GfpVideoAdAdapter adapter) {
        manager.notifyAdResumed();
    }

    @Override
    public void onAdSkipped(GfpVideoAdAdapter adapter) {
        manager.notifyAdSkipped();
    }

    @Override
    public void onAdStarted(GfpVideoAdAdapter adapter) {
        manager.notifyAdStarted();
    }

    @Override
    public void onLoadError(GfpVideoAdAdapter adapter, GfpError error) {
        AdEventListener2 listener = this.listener;
        if (listener != null) {
            listener.onMediationError(error);
        }
    }

    @Override
    public void onStartError(GfpVideoAdAdapter adapter, GfpError error) {
        manager.reportAdError(error);
        AdEventListener2 listener = this.listener;
        if (listener != null) {
            listener.onAdError(error);
        }
    }
}
