/*
 * Discovers video player factories through ServiceLoader once, when the companion is first used.
 * It keeps them in a TreeSet ordered by compareTo, so firstProvider yields the lowest-ordered one,
 * and two providers that compare equal keep only one entry.
 */
package com.naver.ads.video.player.provider

import android.content.Context
import com.naver.ads.video.player.VideoCacheManager
import com.naver.ads.video.player.VideoPlayer
import java.util.ServiceLoader
import java.util.TreeSet

interface VideoPlayerProvider : Comparable<VideoPlayerProvider> {
    val name: String

    val priority: Int

    val cacheManager: VideoCacheManager

    fun create(context: Context): VideoPlayer

    companion object {
        /**
         * Providers outside the internal package (key -1) sort before internal ones (key 1)
         * whatever their priority; ties go to the lower priority.
         */
        private val comparator = compareBy<VideoPlayerProvider>(
            selector = ::getSortKey
        ).thenBy {
            it.priority
        }

        private val _providers: TreeSet<VideoPlayerProvider> = loadProviders()

        /**
         * Throws NoSuchElementException when no provider was loaded.
         */
        val firstProvider: VideoPlayerProvider
            get() = _providers.first()

        private fun loadProviders(): TreeSet<VideoPlayerProvider> {
            val loader = ServiceLoader.load(VideoPlayerProvider::class.java)
            // Providers that fail to load are skipped
            return SafeProviderIterator(loader.iterator())
                .asSequence()
                .filterNotNull()
                .toCollection(TreeSet())
        }
    }

    override fun compareTo(other: VideoPlayerProvider): Int {
        return comparator.compare(this, other)
    }
}
