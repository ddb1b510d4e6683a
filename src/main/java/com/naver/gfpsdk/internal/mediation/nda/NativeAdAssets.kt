/*
 * Keyed lookups for a native ad's custom, text, link, image and container assets, plus destroy.
 */
package com.naver.gfpsdk.internal.mediation.nda

interface NativeAdAssets {

    fun getCustomAsset(key: String): CustomAsset?

    fun getTextAsset(key: String): ResolvedLabel?

    fun getLinkAsset(key: String): LinkAsset?

    fun getImageAsset(key: String): ImageAsset?

    fun destroy()

    fun getContainerAsset(key: String): ContainerAsset?
}
