/*
 * Derives a provider's sort key from its class's package: 1 under the internal package prefix,
 * otherwise -1, including classes without a package.
 */
package com.naver.ads.video.player.provider

internal fun getSortKey(provider: VideoPlayerProvider): Int {
    return provider.packagePriority
}

private val VideoPlayerProvider.isInternal: Boolean
    get() = packageName.startsWith("com.naver.ads.internal")

private val VideoPlayerProvider.packagePriority: Int
    get() = if (isInternal) 1 else -1

private val Any.packageName: String
    get() = javaClass.`package`?.name ?: ""
