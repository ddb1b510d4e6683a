/*
 * Wraps a provider iterator so that a provider which throws while being produced is logged and
 * returned as null instead of ending the iteration.
 */
package com.naver.ads.video.player.provider

import com.naver.ads.NasLogger

internal class SafeProviderIterator(
    private val unsafe: Iterator<VideoPlayerProvider>
) : Iterator<VideoPlayerProvider?> {
    override fun hasNext(): Boolean {
        return unsafe.hasNext()
    }

    override fun next(): VideoPlayerProvider? {
        return runCatching {
            unsafe.next()
        }.onFailure {
            NasLogger.i("VideoPlayerProvider", "failed to create provider. error=%s", it)
        }.getOrNull()
    }
}
