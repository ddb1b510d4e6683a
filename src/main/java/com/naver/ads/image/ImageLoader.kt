/*
 * Adds extension functions that pass a single ImageRequest, or a collection of them, to ImageCache
 * together with a callback.
 */
@file:JvmName("ImageLoader")

package com.naver.ads.image

import com.naver.ads.internal.image.ImageCache

fun ImageRequest.load(callback: ImageCallback) {
    ImageCache.load(this, callback)
}

fun Collection<ImageRequest>.loadAll(callback: ImageCallback) {
    ImageCache.loadAll(this, callback)
}
