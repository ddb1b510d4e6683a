/*
 * Holds resolved images and VAST documents keyed by tag. Each getter returns null when the tag is
 * absent, and the maps stay mutable after construction.
 */
package com.naver.gfpsdk.internal

import com.naver.ads.video.vast.ResolvedVast
import com.naver.gfpsdk.ResolvedImage

internal data class ResourceResponse(
    val images: MutableMap<String, ImageResponse>,
    val vasts: MutableMap<String, ResolvedVast>
) {

    fun getImage(tag: String): ResolvedImage? = images[tag]?.defaultImage

    fun getVast(tag: String): ResolvedVast? = vasts[tag]

    /**
     * Returns the darkModeImage of the tag's entry, where getImage returns its defaultImage.
     */
    fun getFallbackImage(tag: String): ResolvedImage? = images[tag]?.darkModeImage

}
