/*
 * Connects an NDA rewarded video ad to the GFP rewarded adapter lifecycle. doRequestAd loads a
 * RewardedAd asynchronously. On success, this adapter becomes the ad's error and event listener,
 * and a broadcast receiver is built under a per-load channel id. showAd registers that receiver on
 * the caller's activity and starts FullScreenActivity with the same channel id, so broadcasts
 * about the full-screen screen drive the ad. Ad events become adapter callbacks, and a close
 * event, an error or destroy all run releaseActivity to tear down the ad, the receiver and the
 * activity.
 */
package com.naver.gfpsdk.mediation

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.res.Configuration
import android.os.Build
import android.os.Bundle
import androidx.annotation.VisibleForTesting
import com.naver.ads.NasLogger
import com.naver.ads.deferred.Deferred
import com.naver.ads.util.DeviceUtils
import com.naver.ads.util.Validate
import com.naver.gfpsdk.AdParam
import com.naver.gfpsdk.GfpError
import com.naver.gfpsdk.GfpErrorType
import com.naver.gfpsdk.GfpRewardItem
import com.naver.gfpsdk.internal.Ad
import com.naver.gfpsdk.internal.AdFormat
import com.naver.gfpsdk.internal.AdNetwork
import com.naver.gfpsdk.internal.AdType
import com.naver.gfpsdk.internal.EventTrackerSender
import com.naver.gfpsdk.internal.OmidManager
import com.naver.gfpsdk.internal.VideoAdCommonParam
import com.naver.gfpsdk.internal.mediation.nda.AdEventListener
import com.naver.gfpsdk.internal.mediation.nda.ErrorCodes
import com.naver.gfpsdk.internal.mediation.nda.FullScreenAdListener
import com.naver.gfpsdk.internal.mediation.nda.FullScreenBroadcastReceiver
import com.naver.gfpsdk.internal.mediation.nda.fullscreen.FullScreenActivity
import com.naver.gfpsdk.internal.mediation.nda.fullscreen.RewardedAd
import java.lang.ref.WeakReference

@Provider(
    creativeType = AdFormat.VIDEO,
    productType = AdType.REWARDED,
    renderType = AdNetwork.NDA_VIDEO,
)
internal class NdaRewardedAdapter(
    context: Context,
    adParam: AdParam,
    ad: Ad,
    eventReporter: EventTrackerSender,
    extraParameter: Bundle,
) : GfpRewardedAdAdapter(context, adParam, ad, eventReporter, extraParameter),
    ErrorCodes.ImpressionListener,
    AdEventListener {

    @VisibleForTesting
    internal var fullScreenAd: RewardedAd? = null
    @VisibleForTesting
    internal var receiver: FullScreenBroadcastReceiver? = null
    @VisibleForTesting
    internal var activityRef: WeakReference<Activity>? = null
    @VisibleForTesting
    internal var receiveChannelId: String = ""

    /**
     * A positive adInfo.expireTime is used as is; zero or a negative value yields
     * INVALID_EXPIRE_TIME instead.
     */
    override val expirationDelay: Long
        get() = adInfo.takeIf { it.expireTime > 0 }?.expireTime ?: INVALID_EXPIRE_TIME.toLong()

    /**
     * True only when the delay is positive and the shared adInvalidated flag has been set, so ads
     * with no valid expiry never count as invalidated.
     */
    override val isAdInvalidated: Boolean
        get() = expirationDelay?.let { it > 0 && adInvalidated.get() } ?: false

    /**
     * Becomes true once onDeferredResolved stores the loaded ad; releaseActivity does not reset
     * it.
     */
    override val isLoaded: Boolean
        get() = fullScreenAd != null

    override fun doRequestAd() {
        OmidManager.activate(context)
        // Bundle.getInt returns 0 when "video_adchoice" is absent; the remaining video parameters
        // are read from the same extras bundle.
        val fullScreenAdOption = RewardedAd.FullScreenAdOption(
            extraParameters.getInt("video_adchoice"),
            true,
            VideoAdCommonParam.fromBundle(extraParameters)
        )

        // Only a success callback is attached here, and the result arrives later, so adRequested
        // is reported as soon as the load starts, before adLoaded or adError.
        RewardedAd.loadRewardedAd(adInfo, fullScreenAdOption)
            .addSuccessCallback { deferredResult -> onDeferredResolved(deferredResult) }

        adRequested()
    }

    private fun onDeferredResolved(deferred: Deferred<*>) {
        // A null result fails the check and a result of another type fails the cast; both land in
        // onFailure and are reported as LOAD_PARAM_ERROR.
        runCatching { Validate.checkNotNull(deferred.getResult()) as RewardedAd }
            .onSuccess { rewardedAd ->
                fullScreenAd = rewardedAd
                fullScreenAd?.setAdErrorListener(this@NdaRewardedAdapter)
                fullScreenAd?.setAdEventListener(this@NdaRewardedAdapter)
                // Combines the current time in milliseconds with the ad's hash, giving
                // "<millis>_<hash>". showAd sends the same id to FullScreenActivity, so this
                // receiver matches only broadcasts meant for this ad instance.
                receiveChannelId = "${System.currentTimeMillis()}_${rewardedAd.hashCode()}"
                // Each broadcast from the full-screen activity is forwarded to a single RewardedAd
                // call; all of them do nothing once fullScreenAd is null.
                receiver = FullScreenBroadcastReceiver(object : FullScreenAdListener {
                    override fun onAdDestroyed() {
                        NasLogger.d(TAG, "onAdDestroyed")
                        fullScreenAd?.show()
                    }

                    override fun onAdHidden() {
                        NasLogger.d(TAG, "onAdHidden")
                        fullScreenAd?.onActivityResumed()
                    }

                    override fun onAdReadyToStart() {
                        NasLogger.d(TAG, "onAdReadyToStart")
                        fullScreenAd?.renderView(clickHandler)
                    }

                    override fun onAdShown() {
                        NasLogger.d(TAG, "onAdShown")
                        fullScreenAd?.onActivityPaused()
                    }

                    override fun onConfigurationChanged(newConfig: Configuration?) {
                        NasLogger.d(TAG, "onConfigurationChanged")
                        // A null configuration is ignored.
                        newConfig?.run { fullScreenAd?.onConfigurationChanged(this) }
                    }
                }, receiveChannelId)
                // Reported only after the listeners and the receiver exist, so showAd can rely on
                // both.
                adLoaded()
            }
            .onFailure { deferredException ->
                adError(
                    GfpError.createWithStat(
                        GfpErrorType.LOAD_PARAM_ERROR,
                        "GFP_FAILED_TO_RESOLVE",
                        deferredException.message
                    )
                )
            }
    }

    /**
     * The three server reward verification results are logged and passed to the renderer; they are
     * dropped if no ad or renderer exists.
     */
    override fun onFailedServerRewardVerification(error: GfpError) {
        NasLogger.w(TAG, "onFailedServerRewardVerification(error: $error)")
        fullScreenAd?.fullScreenRenderer?.onFailedServerRewardVerification(error)
    }

    override fun onReceiveErrorServerRewardVerification() {
        NasLogger.w(TAG, "onReceiveErrorServerRewardVerification")
        fullScreenAd?.fullScreenRenderer?.onReceiveErrorServerRewardVerification()
    }

    override fun onSuccessServerRewardVerification() {
        NasLogger.w(TAG, "onSuccessServerRewardVerification")
        fullScreenAd?.fullScreenRenderer?.onSuccessServerRewardVerification()
    }

    /**
     * Can run several times for one ad (close event, error, destroy). Each step is wrapped in
     * runCatching so that one failure does not skip the rest. The finally block always clears the
     * shared RewardedAd activity and the weak reference.
     */
    @VisibleForTesting
    internal fun releaseActivity() {
        runCatching {
            fullScreenAd?.show()
            fullScreenAd?.destroy()
        }
        try {
            runCatching { activityRef?.get()?.unregisterReceiver(receiver) }
            // RewardedAd.activity is shared state held on RewardedAd itself, not on this adapter.
            runCatching { RewardedAd.activity?.finish() }
        } catch (e: Exception) {
            NasLogger.i(
                TAG,
                "Failed to finish activity successfully. (errorMessage: ${e.message})"
            )
        } finally {
            RewardedAd.clearActivity()
            activityRef?.clear()
            activityRef = null
        }
    }

    override fun destroy() {
        super.destroy()
        releaseActivity()
    }

    override fun onAdEvent(adEvent: ErrorCodes) {
        when (adEvent.type) {
            ErrorCodes.LazyRenderErrorCode.AD_CLICKED -> adClicked()
            ErrorCodes.LazyRenderErrorCode.FULL_SCREEN_AD_IMPRESSION -> adViewableImpression()
            ErrorCodes.LazyRenderErrorCode.FULL_SCREEN_AD_START -> adStarted()
            // Server verification is requested before the fixed DEF_REWARD is reported as earned.
            ErrorCodes.LazyRenderErrorCode.FULL_SCREEN_AD_COMPLETE -> {
                requestAdVerification()
                adCompleted(DEF_REWARD)
            }

            // "elapsed_time" arrives as a String. If it is missing, adClosed receives null;
            // non-numeric text makes toLong throw. Teardown happens only after the close has been
            // reported.
            ErrorCodes.LazyRenderErrorCode.FULL_SCREEN_AD_CLOSED -> adClosed((adEvent.params["elapsed_time"] as String?)?.toLong())
                .also {
                    releaseActivity()
                }

            else -> {
                NasLogger.w(TAG, "Do not handle event: ${adEvent.type.name}")
            }
        }
    }

    override fun onAdError(error: GfpError) {
        NasLogger.i(
            TAG,
            "onAdError errorCode: %d, errorSubCode: %s, errorMessage: %s",
            error.errorType.code,
            error.errorSubCode,
            error.errorMessage
        )
        // The error is reported before teardown, so listeners see it while the ad still exists.
        adError(error)
        releaseActivity()
    }

    override fun requestToClose() {
        fullScreenAd?.fullScreenRenderer?.closeAd()
    }

    @SuppressLint("UnspecifiedRegisterReceiverFlag")
    override fun showAd(activity: Activity?): Boolean {
        // The base class checks are applied first; if they reject the show, nothing is registered
        // or started.
        if (!super.showAd(activity)) return false
        // Both a null activity and an already destroyed one fall through to the "Null activity."
        // error below.
        if (activity != null && !activity.isDestroyed) {
            // Held weakly so the adapter does not keep the activity alive; releaseActivity later
            // uses it to unregister the receiver.
            activityRef = WeakReference(activity)
            return runCatching {
                val orientation = DeviceUtils.getScreenOrientation(activity)
                // From Android 13, dynamically registered receivers must declare an export flag;
                // NOT_EXPORTED limits delivery to broadcasts from this app.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    activity.registerReceiver(receiver, receiver?.intentFilter,
                        Context.RECEIVER_NOT_EXPORTED)
                } else {
                    activity.registerReceiver(receiver, receiver?.intentFilter)
                }
                // The channel id is always attached, while the orientation is added only when
                // DeviceUtils returns one.
                val intent = FullScreenActivity.newIntent(activity).apply {
                    putExtra("gfp_receive_channel_id", receiveChannelId)
                    orientation?.run { putExtra("gfp_orientation", this) }
                }
                FullScreenActivity.start(activity, intent)
            }
                .onFailure {
                    adError(
                        GfpError.createWithStat(
                            GfpErrorType.REWARDED_RENDERING_ERROR,
                            "GFP_INTERNAL_ERROR",
                            it.message ?: "Failed to show"
                        )
                    )
                }.isSuccess
        }
        adError(
            GfpError.createWithStat(
                GfpErrorType.REWARDED_RENDERING_ERROR,
                "GFP_INTERNAL_ERROR",
                "Null activity."
            )
        )
        return false
    }

    internal companion object {
        const val TAG = "NdaRewardedAdapter"
        const val KEY_SHOW_CLOSE_BUTTON: String = "show_close_button"
        const val KEY_PREVENT_LEAVE: String = "prevent_leave"
        const val KEY_REWARD_GRANT: String = "reward_grant"
        const val KEY_REWARD_CALLBACK_EXIST: String = "exist_reward_callback"
        /**
         * Fixed reward, type "NDA" with amount 1, that is reported on every completed ad.
         */
        @VisibleForTesting
        internal val DEF_REWARD: GfpRewardItem = GfpRewardItem("NDA", 1)
    }
}
