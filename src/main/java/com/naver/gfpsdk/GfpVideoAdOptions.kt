package com.naver.gfpsdk

import com.naver.ads.video.VideoAdMimeType

/**
 * [GfpVideoAdOptions] is used to configure video ad options.
 */
public class GfpVideoAdOptions internal constructor() {
    /**
     * Returns the autoplay setting for the video ad player.
     *
     * @see setAutoPlay
     */
    public var autoPlay: Boolean = false

    /**
     * Returns the maximum bitrate setting for the video ad player.
     *
     * @see setMaxBitrate
     */
    public var maxBitrate: Int = -1

    /**
     * Returns the load timeout in milliseconds for the video ad player.
     *
     * @see setLoadTimeoutMillis
     */
    public var loadTimeoutMillis: Int = 8000

    /**
     * Returns the mime type of the video ad creative to be loaded.
     */
    public val mimeTypes: Set<VideoAdMimeType> = setOf(VideoAdMimeType.PROGRESSIVE_MP4)

    /**
     * The type of the linear ad to be requested.
     *
     * @see getLinearAdType
     */
    public var linearAdType: LinearAdType = LinearAdType.PRE_ROLL

    /**
     * Returns the language in which the ad is rendered.
     *
     * Default value is [GfpLanguage.SYSTEM].
     *
     * @see setLanguage
     */
    public var language: GfpLanguage = GfpLanguage.SYSTEM

    /**
     * Defaults are no autoplay, a maxBitrate of -1, an 8000 ms (8 s) load timeout, pre-roll and
     * the system language; mimeTypes is read-only and holds only PROGRESSIVE_MP4.
     */
    public companion object
}
