/*
 * Holds the settings that control how video ads are played and shown. The data class keeps them in
 * read-only properties. Builder copies an existing instance, changes some values and builds a new
 * one. Because the class implements VideoAdsOptimizationOptions, its maxBitrateKbps can be passed
 * to BitrateComparators.bestBelowMaxBitrateFirstFor.
 */
package com.naver.ads.video

import com.naver.ads.util.ClickHandler
import com.naver.ads.util.DefaultClickHandler
import com.naver.ads.video.player.DefaultCompanionAdViewGroup
import com.naver.ads.video.player.DefaultResolvedAdViewGroup
import com.naver.ads.video.player.ResolvedAdViewGroup
import com.naver.ads.video.player.ResolvedCompanionAdViewGroup
import com.naver.ads.webview.AdWebViewController
import com.naver.ads.webview.DefaultAdWebViewController

/**
 * Options for tuning ads rendering and optimization.
 */
data class VideoAdsRenderingOptions(
    /**
     * The maximum bitrate in kbps. The default is -1.
     */
    override val maxBitrateKbps: Int = -1,
    override val mimeTypes: List<VideoAdMimeType> = DEFAULT_MIME_TYPES,
    /**
     * Determines whether the player should preload next linear video. The default is true.
     */
    val enablePreloading: Boolean = true,
    /**
     * The timeout (measured in ms) for the video to load. The default is 8000.
     */
    val loadVideoTimeout: Long = 8000L,
    val adOverlayViewFactory: ResolvedAdViewGroup.Factory
        = DefaultResolvedAdViewGroup.Factory(),

    val companionAdViewFactory: ResolvedCompanionAdViewGroup.Factory
        = DefaultCompanionAdViewGroup.Factory(),

    val adWebViewControllerFactory: AdWebViewController.Factory
        = DefaultAdWebViewController.Factory(),

    val clickHandler: ClickHandler = DefaultClickHandler(),

    /**
     * Whether to automatically prepare next linear ad. The default is true.
     */
    val autoPrepareNextAd: Boolean = true
) : VideoAdsOptimizationOptions {
    /**
     * The builder starts from a copy of every field of options, so unchanged settings carry over.
     * Only the overlay factory, click handler, companion factory and load timeout have setters, so
     * the other fields always keep the source values.
     */
    class Builder(options: VideoAdsRenderingOptions) {
        /**
         * With the default -1, every positive bitrate counts as over the limit in
         * bestBelowMaxBitrateFirst. For example, 800 and 300 then sort in ascending order as 300,
         * 800.
         */
        private var maxBitrateKbps: Int = options.maxBitrateKbps
        private var mimeTypes: List<VideoAdMimeType> = options.mimeTypes
        private var enablePreloading: Boolean = options.enablePreloading
        private var loadVideoTimeout: Long = options.loadVideoTimeout
        private var adOverlayViewFactory: ResolvedAdViewGroup.Factory = options.adOverlayViewFactory
        private var adWebViewControllerFactory: AdWebViewController.Factory =
            options.adWebViewControllerFactory
        private var companionAdViewFactory: ResolvedCompanionAdViewGroup.Factory = options.companionAdViewFactory
        private var clickHandler: ClickHandler = options.clickHandler
        private var autoPrepareNextAd: Boolean = options.autoPrepareNextAd

        /**
         * Seeds the builder from a default instance, so build() with no setters gives
         * loadVideoTimeout 8000 and enablePreloading true.
         */
        constructor() : this(VideoAdsRenderingOptions())

        /**
         * Setters change only the builder's state and return it for chaining; instances built
         * earlier are unaffected.
         */
        fun setAdOverlayViewFactory(adOverlayViewFactory: ResolvedAdViewGroup.Factory): Builder {
            this.adOverlayViewFactory = adOverlayViewFactory
            return this
        }

        /**
         * Passes every field by name. A new constructor parameter must also be added here, or it
         * silently falls back to its default.
         */
        fun build(): VideoAdsRenderingOptions {
            return VideoAdsRenderingOptions(
                maxBitrateKbps = maxBitrateKbps,
                mimeTypes = mimeTypes,
                enablePreloading = enablePreloading,
                loadVideoTimeout = loadVideoTimeout,
                adOverlayViewFactory = adOverlayViewFactory,
                companionAdViewFactory = companionAdViewFactory,
                adWebViewControllerFactory = adWebViewControllerFactory,
                clickHandler = clickHandler,
                autoPrepareNextAd = autoPrepareNextAd
            )
        }

        fun setClickHandler(clickHandler: ClickHandler): Builder {
            this.clickHandler = clickHandler
            return this
        }

        fun setCompanionAdViewFactory(companionAdViewFactory: ResolvedCompanionAdViewGroup.Factory): Builder {
            this.companionAdViewFactory = companionAdViewFactory
            return this
        }

        /**
         * The value is stored as given, with no range check, so zero or negative values pass
         * through.
         */
        fun setLoadVideoTimeout(loadVideoTimeout: Long): Builder {
            this.loadVideoTimeout = loadVideoTimeout
            return this
        }
    }

    companion object {
        /**
         * Lists every VideoAdMimeType constant in declaration order. The list is computed once
         * when the class loads and shared by every instance that uses the default.
         */
        private val DEFAULT_MIME_TYPES = VideoAdMimeType.values().toList()
        fun getDefaultMimeTypes(): List<VideoAdMimeType> {
            return DEFAULT_MIME_TYPES
        }
    }

}
