package com.naver.ads.internal.image

import kotlin.math.min

object ImageCacheFactory : () -> BitmapLruCache {
    override fun invoke(): BitmapLruCache {
        // Capped at 20480, otherwise an eighth of the maximum heap in kilobytes
        val maxCacheSize: Int = min(
            20480,
            (Runtime.getRuntime().maxMemory() / 8192).toInt()
        )
        // For example, a 128 MiB heap gives 134217728 / 8192 = 16384. A 256 MiB heap gives 32768,
        // so the cap of 20480 applies.
        return BitmapLruCache(maxCacheSize)
    }
}
