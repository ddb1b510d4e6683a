package com.naver.ads.video

object BitrateComparators {
    val ascendingBitrate = compareBy<Int> { it }

    val descendingBitrate = compareByDescending<Int> { it }

    fun bestBelowMaxBitrateFirstFor(optimizationOptions: VideoAdsOptimizationOptions): Comparator<Int> {
        val result = bestBelowMaxBitrateFirst(
            maxBitrate = optimizationOptions.maxBitrateKbps
        )
        return result.optimizedOrder()
    }

    fun bestBelowMaxBitrateFirst(maxBitrate: Int): Comparator<Int> {
        // Bitrates within the limit share the lowest key and are ordered among themselves by descendingBitrate;
        // bitrates above the limit follow in ascending order.
        val bestBelowMaxBitrateFirstComparator =
            compareBy<Int> { if (it <= maxBitrate) -1 else it }
                .then(descendingBitrate)

        return bestBelowMaxBitrateFirstComparator
    }

    private fun <T : Comparable<T>> Comparator<T>.optimizedOrder(): Comparator<T> {
        return compareBy<T, T>(this) { it }
    }
}
