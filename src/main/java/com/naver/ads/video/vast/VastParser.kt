package com.naver.ads.video.vast

import com.naver.ads.internal.video.DefaultVastParser
import com.naver.ads.video.VastRequestSource
import com.naver.ads.video.VideoAdsOptimizationOptions
import com.naver.ads.video.VideoAdsRenderingOptions

/**
 * VastParser is a class for parsing Video Ad Serving Template (VAST).
 */
interface VastParser {
    /**
     * Parses VAST.
     *
     * @param source The source of vast content
     * @param options Options for parsing vast
     * @param listener A listener to receive parsing result
     */
    fun parse(source: VastRequestSource, options: VastParserOptions, listener: VastParserListener)

    /**
     * A data class for the options to be used before parsing VAST.
     * @param maxBitrateKbps Maximum video bitrate in kilobits per second for Linear Creative's
     * MediaFiles.
     * @param mimeTypes List of the supported MIME types for the dynamic delivery of the
     * Companion Creative.
     * @see VideoAdsOptimizationOptions
     */
    data class PreOptimizationOptions(
        override val maxBitrateKbps: Int = -1,
        override val mimeTypes: List<String> = VideoAdsRenderingOptions.getDefaultMimeTypes()
    ) : VideoAdsOptimizationOptions

    /**
     * createParser is the only factory shown here and hides the concrete parser type from callers.
     */
    companion object {
        /**
         * Creates [VastParser] instance from the [preOptimizationOptions]
         *
         * @param preOptimizationOptions Options to be used before parsing VAST
         */
        fun createParser(preOptimizationOptions: VideoAdsOptimizationOptions?): VastParser {
            // A null preOptimizationOptions is passed through unchanged. Each call builds a new
            // parser, so no parser state is shared between calls.
            return DefaultVastParser(
                optimizationOptions = preOptimizationOptions
            )
        }
    }
}
