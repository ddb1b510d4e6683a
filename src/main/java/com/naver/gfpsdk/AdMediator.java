/*
 * Base for mediators that run one ad request through a MediationProcessor and keep the chosen
 * adapter in an AdapterHolder. requestMediation starts the processor with this object as its
 * listener. Adapter wrappers report back through the AdEventListener2 callbacks: onAdResponse
 * records events for getResponseInfo, and onMediationError or onLoadError drop the adapter and ask
 * the processor for the next one. onAdError2 ends the attempt by calling the subclass's onFailed
 * and then reset. Subclasses supply the ad type, the timeout and the failure handling.
 */
package com.naver.gfpsdk;

import android.content.Context;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.naver.ads.NasLogger;
import com.naver.gfpsdk.internal.AdType;
import com.naver.gfpsdk.internal.AnalyticsListener;
import com.naver.gfpsdk.internal.InternalGfpSdk;
import com.naver.gfpsdk.internal.MediationAdListener;
import com.naver.gfpsdk.internal.MediationEvents;
import com.naver.gfpsdk.internal.MediationProcessor;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

abstract class AdMediator implements MediationAdListener, AnalyticsListener, AdEventListener2 {

    public static final String TAG = "AdMediator";

    protected final Context context;
    protected final AdParam adParam;
    protected final MediationProcessor mediator;
    protected final AdapterHolder adapterHolder;

    /**
     * Events for the current request; cleared by each requestMediation and read by
     * getResponseInfo.
     */
    protected final List<MediationEvents.Event> adResponses;

    /**
     * Request-specific data from requestMediation, kept until reset sets it back to null.
     */
    @Nullable
    protected Object mediationData;

    public AdMediator(Context context, AdParam adParam) {
        if (!InternalGfpSdk.isStarted()) {
            GfpSdk.initialize(context);
        }
        this.context = context;
        this.adParam = adParam;
        this.mediator = new MediationProcessor<>(context, adParam);
        this.adapterHolder = new AdapterHolder(this);
        this.adResponses = new ArrayList<>();
    }

    @Override
    @CallSuper
    public void onAdResponse(@NonNull MediationEvents.Event adResponse) {
        adResponses.add(adResponse);
    }

    @CallSuper
    @Override
    public void onAdLoaded(GfpAd ad) {
        // Once an ad has loaded, the processor drops its remaining candidates and its request
        // timeout is cancelled.
        mediator.clearAds();
        mediator.cancelRequestTimeout();
    }

    @Override
    public final void onLoadError(@NonNull GfpError error) {
        NasLogger.w(TAG, "onErrorDuringAdapterPick: code[%d] subCode[%s] message[%s]",
                error.getErrorCode(),
                error.getErrorSubCode(),
                error.getErrorMessage()
        );
        releaseAdapter();
    }

    @CallSuper
    @Override
    public void onMediationError(@NonNull GfpError error) {
        releaseAdapter();
    }

    @Override
    public final void onAdError2(@NonNull GfpError error) {
        NasLogger.e(TAG, "onFailedToMediate: code[%d] subCode[%s] message[%s]",
                error.getErrorCode(),
                error.getErrorSubCode(),
                error.getErrorMessage()
        );
        // onFailed runs before reset so the subclass still has its state, such as mediationData or
        // VideoAdMediator's adManager, while it handles the failure.
        onFailed(error);
        reset();
    }

    public abstract AdType getAdType();

    public abstract long getTimeout();

    public abstract void onFailed(GfpError error);

    public final String getProviderName() {
        return adapterHolder.getProviderName();
    }

    @CallSuper
    public void requestMediation(Set adProviders, @Nullable Object mediationData) {
        // Clearing first keeps events from an earlier request out of this request's response info.
        adResponses.clear();
        this.mediationData = mediationData;
        mediator.setMediationLogListener(this);
        mediator.request(getAdType(), adProviders, getTimeout(), this);
    }

    public final GfpResponseInfo getResponseInfo() {
        GfpResponseInfo responseInfo = new GfpResponseInfo();
        for (MediationEvents.Event event : adResponses) {
            // Events that are null or have no name are skipped; for example, three recorded events
            // with one null name give two in the result.
            if (event != null && event.getName() != null) {
                responseInfo.addEvent(event);
            }
        }
        return responseInfo;
    }

    // Drops the current adapter and lets the processor move on to the next one.
    public final void releaseAdapter() {
        adapterHolder.release();
        mediator.loadAdsOrFail();
    }

    @Nullable
    public final AdContextInfo getAdContextInfo() {
        return adapterHolder.getAdContextInfo();
    }

    @CallSuper
    public void reset() {
        // Unlike releaseAdapter, reset never calls loadAdsOrFail, so no further adapter is tried
        // after it.
        mediator.cancel();
        adapterHolder.release();
        mediationData = null;
    }
}
