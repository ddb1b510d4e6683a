/*
 * Exposes a creative's static, iframe and HTML resources as lists of scored values.
 */
package com.naver.ads.video.vast

interface ResourcesProvider {
    val staticResources: List<Resource>

    val iFrameResources: List<Resource>

    val htmlResources: List<Resource>

    /**
     * Each subtype has a fixed score: Html 1.2, IFrame 1.0, Image 0.8.
     */
    sealed class Resource(
        open val value: String,
        open val score: Double
    ) {
        data class Image(override val value: String) : Resource(value, 0.8)

        data class IFrame(override val value: String) : Resource(value, 1.0)

        data class Html(override val value: String) : Resource(value, 1.2)
    }
}
