package com.naver.ads.video

import android.content.Context
import com.naver.ads.internal.video.VideoAdsLoaderImpl
import com.naver.ads.video.player.VideoAdDisplayContainer

interface VideoAdsLoader {
    interface AdsLoadedListener {
        /**
         * Invoked with an [VideoAdsManager] after the [VideoAdsLoader] successfully loads the ads.
         *
         * @param adsManager The [VideoAdsManager] to use for ad playback.
         */
        fun onAdsManagerLoaded(adsManager: VideoAdsManager)
    }

    /**
     * Requests ads for the given request.
     */
    fun requestAds(adsRequest: VideoAdsRequest)

    /**
     * Adds a listener for ad loaded notifications.
     */
    fun addAdsLoadedListener(adsLoadedListener: AdsLoadedListener)

    /**
     * Adds a listener for ad error notifications.
     */
    fun addAdErrorListener(adErrorListener: VideoAdErrorListener)

    /**
     * Releases this loader.
     */
    fun release()

    companion object {
        fun create(
            context: Context,
            adDisplayContainer: VideoAdDisplayContainer
        ): VideoAdsLoader {
            return VideoAdsLoaderImpl(context, adDisplayContainer)
        }
    }
}
