package com.naver.gfpsdk;

import android.content.Context;
import android.widget.RelativeLayout;

import androidx.annotation.IntRange;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.naver.ads.NasLogger;
import com.naver.ads.util.Validate;
import com.naver.gfpsdk.internal.AdapterRegistry;
import com.naver.gfpsdk.internal.EventListener;
import com.naver.gfpsdk.internal.LogSink;
import com.naver.gfpsdk.internal.MediationEvents;
import com.naver.gfpsdk.internal.MutableAdParam;

import java.util.Map;

/**
 * Base class for banner views. Banner views can mediate display advertisements.
 */
public abstract class GfpBannerAdViewBase extends RelativeLayout implements GfpBannerAd {
    public static final String TAG = "GfpBannerAdViewBase";

    public AdParam adParam;

    public EventListener loadHandler;

    public LogSink trackingHandler;

    public GfpBannerAdSize bannerAdSize;

    public long timeoutMillis;

    public GfpBannerAdOptions bannerAdOptions;

    /**
     * Mediator that loads the banner ad for this view.
     */
    public AdMediator adMediator;

    public BannerAdListener adListener;

    /**
     * Once true, load() is rejected. Nothing in this class sets it back to false.
     */
    public boolean destroyed = false;

    /**
     * Constructs a new BannerAdViewBase.
     *
     * @param context the context of the {@link GfpBannerAdViewBase}.
     */
    public GfpBannerAdViewBase(Context context, AdParam param) {
        super(context);
        this.adParam = param;
    }

    public GfpBannerAdViewBase(Context context, AdParam param, UnifiedAdMediator mediator) {
        this(context, param);
        this.adMediator = mediator;
    }

    /**
     * Destroys the {@link GfpBannerAdViewBase}. Once destroy {@code BannerAdViewBase} is useless.
     */
    public void destroy() {
        // Listeners and handlers are cleared before the mediator is released. From then on every
        // notify, handleAdRequest and send method finds null and does nothing.
        this.destroyed = true;

        // release handlers and listener
        this.trackingHandler = null;
        this.loadHandler = null;
        this.adListener = null;

        releaseMediator();
    }

    /**
     * Returns the ad context info of the current mediator, or null if there is none.
     */
    @Nullable
    public AdContextInfo getAdContextInfo() {
        if (adMediator != null) {
            return adMediator.getAdContextInfo();
        }
        return null;
    }

    // <editor-fold desc="Delegate set Listener, Config methods">
    /**
     * Loads an ad with the current ad param.
     */
    public void load() {
        // Availability is checked before the destroyed state. The previous mediator is reset, and
        // the size cleared, before the new request starts.
        checkMethodAvailability();
        Validate.checkState(!isDestroyed(), "Cannot load ad after destroy. (it is no longer available)");
        releaseMediator();

        final AdMediator mediator = new BannerAdMediator(getContext(), adParam, this);
        mediator.requestMediation(AdapterRegistry.bannerAdAdapters, getMutableParam());
        // Assigned only after requestMediation returns. Until then adMediator is null, so
        // getResponseInfo(), getAdContextInfo() and getAdProviderName() return null.
        adMediator = mediator;
    }

    public void releaseMediator() {
        // The size belongs to the released ad, so it is cleared together with the mediator.
        this.bannerAdSize = null;
        if (adMediator != null) {
            adMediator.reset();
        }
        this.adMediator = null;
    }

    /**
     * Get banner ad size
     *
     * @return banner ad size
     */
    @Override
    public GfpBannerAdSize getBannerAdSize() {
        return bannerAdSize;
    }

    /**
     * Returns the timeout milliseconds.
     */
    public long getTimeoutMillis() {
        return timeoutMillis;
    }

    /**
     * A non-positive value makes BannerAdMediator fall back to the SDK default banner timeout.
     * Read when the mediator asks for it during loading.
     */
    public void setTimeoutMillis(@IntRange long timeoutMillis) {
        checkMethodAvailability();
        this.timeoutMillis = timeoutMillis;
    }

    /**
     * Utility function for getting the mutable AdParam object of the parameters set for the BannerAdView.
     */
    @NonNull
    public abstract MutableAdParam getMutableParam();

    /**
     * Returns the response info of the current mediator, or null if there is none.
     */
    public GfpResponseInfo getResponseInfo() {
        if (adMediator != null) {
            return adMediator.getResponseInfo();
        }
        return null;
    }

    public void setAdListener(BannerAdListener listener) {
        checkMethodAvailability();
        this.adListener = listener;
    }
    // </editor-fold>

    /**
     * Throws if this view was loaded through GfpAdLoader.
     */
    private void checkMethodAvailability() {
        // "Directly" means the mediator is null or a BannerAdMediator. A view given another
        // mediator, such as a UnifiedAdMediator through the three-argument constructor, throws
        // here from load() and every setter.
        if (isLoadedDirectly()) {
            return;
        }
        throw new UnsupportedOperationException("Method not available in GfpBannerAdView loaded through GfpAdLoader.");
    }

    /**
     * Gets whether the BannerAd was loaded directly or loaded through the GfpAdLoader class.
     *
     * @return false if loaded by GfpAdLoader
     */
    public final boolean isLoadedDirectly() {
        return adMediator instanceof BannerAdMediator || adMediator == null;
    }

    // <editor-fold desc="Ad Event Listener Notify Functions">
    public void notifyLoaded(GfpBannerAdSize bannerAdSize) {
        // Stored before the callback so getBannerAdSize() inside onAdLoaded already returns the
        // new size.
        this.bannerAdSize = bannerAdSize;

        if (adListener != null) {
            adListener.onAdLoaded(this);
        }
    }

    /**
     * Load failures and later ad errors both reach onError; only the log text differs.
     */
    public void notifyLoadFailed(GfpError error) {
        NasLogger.log(TAG, "failedToLoad: code[%d] subCode[%s] message[%s]",
                error.getErrorCode(), error.getErrorSubCode(), error.getErrorMessage());

        if (adListener != null) {
            adListener.onError(this, error);
        }
    }

    public void notifyAdError(GfpError error) {
        NasLogger.log(TAG, "adError: code[%d] subCode[%s] message[%s]",
                error.getErrorCode(), error.getErrorSubCode(), error.getErrorMessage());

        if (adListener != null) {
            adListener.onError(this, error);
        }
    }

    public void notifyRendered() {
        if (adListener != null) {
            adListener.onAdRendered(this);
        }
    }

    public void notifyMuted() {
        if (adListener != null) {
            adListener.onAdMuted(this);
        }
    }

    public void notifySizeChanged(GfpBannerAdSize bannerAdSize) {
        // Stored before the callback so getBannerAdSize() inside onAdSizeChanged returns the new
        // size.
        this.bannerAdSize = bannerAdSize;
        if (adListener != null) {
            adListener.onAdSizeChanged(this);
        }
    }

    public void notifyAdClicked() {
        if (adListener != null) {
            adListener.onAdClicked(this);
        }
    }

    public void notifyImpression() {
        if (adListener != null) {
            adListener.onAdImpression(this);
        }
    }

    public void notifyMetaChanged(Map meta) {
        if (adListener != null) {
            adListener.onAdMetaChanged(this, meta);
        }
    }

    /**
     * Sends a mediation event to the loadHandler.
     *
     * @param event mediation event.
     */
    public void handleAdRequest(MediationEvents.Event event) {
        // loadHandler is null after destroy(), so mediation events arriving late are dropped.
        if (loadHandler != null) {
            loadHandler.onEvent(event);
        }
    }

    /**
     * Sends an event occurred in SDK via message form.
     *
     * @param message message
     */
    public void sendEvent(String message) {
        if (trackingHandler != null) {
            trackingHandler.logMessage(message);
        }
    }

    /**
     * Sends an event occurred in SDK via key-value form.
     *
     * @param key   key
     * @param value value
     */
    public void sendLogEvent(String key, String value) {
        if (trackingHandler != null) {
            trackingHandler.logKeyValue(key, value);
        }
    }
    // </editor-fold>

    // <editor-fold desc="Banner Field">
    public AdParam getAdParam() {
        return adParam;
    }

    public boolean isDestroyed() {
        return destroyed;
    }

    public void setAdParam(@NonNull AdParam param) {
        // Takes effect on the next load(); a mediator already running was constructed with the
        // previous param.
        checkMethodAvailability();
        this.adParam = param;
    }

    public void setBannerAdOptions(@NonNull GfpBannerAdOptions bannerAdOptions) {
        checkMethodAvailability();
        this.bannerAdOptions = bannerAdOptions;
    }

    public GfpBannerAdOptions getBannerAdOptions() {
        // Created lazily with FIXED layout, so this getter never returns null.
        if (bannerAdOptions == null) {
            bannerAdOptions = new GfpBannerAdOptions.Builder()
                    .setLayoutType(BannerViewLayoutType.FIXED).build();
        }
        return bannerAdOptions;
    }

    /**
     * Returns the provider name of the current mediator, or null if there is none.
     */
    public String getAdProviderName() {
        if (adMediator != null) {
            return adMediator.getProviderName();
        }
        return null;
    }
    // </editor-fold>
}
