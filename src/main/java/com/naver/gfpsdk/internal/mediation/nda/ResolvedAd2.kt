/*
 * Describes a resolved ad as keyed assets (custom, text, link, image, container, data and sub
 * assets), keyed video and image requests, a media type and ad info. The companion's assetProvider
 * extension adapts any ResolvedAd2 to NativeAssetProvider. It maps fixed keys such as "title",
 * "body" and "main_image" to these lookups, and each getter yields null when its asset is absent.
 */
package com.naver.gfpsdk.internal.mediation.nda

import com.naver.ads.image.ImageRequest
import com.naver.ads.video.VideoAdsRequest
import com.naver.gfpsdk.Image
import com.naver.gfpsdk.AdStyleOption
import com.naver.gfpsdk.LabelOption
import com.naver.gfpsdk.internal.AdElement
import com.naver.gfpsdk.internal.OmidVendor
import com.naver.gfpsdk.internal.SlotsType
import com.naver.gfpsdk.mediation.NativeAssetProvider

interface ResolvedAd2 {
    fun getAdInfo(): SlotsType?

    fun getCustomAsset(key: String): CustomAsset?

    fun getTextAsset(key: String): ResolvedLabel?

    fun getAdStatus(): OmidVendor?

    fun getLinkAsset(key: String): LinkAsset?

    fun getImageAsset(key: String): ImageAsset?

    fun getContainerAsset(key: String): ContainerAsset?

    fun getDataAsset(key: String): DataAsset?

    fun getVideoRequest(key: String): VideoAdsRequest?

    fun getMediaType(): AdElement.MediaType?

    fun getImageRequest(key: String): ImageRequest?

    fun getAssetList(): List<RenderedAsset>

    fun getSubAsset(key: String): PropertyResource?

    companion object {
        // @JvmStatic lets Java call this as a static method, passing the ad as the first argument.
        @JvmStatic
        fun ResolvedAd2.assetProvider(): NativeAssetProvider {
            // Each call builds a new provider that reads the receiver on every getter call, so no
            // asset is cached.
            return object : NativeAssetProvider {

                /**
                 * No style option comes from the resolved ad.
                 */
                override fun getAdStyleOption(): AdStyleOption? = null

                /**
                 * Each plain getter and its "WithOption" twin use the same key: one returns only
                 * the text value, the other converts the whole label with toLabelOption.
                 */
                override fun getAdvertiserName(): String? = loadText("advertiser")

                override fun getAdvertiserNameWithOption(): LabelOption? = loadLabel("advertiser")

                override fun getBody(): String? = loadText("body")

                override fun getBodyWithOption(): LabelOption? = loadLabel("body")

                override fun getCallToAction(): String? = loadText("call_to_action")

                override fun getCallToActionWithOption(): LabelOption? = loadLabel("call_to_action")

                /**
                 * Extra getters pass the caller's key through unchanged, so fixed keys such as
                 * "title" also work here.
                 */
                override fun getExtraImage(key: String): Image? = loadImage(key)

                override fun getExtraText(key: String): String? = loadText(key)

                override fun getExtraTextWithOption(key: String): LabelOption? = loadLabel(key)

                override fun getIcon(): Image? = loadImage("icon")

                /**
                 * The key here is the same "main_image" that ImageAdRenderer requires.
                 */
                override fun getImage(): Image? = loadImage("main_image")

                override fun getNotice(): String? = loadText("notice")

                override fun getNoticeWithOption(): LabelOption? = loadLabel("notice")

                override fun getSocialContext(): String? = loadText("social_context")

                override fun getSocialContextWithOption(): LabelOption? = loadLabel("social_context")

                override fun getTitle(): String? = loadText("title")

                override fun getTitleWithOption(): LabelOption? = loadLabel("title")

                /**
                 * this@assetProvider is the ResolvedAd2 receiver, not this anonymous object.
                 */
                fun loadImage(assetKey: String): Image? {
                    return this@assetProvider.getImageAsset(assetKey)?.getImage()
                }

                fun loadLabel(assetKey: String): LabelOption? {
                    return this@assetProvider.getTextAsset(assetKey)?.toLabelOption()
                }

                fun loadText(assetKey: String): String? {
                    return this@assetProvider.getTextAsset(assetKey)?.textValue
                }
            }
        }
    }
}
