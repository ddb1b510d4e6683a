package com.naver.ads.video.vast

/**
 * Declares no defaults, so implementations must supply all five values. Each parse call takes one
 * instance.
 */
interface VastParserOptions {
    /**
     * Timeout for each VAST and wrapper in milliseconds.
     */
    val timeoutMillis: Long

    /**
     * Maximum wrapper depth to fetch.
     */
    val maxWrapperDepth: Int

    /**
     * Maximum number of ads to select.
     */
    val maxAdCount: Int

    /**
     * User agent for http request.
     */
    val userAgent: String

    /**
     * When true, parse all inline ads otherwise parse first inline ad.
     */
    val allowMultipleAds: Boolean

    /**
     * Builder for [VastParserOptions].
     */
    class Builder
}
