/*
 * Base for holders that keep an ImageRequest and build an ImageResult from it.
 */
package com.naver.ads.internal.image

import com.naver.ads.image.ImageRequest

internal abstract class ImageRequestHolder(
        val request: ImageRequest) {
    
    internal interface ImageResult
    
    abstract fun createResult(): ImageResult
}
