/*
 * Mediates one in-stream video ad for a BaseInStreamAdManager. When the processor reports a loaded
 * adapter, that adapter is wrapped with the request parameters and the manager, and the new
 * wrapper becomes the held adapter and starts listening. Events, failures and log callbacks are
 * forwarded to the manager, and reset drops the manager so later callbacks are ignored.
 */
package com.naver.gfpsdk;

import android.content.Context;

import androidx.annotation.NonNull;

import com.naver.ads.NasLogger;
import com.naver.ads.util.Validate;
import com.naver.gfpsdk.internal.AdRequestParams;
import com.naver.gfpsdk.internal.AdType;
import com.naver.gfpsdk.internal.MediationEvents;
import com.naver.gfpsdk.mediation.GfpAdAdapter;
import com.naver.gfpsdk.mediation.GfpVideoAdAdapter;

final class VideoAdMediator extends AdMediator {

    public static final String TAG4 = "VideoAdMediator";

    public BaseInStreamAdManager adManager;

    public VideoAdMediator(Context context, AdParam adParam, BaseInStreamAdManager adManager) {
        super(context, adParam);
        this.adManager = adManager;
    }

    @Override
    public void onKeyValue(String errorCode, String count) {
        if (adManager != null) {
            adManager.logEventUrlFailure(errorCode, count);
        }
    }

    @Override
    public void onMessage(String viewabilityScript) {
        if (adManager != null) {
            adManager.setEventUrl(viewabilityScript);
        }
    }

    @Override
    public void onAdLoaded(GfpAdAdapter ad) {
        startVideoAdapter((GfpVideoAdAdapter) ad);
    }

    @Override
    public void onEvent(@NonNull MediationEvents.Event event) {
        if (adManager == null) {
            return;
        }
        // Appended directly to adResponses, so these events appear in getResponseInfo; nothing is
        // recorded once reset has cleared adManager.
        adResponses.add(event);
        adManager.logAdState(event);
    }

    @Override
    public void reset() {
        super.reset();
        // After super.reset, clearing the manager turns every forwarding callback in this class
        // into a no-op.
        adManager = null;
    }

    @Override
    public AdType getAdType() {
        return AdType.INSTREAM_VIDEO;
    }

    @Override
    public long getTimeout() {
        // The value is -1 when there is no manager, so the fallback applies. For example, a play
        // time of 5000 is used as is, while 0 or -1 gives the SDK timeout.
        long timeout = adManager != null ? adManager.getPlayTimeMillis() : -1;
        // Falls back to the SDK-wide timeout when the manager provides none.
        return timeout > 0 ? timeout : GfpSdk.getSdkProperties().getTimeoutMillis();
    }

    @Override
    public void onFailed(GfpError error) {
        NasLogger.e(TAG4, "onFailed: code[%d] subCode[%s] message[%s]",
                error.getErrorCode(),
                error.getErrorSubCode(),
                error.getErrorMessage()
        );
        if (adManager != null) {
            adManager.reportLoadError(error);
        }
    }

    public void startVideoAdapter(GfpVideoAdAdapter adapter) {
        // mediationData, cast to AdRequestParams, and adManager are both checked for null, and
        // reset clears both, so this path needs an active request.
        AdapterWrapper adapterWrapper = new InStreamVideoAdapterListener(
                adapter,
                (AdRequestParams) Validate.checkNotNull((AdRequestParams) mediationData),
                (BaseInStreamAdManager) Validate.checkNotNull(adManager)
        );
        // setAdapter destroys any previous wrapper, and startListening then attaches this mediator
        // as the new wrapper's listener.
        adapterHolder.setAdapter(adapterWrapper);
        adapterHolder.startListening();
    }

}
