/*
 * Stores an ad's resolved assets in one map per asset kind, keyed by asset key, along with image
 * and video requests, slot data and an OMID vendor, and answers ResolvedAd2 lookups from them. The
 * map getters are plain key lookups that return null for an absent key. The request getters scan
 * their lists for an entry whose "tag" string equals the key. Every collection defaults to empty,
 * so an instance built with only some arguments returns null for the rest and does not fail.
 */
package com.naver.gfpsdk.internal.mediation.nda

import com.naver.ads.image.ImageRequest
import com.naver.ads.video.VideoAdsRequest
import com.naver.gfpsdk.internal.AdElement
import com.naver.gfpsdk.internal.OmidVendor
import com.naver.gfpsdk.internal.SlotsType

class ResolvedAd3(
    private val mediaType: AdElement.MediaType? = null,
    internal val imageRequests: List<ImageRequest> = ArrayList(),
    internal val videoAdsRequests: List<VideoAdsRequest> = ArrayList(),
    internal val resolvedLabelResources: Map<String, ResolvedLabel> = LinkedHashMap(),
    internal val resolvedImageResources: Map<String, ImageAsset> = LinkedHashMap(),
    internal val resolvedVideoResources: Map<String, ContainerAsset> = LinkedHashMap(),
    internal val resolvedMarkupResources: Map<String, CustomAsset> = LinkedHashMap(),
    internal val resolvedPropertyResources: Map<String, PropertyResource> = LinkedHashMap(),
    internal val resolvedTrackingResources: Map<String, LinkAsset> = LinkedHashMap(),
    val slotsType: SlotsType? = null,
    val slots: List<ResolvedAdForTemplate> = emptyList(),
    val omidVendor: OmidVendor? = null
    ) : ResolvedAd2 {

    override fun getCustomAsset(key: String): CustomAsset? {
        return resolvedMarkupResources[key]
    }

    override fun getLinkAsset(key: String): LinkAsset? {
        return resolvedTrackingResources[key]
    }

    override fun getTextAsset(key: String): ResolvedLabel? {
        return resolvedLabelResources[key]
    }

    override fun getImageAsset(key: String): ImageAsset? {
        return resolvedImageResources[key]
    }

    override fun getContainerAsset(key: String): ContainerAsset? {
        return resolvedVideoResources[key]
    }

    override fun getDataAsset(key: String): DataAsset? {
        // Labels are checked first, then images, then videos, and the first non-null result wins.
        // If a key exists in both labels and images, the label is returned. Markup, property and
        // tracking assets are never returned here.
        return resolvedLabelResources[key] ?: resolvedImageResources[key] ?: resolvedVideoResources[key]
    }

    override fun getVideoRequest(key: String): VideoAdsRequest? {
        // The first matching request wins, so duplicate tags resolve to the earliest entry. A
        // request whose lookup yields null never equals the non-null key and is skipped.
        return videoAdsRequests.firstOrNull {
            it.k()?.getString("tag") == key
        }
    }

    override fun getImageRequest(key: String): ImageRequest? {
        // The same first-match scan is used for images; an empty list returns null.
        return imageRequests.firstOrNull {
            it.d()?.getString("tag") == key
        }
    }

    override fun getSubAsset(key: String): PropertyResource? {
        return resolvedPropertyResources[key]
    }

    /**
     * This returns the slotsType field unchanged.
     */
    override fun getAdInfo(): SlotsType? = slotsType

    /**
     * This returns the omidVendor field unchanged.
     */
    override fun getAdStatus(): OmidVendor? = omidVendor

    override fun getAssetList(): List<ResolvedAdForTemplate> = slots

    override fun getMediaType(): AdElement.MediaType? = mediaType
}
