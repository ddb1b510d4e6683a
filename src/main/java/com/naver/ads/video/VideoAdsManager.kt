package com.naver.ads.video

import android.content.Context
import com.naver.ads.internal.video.AdsRequestConfig
import com.naver.ads.internal.video.VideoAdsManagerImpl
import com.naver.ads.video.player.AdProgressProvider
import com.naver.ads.video.player.ResolvedAdViewGroup
import com.naver.ads.video.player.ResolvedCompanionAdViewGroup
import com.naver.ads.video.player.VideoAdDisplayContainer
import com.naver.ads.video.vast.ResolvedAd
import com.naver.ads.video.vast.ResolvedVast

interface VideoAdsManager : AdProgressProvider {
    /**
     * Pauses the current ad playback.
     */
    fun pause()

    /**
     * Resumes the current ad playback.
     */
    fun resume()

    /**
     * Skips the current ad.
     */
    fun skip()

    /**
     * Starts ad playback. This should be called after [initialize].
     */
    fun start()

    fun addAdEventListener(adEventListener: VideoAdEvent.VideoAdEventListener)

    /**
     * Adds a listener for ad error notifications.
     */
    fun addAdErrorListener(adErrorListener: VideoAdErrorListener)

    /**
     * Initializes this VideoAdsManager object to be ready to play ads. This has to be called before calling
     * start().
     */
    fun initialize(adsRenderingOptions: VideoAdsRenderingOptions)

    /**
     * Releases all the resources.
     */
    fun destroy()

    fun getCurrentAd(): ResolvedAd?

    fun getCurrentAdControllerView(): ResolvedAdViewGroup?

    fun getCurrentCompanionAdControllerView(): ResolvedCompanionAdViewGroup?

    fun trackVerificationNotExecuted(vendor: String, reasonCode: Int)

    companion object {
        fun create(
            context: Context,
            adsRequest: VideoAdsRequest,
            resolvedVast: ResolvedVast,
            adDisplayContainer: VideoAdDisplayContainer
        ): VideoAdsManager {
            return VideoAdsManagerImpl(
                context,
                AdsRequestConfig(
                    adsRequest,
                    resolvedVast.resolvedAds
                ),
                adsRequest,
                adDisplayContainer
            )
        }
    }
}
