/*
 * Loads a rewarded video ad from the VAST markup in an AdInfo and renders it full screen into an
 * Activity held by a process-wide weak reference. loadRewardedAd runs fetchRewardedAd on a
 * background executor, which blocks on loadVastAd. loadVastAd sends a VideoAdsRequest whose extras
 * come from buildVideoBundle, and VastResponseListener completes the pending Deferred with a
 * ResolvedAd3. The companion's activityRef and loadingFlag are shared by every instance.
 * bindActivity must run before renderView, which reports an error when no live Activity is bound.
 */
package com.naver.gfpsdk.internal.mediation.nda.fullscreen

import android.app.Activity
import android.content.Context
import android.content.res.Configuration
import android.os.Bundle
import android.widget.FrameLayout

import androidx.annotation.VisibleForTesting

import com.naver.ads.deferred.Deferred
import com.naver.ads.deferred.DeferredCompletionSource
import com.naver.ads.deferred.Deferrer
import com.naver.ads.util.ClickHandler
import com.naver.ads.util.Validate
import com.naver.ads.video.VastRequestSource
import com.naver.ads.video.VideoAdsRequest
import com.naver.gfpsdk.GfpError
import com.naver.gfpsdk.GfpErrorType
import com.naver.gfpsdk.GfpSdk
import com.naver.gfpsdk.internal.AdElement
import com.naver.gfpsdk.internal.AdInfo
import com.naver.gfpsdk.internal.AdRequest
import com.naver.gfpsdk.internal.RequestListener2
import com.naver.gfpsdk.internal.ResourceResponse
import com.naver.gfpsdk.internal.VideoAdCommonParam
import com.naver.gfpsdk.internal.mediation.nda.BaseAdRenderer
import com.naver.gfpsdk.internal.mediation.nda.BaseMediationAd
import com.naver.gfpsdk.internal.mediation.nda.ContainerAsset
import com.naver.gfpsdk.internal.mediation.nda.FullScreenRenderingOptions
import com.naver.gfpsdk.internal.mediation.nda.MarkupAdRenderer
import com.naver.gfpsdk.internal.mediation.nda.NdaMediaView
import com.naver.gfpsdk.internal.mediation.nda.RenderingOptions
import com.naver.gfpsdk.internal.mediation.nda.ResolvedAd2
import com.naver.gfpsdk.internal.mediation.nda.ResolvedAd3
import com.naver.gfpsdk.mediation.nda.R

import java.lang.ref.WeakReference
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Manages display of rewarded ads (video and markup).
 *
 * ### DO
 * - Use [loadRewardedAd] to fetch ads.
 * - Manage Activity lifecycle using [bindActivity] and [clearActivity].
 *
 * ### Lifecycle & Activity
 * - [show] retrieves [FullScreenVideoRenderer] from [getFullScreenRenderer] and destroys it.
 * - [onActivityResumed] and [onActivityPaused] use [pauseAd] and [resumeAd] to manage renderer state.
 *
 * ### Problem prevention
 * - If the Activity is destroyed or finishing, the ad will fail.
 * - Only the latest Activity is kept.
 */
class RewardedAd internal constructor(
    resolvedAd: ResolvedAd2,
    renderer: BaseAdRenderer<out RenderingOptions>,
    @get:VisibleForTesting
    val fullScreenType: FullScreenType,
) : BaseMediationAd<RenderingOptions>(resolvedAd) {
    /**
     * Casts the out-projected renderer to the invariant type so that super.render can be handed
     * plain RenderingOptions. The cast is unchecked.
     */
    override val renderer = renderer as BaseAdRenderer<RenderingOptions>

    /**
     * Uses as?, so any renderer that is not a FullScreenVideoRenderer yields null, and every
     * lifecycle forwarder below then does nothing.
     */
    fun getFullScreenRenderer(): FullScreenVideoRenderer? {
        return renderer as? FullScreenVideoRenderer
    }

    /**
     * Show AD.
     *
     */
    fun show() {
        getFullScreenRenderer()?.destroyRenderer()
    }

    /**
     * Activity onResume
     */
    fun onActivityResumed() {
        getFullScreenRenderer()?.pauseAd()
    }

    /**
     * Activity onPause
     */
    fun onActivityPaused() {
        getFullScreenRenderer()?.resumeAd()
    }

    /**
     * Forwards the new Configuration only to a FullScreenVideoRenderer.
     */
    fun onConfigurationChanged(newConfig: Configuration) {
        getFullScreenRenderer()?.dispatchConfigurationChanged(newConfig)
    }

    override fun render(context: Context, renderingOptions: RenderingOptions) {
        // REWARD_VIDEO takes the video options and any other type takes the markup options. A
        // renderingOptions that is not a FullScreenRenderingOptions throws ClassCastException.
        val options = when (fullScreenType) {
            FullScreenType.REWARD_VIDEO ->
                (renderingOptions as FullScreenRenderingOptions).videoRenderingOptions
            else ->
                (renderingOptions as FullScreenRenderingOptions).markupRenderingOptions
        }

        super.render(context, options)
    }

    /**
     * Inflates the full-screen layout into the bound Activity and renders into its NdaMediaView.
     * Every exception from inflating, rendering or attaching views is caught and reported as
     * REWARDED_RENDERING_ERROR, carrying the exception's message.
     */
    fun renderView(clickHandler: ClickHandler) {
        // getActivity drops the binding and returns null when the Activity is gone, destroyed or
        // finishing, which leads to the else branch.
        val activity = getActivity()

        if (activity != null) {
            runCatching {
                activity.setContentView(R.layout.gfp__ad__fullscreen_ad_activity)
                val mediaView = activity.findViewById<NdaMediaView>(R.id.gfp__ad__fullscreen_ad_media_view)
                val renderingOptions = FullScreenRenderingOptions(clickHandler, mediaView)
                // renderingOptions will be passed inside renderer
                render(activity, renderingOptions)

                // Markup ads also need the renderer controller's web view container added to the
                // layout's FrameLayout. A failed cast or addView here lands in onFailure.
                if (fullScreenType == FullScreenType.REWARD_MARKUP) {
                    val container =
                        activity.findViewById<FrameLayout>(R.id.gfp__ad__fullscreen_ad_container)
                    val adWebViewContainer =
                        (renderer as MarkupAdRenderer).let {
                            it.controller?.adWebViewContainer
                        }
                    container.addView(adWebViewContainer)
                }
            }.onFailure { e ->
                getAdErrorListener()?.onAdError(
                    GfpError.create(
                        GfpErrorType.REWARDED_RENDERING_ERROR,
                        "GFP_INTERNAL_ERROR",
                        e.message
                    )
                )
            }
        } else {
            getAdErrorListener()?.onAdError(
                GfpError.create(
                    GfpErrorType.REWARDED_RENDERING_ERROR,
                    "GFP_INTERNAL_ERROR",
                    "Activity is null, destroyed, or finishing"
                )
            )
        }
    }

    companion object {
        const val ELAPSED_TIME_KEY = "elapsed_time"

        @VisibleForTesting
        @Volatile
        var activityRef: WeakReference<Activity>? = null

        /**
         * Set back to false once a rewarded ad has been resolved.
         */
        val loadingFlag = AtomicBoolean(false)

        /**
         * Clears the referent before nulling the field, so any other holder of the same
         * WeakReference also stops seeing the Activity.
         */
        @JvmStatic
        @Synchronized
        fun clearActivity() {
            activityRef?.clear()
            activityRef = null
        }

        @JvmStatic
        @Synchronized
        fun bindActivity(activity: Activity) {
            clearActivity()
            activityRef = WeakReference(activity)
        }

        @JvmStatic
        fun getActivity(): Activity? {
            return if (isActivityAlive()) {
                activityRef?.get()
            } else {
                clearActivity()
                null
            }
        }

        @JvmStatic
        fun isActivityAlive(): Boolean {
            val activity = activityRef?.get()
            // Counts as alive only if the referent is still reachable and is neither destroyed nor
            // finishing.
            return activity != null && !activity.isDestroyed && !activity.isFinishing
        }

        @JvmStatic
        fun loadVastAd(
            adm: String,
            adInfo: AdInfo,
            fullScreenAdOption: FullScreenAdOption,
        ): Deferred<ResolvedAd2> {
            // A non-positive request timeout falls back to 5000 ms. For example, 0 gives 5000L and
            // 3000 gives 3000L.
            val requestTimeout = if (adInfo.requestTimeout > 0) adInfo.requestTimeout else 5000L
            // The adm string is sent as inline VAST XML rather than as a URL.
            val source = VastRequestSource.XmlSource(adm)
            val useOmSdk = GfpSdk.getSdkProperties().useOmSdk
            val maxRedirection = fullScreenAdOption.videoAdCommonParam.maxRedirection
            val androidVideoAdsRequest =
                VideoAdsRequest(
                    source,
                    true,
                    useOmSdk,
                    false,
                    maxRedirection,
                    requestTimeout,
                    false,
                    extras = buildVideoBundle(adInfo, fullScreenAdOption),
                )
            val vastRequest = AdRequest(videoAdsRequests = listOf(androidVideoAdsRequest))
            val completionSource = DeferredCompletionSource<ResolvedAd2>()
            // The result reaches VastResponseListener, which completes or fails completionSource.
            // The returned task stays pending until that happens.
            AdRequest.VastRequestManager.execute(vastRequest, VastResponseListener(adInfo, completionSource, vastRequest))

            return completionSource.task
        }

        /**
         * Load advertisement based on Ad type.
         */
        @JvmStatic
        fun loadRewardedAd(
            adInfo: AdInfo,
            fullScreenAdOption: FullScreenAdOption,
        ): Deferred<RewardedAd> {
            // Runs on Deferrer's default executor because fetchRewardedAd blocks on
            // Deferrer.await.
            return Deferrer.submitToDefault {
                fetchRewardedAd(
                    adInfo,
                    fullScreenAdOption,
                )
            }
        }

        private fun fetchRewardedAd(
            adInfo: AdInfo,
            fullScreenAdOption: FullScreenAdOption
        ): RewardedAd {
            // Leading and trailing whitespace is trimmed, so an adm made only of whitespace is
            // rejected before any request is sent.
            val vast = adInfo.adm.trim()
            Validate.checkNotBlank(vast, "Ad info(VAST) is blank.")
            val resolvedAd = Validate.checkNotNull(Deferrer.await(loadVastAd(vast, adInfo, fullScreenAdOption)))

            // Reached only after await returns a result. An exception from the load skips this
            // reset.
            loadingFlag.set(false)

            // Requires isRewardAd and a VIDEO media type. VastResponseListener always builds VIDEO
            // ads, so for ads loaded here only the isRewardAd check can fail.
            if (fullScreenAdOption.isRewardAd.not() ||
                resolvedAd.mediaType != AdElement.MediaType.VIDEO
            ) {
                throw IllegalArgumentException("Invalid full screen type on Rewarded AD.")
            }

            // Ads built by this path always get REWARD_VIDEO and a FullScreenVideoRenderer, so
            // getFullScreenRenderer returns non-null for them.
            val fullScreenType = FullScreenType.REWARD_VIDEO
            val renderer =
                FullScreenVideoRenderer(
                    resolvedAd,
                    fullScreenType
                )
            return RewardedAd(resolvedAd, renderer, fullScreenType)
        }

        @VisibleForTesting
        fun buildVideoBundle(
            adInfo: AdInfo,
            fullScreenAdOption: FullScreenAdOption,
        ): Bundle {
            // The reward keys are written only when isRewardAd is true and adInfo.rewardVideo is
            // non-null. The remaining keys are written in every case.
            return Bundle().apply {
                if (fullScreenAdOption.isRewardAd) {
                    adInfo.rewardVideo?.let { rewardVideoReference ->
                        putBoolean(
                            "show_close_button",
                            rewardVideoReference.getShowCloseButton() == 1
                        )
                        // Converts seconds to milliseconds. For example, 30 seconds gives 30000.
                        putLong(
                            "reward_grant",
                            rewardVideoReference.getRewardGrantSec() * 1000L
                        )
                        putBoolean(
                            "prevent_leave",
                            rewardVideoReference.getPreventLeave() == 1
                        )
                        // The key is added only when an S2S callback exists, so readers see it
                        // either as absent or as true.
                        if (rewardVideoReference.getS2sCallback() != null) {
                            putBoolean("exist_reward_callback", true)
                        }
                    }
                }

                putLong("video_load_timeout", fullScreenAdOption.videoAdCommonParam.videoLoadTimeout)
                putString("tag", "main_video")
                // The Int from FullScreenAdOption is passed through unchanged.
                putInt("is_ad_choice_needed", fullScreenAdOption.isPrivacyNeeded)
                // The privacy URL is added only when adChoice and its privacy are both non-null.
                adInfo.adChoice?.privacy?.let {
                    putString("alternative_privacy_url", it)
                }
            }
        }

        /**
         * Turns a VAST response into a ResolvedAd3 and settles the Deferred created in loadVastAd
         * exactly once, either through setResult or through setException.
         */
        class VastResponseListener(
            private val adInfo: AdInfo,
            private val completionSource: DeferredCompletionSource<ResolvedAd2>,
            private val vastRequest: AdRequest
        ) : RequestListener2 {
            override fun onResponse(
                adRequest: AdRequest,
                response: ResourceResponse,
            ) {
                val assets = mutableMapOf<String, ContainerAsset>()
                runCatching {
                    // Each VAST entry becomes a ContainerAsset under the same key. Its link is
                    // null when adMeta or linkInfo is missing.
                    response.vasts.forEach {
                        assets.put(
                            it.key,
                            ContainerAsset(
                                it.key,
                                adInfo.adMeta?.linkInfo?.link,
                                it.value
                            )
                        )
                    }
                }.onSuccess {
                    // The media type is fixed to VIDEO no matter what the response contains. The
                    // description comes from the captured vastRequest, not from the adRequest
                    // parameter.
                    val mediaType = AdElement.MediaType.VIDEO
                    val ad =
                        ResolvedAd3(
                            mediaType = mediaType,
                            description = vastRequest.description,
                            vastAssets = assets,
                            plcmtType = adInfo.plcmtType,
                        )

                    completionSource.setResult(ad)
                }.onFailure {
                    // Any failure while building the assets is rewrapped as an
                    // IllegalArgumentException that keeps only the message.
                    completionSource.setException(IllegalArgumentException(it.message))
                }
            }

            /**
             * Transport or parse errors are passed to the Deferred unchanged.
             */
            override fun onError(adRequest: AdRequest, exception: Exception) {
                completionSource.setException(exception)
            }
        }
    }

    /**
     * REWARD_VIDEO selects the video rendering options. REWARD_MARKUP selects the markup options
     * and the web view attachment in renderView.
     */
    enum class FullScreenType {
        REWARD_VIDEO,
        REWARD_MARKUP,
    }

    /**
     * isRewardAd gates the reward extras and fetchRewardedAd. videoAdCommonParam supplies
     * maxRedirection and videoLoadTimeout for the VAST request.
     */
    data class FullScreenAdOption(
        val isPrivacyNeeded: Int,
        val isRewardAd: Boolean,
        val videoAdCommonParam: VideoAdCommonParam,
    )
}
