/*
 * Bridges a banner adapter to a banner view and to the mediator's listener. attachListener sets
 * the listener and then asks the adapter for an ad using the stored slot parameters. Each adapter
 * callback updates bannerView first and then forwards the event if a listener is still attached.
 * Load errors go to onMediationError so the mediator can try another adapter, while start errors
 * go to the view and to onAdError. destroy also empties the view.
 */
package com.naver.gfpsdk;

import android.view.Gravity;
import android.view.View;

import androidx.annotation.NonNull;

import com.naver.ads.util.ViewUtils;
import com.naver.gfpsdk.internal.MediationEvents;
import com.naver.gfpsdk.internal.MutableAdParam;
import com.naver.gfpsdk.mediation.BannerAdapterListener;
import com.naver.gfpsdk.mediation.GfpBannerAdAdapter;

import java.util.Map;

final class BannerAdapterWrapper extends AdapterWrapper implements BannerAdapterListener {

    public final MutableAdParam adSlot;
    public final GfpBannerAdViewBase bannerView;

    public BannerAdapterWrapper(GfpBannerAdAdapter adapter, MutableAdParam adSlot, GfpBannerAdViewBase bannerView) {
        super(adapter);
        this.adSlot = adSlot;
        this.bannerView = bannerView;
    }

    @Override
    public void onEvent(@NonNull MediationEvents.Event event) {
        // The view receives each event even after destroy has cleared the listener.
        bannerView.handleAdRequest(event);
        if (listener != null) {
            listener.onAdResponse(event);
        }
    }

    @Override
    public void destroy() {
        super.destroy();
        // Removes the adapter's view so a destroyed ad no longer shows inside the banner.
        bannerView.removeAllViews();
    }

    @Override
    public void attachListener(AdEventListener2 listener) {
        // The listener is set before requestAd so that callbacks arriving during the request are
        // forwarded rather than dropped.
        super.attachListener(listener);
        ((GfpBannerAdAdapter) adapter).requestAd(adSlot, this);
    }

    @Override
    public void onAdClicked(@NonNull GfpBannerAdAdapter adapter) {
        bannerView.notifyAdClicked();
        if (listener != null) {
            listener.onAdClicked();
        }
    }

    @Override
    public void onAdImpression(@NonNull GfpBannerAdAdapter adapter) {
        bannerView.notifyImpression();
        if (listener != null) {
            listener.onAdImpression();
        }
    }

    @Override
    public void onAdLoaded(@NonNull GfpBannerAdAdapter adapter, @NonNull View view, @NonNull GfpBannerAdSize adSize) {
        // An Android view can have only one parent, so it is detached from any earlier parent
        // before it is added here.
        ViewUtils.removeFromParent(view);
        bannerView.setGravity(Gravity.CENTER);
        bannerView.addView(view);
        bannerView.notifyLoaded(adSize);
        if (listener != null) {
            // The loaded ad reported to the mediator is the banner view itself, not the adapter's
            // own view.
            listener.onAdLoaded(bannerView);
        }
    }

    @Override
    public void onAdMetaChanged(@NonNull GfpBannerAdAdapter adapter, @NonNull Map extraParams) {
        bannerView.notifyMetaChanged(extraParams);
        if (listener != null) {
            listener.onAdMetaChanged(extraParams);
        }
    }

    @Override
    public void onAdMuted(@NonNull GfpBannerAdAdapter adapter) {
        bannerView.notifyMuted();
        if (listener != null) {
            listener.onAdMuted();
        }
    }

    @Override
    public void onAdRendered(@NonNull GfpBannerAdAdapter adapter) {
        bannerView.notifyRendered();
        if (listener != null) {
            listener.onAdRendered();
        }
    }

    @Override
    public void onAdSizeChanged(@NonNull GfpBannerAdAdapter adapter, @NonNull GfpBannerAdSize adSize) {
        bannerView.notifySizeChanged(adSize);
        if (listener != null) {
            listener.onAdSizeChanged(adSize);
        }
    }

    @Override
    public void onLoadError(@NonNull GfpBannerAdAdapter adapter, @NonNull GfpError error) {
        if (listener != null) {
            listener.onMediationError(error);
        }
    }

    @Override
    public void onStartError(@NonNull GfpBannerAdAdapter adapter, @NonNull GfpError error) {
        bannerView.notifyAdError(error);
        if (listener != null) {
            listener.onAdError(error);
        }
    }
}
