/*
 * Loads a full-screen rewarded video ad and shows it in a separate full-screen activity.
 * doRequestAd asks the a_2 factory for an ad, registers this adapter as its listener, and builds a
 * broadcast receiver tied to a per-load channel id. showAd registers that receiver on the caller's
 * activity and starts FullScreenActivity with the same id, so callbacks on that channel are
 * forwarded to the loaded ad. Ad events are mapped to base-adapter callbacks, and releaseActivity
 * tears down the receiver, the shown activity and the held references after an error, a close or
 * destroy. A successful load must come before showAd, because only a successful load sets the
 * receiver and channel id.
 */
package com.naver.gfpsdk.provider

import android.app.Activity
import android.content.Context
import android.content.res.Configuration
import android.os.Build
import android.os.Bundle
import com.naver.ads.NasLogger
import com.naver.ads.util.DeviceUtils
import com.naver.ads.util.Validate
import com.naver.gfpsdk.AdParam
import com.naver.gfpsdk.GfpError
import com.naver.gfpsdk.GfpErrorType
import com.naver.gfpsdk.GfpRewardItem
import com.naver.gfpsdk.internal.b
import com.naver.gfpsdk.internal.g
import com.naver.gfpsdk.internal.g1
import com.naver.gfpsdk.internal.j1
import com.naver.gfpsdk.internal.provider.c
import com.naver.gfpsdk.internal.provider.fullscreen.FullScreenActivity
import com.naver.gfpsdk.internal.provider.fullscreen.a_2
import com.naver.gfpsdk.internal.provider.k
import com.naver.gfpsdk.internal.provider.n
import com.naver.gfpsdk.internal.q
import com.naver.gfpsdk.internal.s
import java.lang.ref.WeakReference

@Provider(
    creativeType = q.VIDEO,
    renderType = j1.NDA_VIDEO,
    productType = g1.REWARDED
)
internal class NdaRewardedAdapter(
    context: Context,
    adParam: AdParam,
    ad: b,
    eventReporter: s,
    extraParameter: Bundle
) : GfpRewardedAdAdapter(context, adParam, ad, eventReporter, extraParameter), c.a, com.naver.gfpsdk.internal.provider.b {

    companion object {
        private const val TAG = "NdaRewardedAdapter"
        /**
         * Passed to adCompleted on every FULL_SCREEN_AD_COMPLETE event, always with an amount of
         * 1.
         */
        internal val DEF_REWARD = GfpRewardItem("NDA", 1)
        internal const val KEY_VIDEO_LOAD_TIMEOUT = "video_load_timeout"
        internal const val KEY_SHOW_CLOSE_BUTTON = "show_close_button"

        internal const val KEY_REWARD_GRANT = "reward_grant"

        internal const val KEY_PRIVACY_URL_FROM_WF = "privacy_from_wf"
        internal const val KEY_PRIVACY_IS_NEEDED = "privacy_is_needed"
    }

    /**
     * Set only on a successful load, and isLoaded checks only that it is non-null.
     */
    internal var fullScreenAd: a_2? = null

    /**
     * Built on each successful load, registered in showAd and unregistered in releaseActivity.
     */
    internal var receiver: n? = null

    /**
     * Held weakly so the adapter does not keep the showing activity alive; releaseActivity uses it
     * to unregister the receiver.
     */
    internal var activityRef: WeakReference<Activity>? = null

    /**
     * Joins the load time in millis and the ad's hash code, so millis 1000 and hash 42 give
     * "1000_42"; showAd passes the same value as an intent extra.
     */
    internal var receiveChannelId: String = ""

    override fun destroy() {
        super.destroy()
        releaseActivity()
    }

    override fun doRequestAd() {
        // getInt returns 0 when the key is missing.
        val videoAdchoice = extraParameters.getInt("video_adchoice")
        val factory = a_2.f
        val adInfo: g = this.adInfo
        // The callback runs later, so adRequested below is reported before the load result.
        factory.b(adInfo, videoAdchoice).addCompleteCallback { deferred ->
            runCatching {
                // Any exception here, whether from checkNotNull or from the cast, goes to
                // onFailure and is reported as a LOAD_ERROR.
                Validate.checkNotNull(deferred.result) as a_2
            }.onSuccess { result ->
                fullScreenAd = result
                // Registers this adapter under both listener interfaces, so onAdError and
                // onAdEvent receive the ad's callbacks.
                result.a(this as com.naver.gfpsdk.internal.provider.b)
                result.a(this as c.a)
                receiveChannelId = "${System.currentTimeMillis()}_${result.hashCode()}"
                receiver = n(object : k {
                    override fun onAdReadyToStart() {
                        NasLogger.v(TAG, "onAdReadyToStart")
                        // The click handler is attached only once the ad is ready to start.
                        fullScreenAd?.a(clickHandler)
                    }

                    override fun onAdShown() {
                        NasLogger.v(TAG, "onAdShown")
                        fullScreenAd?.i()
                    }

                    override fun onAdHidden() {
                        NasLogger.v(TAG, "onAdHidden")
                        fullScreenAd?.h()
                    }

                    override fun onAdDestroyed() {
                        NasLogger.v(TAG, "onAdDestroyed")
                        fullScreenAd?.d()
                    }

                    override fun onConfigurationChanged(newConfig: Configuration?) {
                        NasLogger.v(TAG, "onConfigurationChanged")
                        // Null configurations are ignored.
                        newConfig?.let {
                            fullScreenAd?.a(newConfig)
                        }
                    }
                }, receiveChannelId)
                // Called only after fullScreenAd and receiver are set, so isLoaded already returns
                // true.
                adLoaded()
            }.onFailure { throwable ->
                adError(
                    GfpError.invoke(
                        GfpErrorType.LOAD_ERROR,
                        "GFP_FAILED_TO_RESOLVE", throwable.message
                    )
                )
            }
        }
        adRequested()
    }

    override fun isLoaded(): Boolean = fullScreenAd != null

    override fun getExpirationDelay(): Long? = resolveExpirationDelay()

    override fun isAdInvalidated(): Boolean {
        // j is consulted only when a positive expiry delay is configured. Otherwise the ad never
        // counts as invalidated.
        return if (resolveExpirationDelay() > 0) {
            j.get()
        } else false
    }

    override fun onAdError(error: GfpError) {
        NasLogger.w(
            TAG,
            "onAdError errorCode: %d, errorSubCode: %s, errorMessage: %s",
            error.errorType.errorCode,
            error.errorSubCode,
            error.errorMessage
        )
        // After the error is reported, the receiver and the full-screen activity are released.
        adError(error)
        releaseActivity()
    }

    override fun onAdEvent(adEvent: c) {
        when (adEvent.type) {
            c.b.AD_CLICKED -> {
                NasLogger.v(TAG, "adClicked")
                adClicked()
            }
            c.b.FULL_SCREEN_AD_IMPRESSION -> {
                NasLogger.v(TAG, "onAdImpression")
                adViewableImpression()
            }
            c.b.FULL_SCREEN_AD_START -> {
                NasLogger.v(TAG, "onAdStart")
                adStarted()
            }
            c.b.FULL_SCREEN_AD_COMPLETE -> {
                NasLogger.v(TAG, "onAdCompleted")
                adCompleted(DEF_REWARD)
            }
            c.b.FULL_SCREEN_AD_CLOSED -> {
                NasLogger.v(TAG, "AD_CLOSED")
                // A missing elapsed_time gives adClosed(null).
                val elapsedTime = adEvent.a()["elapsed_time"] as String?
                adClosed(elapsedTime?.toLong())
                releaseActivity()
            }
            else -> {
                NasLogger.d(TAG, "Do not handle event - " + adEvent.type.name)
            }
        }
    }

    override fun showAd(activity: Activity?): Boolean {
        // If the base check fails, nothing is registered and no activity is launched.
        if (!super.showAd(activity)) return false
        if (activity != null) {
            activityRef = WeakReference(activity)
            // A failure in registering or launching is reported as REWARDED_RENDERING_ERROR, and
            // the method returns false.
            return runCatching {
                val orientation = DeviceUtils.getActivityInfoOrientation(activity)
                // From API 26 the receiver is registered with RECEIVER_NOT_EXPORTED.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    activity.registerReceiver(
                        receiver, receiver?.a(), Context.RECEIVER_NOT_EXPORTED
                    )
                } else {
                    activity.registerReceiver(receiver, receiver?.a())
                }
                // Builds the launch intent, adds the channel id, adds the orientation only when it
                // is non-null, then starts the activity.
                FullScreenActivity.d.a(activity).also {
                    it.putExtra(
                        "gfp_receive_channel_id", receiveChannelId
                    )
                    orientation?.run {
                        it.putExtra(
                            "gfp_orientation",
                            this
                        )
                    }
                }.run {
                    FullScreenActivity.d.a(activity, this)
                }
            }.onFailure {
                adError(
                    GfpError.invoke(
                        GfpErrorType.REWARDED_RENDERING_ERROR,
                        "GFP_INTERNAL_ERROR",
                        it.message ?: "Failed to show"
                    )
                )
            }.isSuccess
        }

        // Reached only when the activity is null.
        val errorCause = "Null activity."
        adError(
            GfpError.invoke(
                GfpErrorType.REWARDED_RENDERING_ERROR,
                "GFP_INTERNAL_ERROR",
                errorCause
            )
        )
        return false
    }

    internal fun releaseActivity() {
        // A failure in ad teardown is swallowed, so receiver and activity cleanup still runs.
        runCatching {
            fullScreenAd?.d()
        }
        try {
            // Unregistering and finishing share one try, so an exception from unregisterReceiver
            // skips finish. The finally block still clears the references.
            activityRef?.get()?.unregisterReceiver(receiver)
            a_2.f.run {
                a()?.get()?.finish()
            }
        } catch (e: Exception) {
            NasLogger.w(
                TAG,
                "Failed to finish activity successfully. (errorMessage: ${e.message})"
            )
        } finally {
            // 전역 companion object에 Activity 참조가 남지 않도록 WeakReference를 clear() 한다.
            a_2.f.run {
                a()?.clear()
                a(null)
            }
            activityRef?.clear()
            // With the reference gone, a second release does not try to unregister again.
            activityRef = null
        }
    }

    private fun resolveExpirationDelay(): Long {
        // A positive u() is used as the delay. Zero or negative falls back to INVALID_EXPIRE_TIME,
        // e.g. u() = 0 gives INVALID_EXPIRE_TIME.
        return if (adInfo.u() > 0) {
            adInfo.u()
        } else {
            GfpRewardedAdAdapter.INVALID_EXPIRE_TIME
        }
    }

}
