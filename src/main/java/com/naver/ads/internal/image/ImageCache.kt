/*
 * Answers image requests from the shared bitmap cache, or queues ImageLoadTask work on the shared
 * DeferredQueue. Each cache read is synchronized on the cache object itself, which getCache
 * exposes. Hits invoke the callback at once on the caller's thread.
 */
package com.naver.ads.internal.image

import android.graphics.Bitmap
import android.util.LruCache
import com.naver.ads.deferred.DeferredQueue
import com.naver.ads.image.ImageCallback
import com.naver.ads.image.ImageRequest
import com.naver.ads.util.Validate

/**
 * Singleton that serves images from an in-memory bitmap cache and queues load tasks for images that are not cached.
 */
internal object ImageCache {

    private val requestQueue = DeferredQueue.shared
    /**
     * Built on first access by ImageCacheFactory, which sizes it from the heap limit.
     */
    private val cache: BitmapLruCache by lazy(ImageCacheFactory)

    @JvmStatic
    fun getCache(): LruCache<String, Bitmap> = cache

    @JvmStatic
    fun load(request: ImageRequest, callback: ImageCallback) {
        val cacheKey = request.getCacheKey()
        // Lookup is keyed by the request's cache key; a null bitmap means a miss and leads to a
        // queued load.
        val bitmap: Bitmap? = synchronized(this@ImageCache.getCache()) {
            this@ImageCache.getCache().get(cacheKey)
        }
        if (bitmap != null) {
            callback.onResponse(request, bitmap)
        } else {
            requestQueue.enqueue(ImageLoadTask(requestQueue, request, callback))
        }
    }

    @JvmStatic
    fun loadAll(requests: Collection<ImageRequest>, callback: ImageCallback) {
        Validate.checkNotEmpty(requests, "image requests")
        // Misses are gathered here so that they go to the queue in one enqueueAll call instead of
        // one enqueue each.
        val imageRequestTaskList = mutableListOf<ImageLoadTask>()
        for (imageRequest in requests) {
            val bitmap: Bitmap? = synchronized(this@ImageCache.getCache()) {
                this@ImageCache.getCache().get(imageRequest.getCacheKey())
            }
            if (bitmap != null) {
                callback.onResponse(imageRequest, bitmap)
            } else {
                imageRequestTaskList.add(
                    ImageLoadTask(
                        requestQueue,
                        imageRequest,
                        callback
                    )
                )
            }
        }
        // Skipped when every request was a cache hit, so no empty batch is queued.
        if (imageRequestTaskList.isNotEmpty()) {
            requestQueue.enqueueAll(imageRequestTaskList)
        }
    }
}
