/*
 * Turns a native ad's response data into ResolvedAd objects and wraps one such ad with expiry
 * tracking for rendering. The companion builds ResolvedAds in two ways. loadNativeAd,
 * loadMediaAssets and loadRequiredAssets collect ImageRequest and VideoAdsRequest entries under
 * string keys, run them through AdRequest.load, and return a Deferred that gets the outcome.
 * buildNativeAd and createSlotAd load nothing and make ResolvedImage objects straight from the
 * source URIs. In both ways the key a request is made under is the key its ImageAsset or
 * ContainerAsset is stored under, so request keys and response handling must stay in step. An
 * instance keeps the resolved ad, delegates feedback and ad-choices data to its renderer, and
 * counts expiry from creation until it is first rendered.
 */
package com.naver.gfpsdk.internal.mediation.nda

import android.content.Context
import android.net.Uri
import androidx.annotation.VisibleForTesting
import androidx.annotation.WorkerThread
import com.naver.ads.deferred.Deferred
import com.naver.ads.deferred.DeferredCompletionSource
import com.naver.ads.image.ImageRequest
import com.naver.ads.image.tramsform.BlurTransformation
import com.naver.ads.util.Validate
import com.naver.ads.video.VastRequestSource
import com.naver.ads.video.VideoAdsRequest
import com.naver.ads.video.vast.VastParser
import com.naver.gfpsdk.AdMuteFeedback
import com.naver.gfpsdk.GfpAdChoicesData
import com.naver.gfpsdk.GfpMediaData
import com.naver.gfpsdk.GfpNativeAdOptions
import com.naver.gfpsdk.GfpTheme
import com.naver.gfpsdk.ResolvedImage
import com.naver.gfpsdk.internal.Ad
import com.naver.gfpsdk.internal.AdElement
import com.naver.gfpsdk.internal.AdElement.MediaExt.MediaExtAssetType
import com.naver.gfpsdk.internal.AdElement.MediaExtAsset
import com.naver.gfpsdk.internal.AdElement.MediaType
import com.naver.gfpsdk.internal.AdInfo
import com.naver.gfpsdk.internal.AdMediaInfo
import com.naver.gfpsdk.internal.AdRequest
import com.naver.gfpsdk.internal.AdStyleSlots
import com.naver.gfpsdk.internal.AdStyleVisual
import com.naver.gfpsdk.internal.AdViewType
import com.naver.gfpsdk.internal.EventTracking
import com.naver.gfpsdk.internal.GfpMediaDataImpl
import com.naver.gfpsdk.internal.ImageRequestFactory2
import com.naver.gfpsdk.internal.OmidVendor
import com.naver.gfpsdk.internal.RequestListener2
import com.naver.gfpsdk.internal.ResourceResponse
import com.naver.gfpsdk.internal.SlotsType
import com.naver.gfpsdk.internal.VideoAdsRequestFactory
import com.naver.gfpsdk.internal.mediation.nda.nativead.template.slot.SlotVisualKey
import com.naver.gfpsdk.mediation.NativeAdResolveResult
import com.naver.gfpsdk.mediation.NdaImage

/**
 * Base for native ads built from a ResolvedAd; subclasses pick the rendering options type, and the
 * renderer passed in serves getRenderer, mediaData, adChoicesData and onMuteFeedback.
 */
internal abstract class NativeAdRenderable<TRenderingOptions : NativeRenderingOptions>(
    private val resolvedAd: ResolvedAd,
    val resolveResult: NativeAdResolveResult,
    private val expireTimeMillis: Long,
    val mediaAltText: String?,
    private val renderer: ImageRequestFactory<TRenderingOptions>,
    open val visualKey: String?,
) : BaseMediationAd<TRenderingOptions>(resolvedAd) {

    /**
     * Set when the object is constructed; render replaces it with Long.MAX_VALUE, which isExpired
     * reads as "already rendered".
     */
    private var createdTimeMillis = System.currentTimeMillis()

    /**
     * A new GfpMediaDataImpl is built on every read from the renderer's current VAST helper, event
     * tracker callback and media listener, so callers should not expect the same instance twice.
     */
    val mediaData: GfpMediaData
        get() = GfpMediaDataImpl(
            renderer.vastUtilsWrapper,
            renderer.eventTrackerCallback,
            renderer.adMediaListener
        )

    override fun getRenderer() = renderer

    /**
     * Reports expiry only while the ad has not been rendered and a positive lifetime was given;
     * zero or a negative lifetime never expires. For example, with expireTimeMillis 3600000 and
     * creation at time T, a check at T+3600001 returns true, while any check after render returns
     * false.
     */
    fun isExpired() =
        expireTimeMillis > 0L
            && createdTimeMillis != Long.MAX_VALUE
            && System.currentTimeMillis() - createdTimeMillis > expireTimeMillis

    fun release() {
        getRenderer().start()
    }

    override fun render(context: Context, renderingOptions: TRenderingOptions) {
        // Setting the Long.MAX_VALUE marker before delegating means a rendered ad is never
        // reported as expired, even if the super call throws.
        createdTimeMillis = Long.MAX_VALUE
        super.render(context, renderingOptions)
    }

    fun getResolvedAd(): ResolvedAd {
        return resolvedAd
    }

    fun onMuteFeedback(feedback: AdMuteFeedback) {
        renderer.onMuteFeedback(feedback)
    }

    /**
     * Read through on every access, so it reflects whatever the renderer holds at that moment.
     */
    val adChoicesData: GfpAdChoicesData? get() = renderer.adChoicesData

    companion object {
        /**
         * Shared by all callers of loadRequiredAssets, which uses it to build the badge image
         * requests.
         */
        val defaultImageRequestFactory = ImageRequestFactory2(2.0)

        @JvmStatic
        fun createAdStyleType(adInfo: AdInfo): AdViewType {
            // Maps the style type code through AdViewType.fromCode; the code can be null when
            // adInfo has no adStyle, and the message passed to Validate.l describes that case.
            return Validate.l(AdViewType.fromCode(adInfo.adStyle?.type), "AdStyleType is null or invalid.")
        }

        @JvmStatic
        fun createAdStyle(adInfo: AdInfo): AdStyleVisual? {
            return adInfo.adStyle?.visual
        }

        @JvmStatic
        fun createNativeData(adInfo: AdInfo): AdMediaInfo {
            return Validate.l(adInfo.nativeData, "Native data is null.")
        }

        @JvmStatic
        fun createSlotsType(adInfo: AdInfo): AdStyleSlots? {
            return adInfo.adStyle?.slots
        }

        @JvmStatic
        fun getMediaAssetKey(adMediaInfo: AdMediaInfo): String? {
            // Reads the alt text from the media's ext, which is then used as the main image's alt
            // text; returns null if media or ext is missing.
            return adMediaInfo.media?.ext?.alt
        }

        @JvmStatic
        fun getIconAssetKey(adMediaInfo: AdMediaInfo): String? {
            return adMediaInfo.icon?.ext?.alt
        }

        @JvmStatic
        fun createAdChoicesData(adInfo: AdInfo, context: Context): GfpAdChoicesData? {
            // With no adChoice at all there is nothing to show, so null is returned at once.
            val adChoice = adInfo.adChoice ?: return null
            // Branch order matters: both privacy and mute set gives OptOut, only privacy gives
            // Privacy, only mute gives AdMute, and when both are null or blank the result is null.
            return when {
                !adChoice.privacy.isNullOrBlank() && !adChoice.mute.isNullOrBlank() ->
                    GfpAdChoicesData.OptOut(adChoice.privacy, NdaUtils.createMuteFeedbacks(context, adChoice.mute))

                !adChoice.privacy.isNullOrBlank() ->
                    GfpAdChoicesData.Privacy(adChoice.privacy)

                !adChoice.mute.isNullOrBlank() ->
                    GfpAdChoicesData.AdMute(NdaUtils.createMuteFeedbacks(context, adChoice.mute))

                else -> null
            }
        }

        @VisibleForTesting
        fun createImageAsset(badge: AdElement.Badge?, imageRequestFactory: ImageRequestFactory2, key: String): AdRequest? {
            // Returns null instead of an empty request for a missing badge or a blank src, so
            // callers using mapNotNull drop such badges.
            val uri = badge?.src?.takeIf { it.isNotBlank() } ?: return null
            return AdRequest(
                images = listOf(
                    imageRequestFactory.create(Uri.parse(uri), key)
                )
            )
        }

        private fun createIconImageRequest(
            image: AdElement.Image2?,
            imageRequestFactory: ImageRequestFactory2,
            key: String
        ): AdRequest {
            // A missing icon or a blank src yields an empty AdRequest rather than null, so
            // loadNativeAd can always concatenate its lists.
            val uri = image?.src?.takeIf { it.isNotBlank() }
                ?: return AdRequest()

            return AdRequest(
                images = listOf(
                    imageRequestFactory.create(Uri.parse(uri), key)
                )
            )
        }

        /**
         * Builds the main media requests under fixed keys: "main_image" for images, "main_video"
         * plus "main_video_thumbnail_image" for video, and the "main_blur_" variants only when
         * addBlurImage is true. Null media or an unknown type gives an empty request.
         */
        private fun createMainMediaAssets(
            media: AdElement.Media?,
            imageRequestFactory: ImageRequestFactory2,
            videoAdsRequestFactory: VideoAdsRequestFactory,
            addBlurImage: Boolean
        ): AdRequest {
            val images = mutableListOf<ImageRequest>()
            val videos = mutableListOf<VideoAdsRequest>()
            if (media != null) {
                when (media.type) {
                    MediaType.IMAGE -> {
                        // Blank or null src adds nothing, so the blur copy is only requested when
                        // the plain image is.
                        media.src?.takeIf { it.isNotBlank() }?.also { uri ->
                            images.add(
                                imageRequestFactory.create(Uri.parse(uri), "main_image")
                            )
                            if (addBlurImage) {
                                // Same URI as the plain image, requested again under its own key
                                // with a BlurTransformation applied.
                                images.add(imageRequestFactory.create(Uri.parse(uri), "main_blur_image", BlurTransformation(15, 10)))
                            }
                        }
                    }

                    MediaType.VIDEO -> {
                        // For video the VAST XML comes from body, not src; a blank body skips the
                        // thumbnail too, since that block is nested inside.
                        media.body?.takeIf { it.isNotBlank() }?.also { videoUrl ->
                            videos.add(
                                videoAdsRequestFactory.create(
                                    VastRequestSource.XmlSource(videoUrl),
                                    "main_video"
                                )
                            )
                            media.tsrc?.takeIf { it.isNotBlank() }?.also { uri ->
                                images.add(
                                    imageRequestFactory.create(Uri.parse(uri), "main_video_thumbnail_image")
                                )
                                if (addBlurImage) {
                                    images.add(imageRequestFactory.create(Uri.parse(uri), "main_blur_video_thumbnail_image", BlurTransformation(15, 10)))
                                }
                            }
                        }
                    }

                    // Unknown media types leave both lists empty, so the returned AdRequest
                    // carries no main media.
                    MediaType.UNKNOWN -> Unit
                }
            }

            return AdRequest(
                images = images,
                videos = videos,
            )
        }

        private fun createImageAssetsFromMap(
            map: Map<String, AdElement.Image2?>,
            imageRequestFactory: ImageRequestFactory2,
        ): AdRequest {
            val images: MutableList<ImageRequest> = mutableListOf()
            // Each map key becomes the request key; entries whose image is null or whose src is
            // blank are skipped.
            for ((key, image) in map) {
                image?.src?.takeIf { it.isNotBlank() }?.also {
                    images.add(
                        imageRequestFactory.create(Uri.parse(it), key),
                    )
                }
            }

            return AdRequest(
                images = images,
            )
        }

        /**
         * Collects icon, main media and option image requests into one AdRequest, loads it, and
         * maps the loaded images and VASTs back to ImageAsset and ContainerAsset entries by key.
         * The returned Deferred receives either the ResolvedAdImpl or the load exception.
         */
        @JvmStatic
        fun loadNativeAd(
            adMediaInfo: AdMediaInfo,
            nativeAdOptions: GfpNativeAdOptions,
            imageRequestFactory: ImageRequestFactory2,
            videoAdsRequestFactory: VideoAdsRequestFactory,
            slotsType: SlotsType?,
            slots: List<ResolvedAdForTemplate>,
            omid: OmidVendor?
        ): Deferred<ResolvedAd> {
            val completionSource = DeferredCompletionSource<ResolvedAd>()

            val iconAssets = createIconImageRequest(
                image = adMediaInfo.icon,
                imageRequestFactory = imageRequestFactory,
                key = "icon",
            )

            // Main media is only requested when the options say a media view exists; otherwise an
            // empty request keeps the concatenation below uniform.
            val mediaAssets = if (nativeAdOptions.isHasMediaView) {
                createMainMediaAssets(
                    media = adMediaInfo.media,
                    imageRequestFactory = imageRequestFactory,
                    videoAdsRequestFactory = videoAdsRequestFactory,
                    addBlurImage = nativeAdOptions.isEnableMediaBackgroundBlur
                )
            } else {
                AdRequest()
            }

            // Option images are requested whatever the media-view setting is.
            val optionImageAssets = createImageAssetsFromMap(adMediaInfo.images, imageRequestFactory)

            // Order is icon, then main media, then option images; the keys stay distinct only if
            // the option map uses no "icon" or "main_" key.
            val images = iconAssets.images + mediaAssets.images + optionImageAssets.images
            // createIconImageRequest never sets videos, so in practice only main media contributes
            // video requests.
            val videos = iconAssets.videos + mediaAssets.videos

            // Starts from default PreOptimizationOptions and passes the configured max bitrate as
            // the first argument of copy.
            val preOptimizationOptions = VastParser.PreOptimizationOptions().copy(
                nativeAdOptions.videoOptions.maxBitrateKbps,
            )
            val resourceRequest = AdRequest(
                images = images,
                videos = videos,
                preOptimizationOptions = preOptimizationOptions,
            )

            // Everything below runs in the listener callbacks, after the load finishes.
            AdRequest.load(resourceRequest, object: RequestListener2 {
                override fun onResponse(request: AdRequest, response: ResourceResponse) {
                    // Theme and labels are resolved at response time, so they use the options as
                    // they stand then.
                    val theme = NdaUtils.resolveNativeTheme(nativeAdOptions)

                    val assets = buildTemplateAssetMap(adMediaInfo, theme)

                    val templateImages = mutableMapOf<String, ImageAsset>()
                    val resolvedContainers = mutableMapOf<String, ContainerAsset>()

                    // Every loaded image is matched by key. "main_image" and "icon" take link and
                    // alt text from media and icon. Any other key, including the blur and
                    // thumbnail keys, is looked up in the option images map, so those get a null
                    // link and alt text.
                    response.images.entries.forEach { (key, image) ->
                        when (key) {
                            "main_image" -> {
                                val previewImage = image.defaultImage
                                val link = adMediaInfo.media?.link
                                templateImages[key] = ImageAsset(
                                    key = key,
                                    link = link,
                                    image = previewImage,
                                    altText = getMediaAssetKey(adMediaInfo)
                                )
                            }

                            "icon" -> {
                                val previewImage = image.defaultImage
                                val link = adMediaInfo.icon?.link
                                templateImages[key] = ImageAsset(
                                    key = key,
                                    link = link,
                                    image = previewImage,
                                    altText = getIconAssetKey(adMediaInfo)
                                )
                            }

                            else -> {
                                // Null for keys such as "main_blur_image" that did not come from
                                // adMediaInfo.images.
                                val image2 = adMediaInfo.images[key]
                                val previewImage = image.defaultImage
                                templateImages[key] = ImageAsset(
                                    key = key,
                                    link = image2?.link,
                                    image = previewImage,
                                    altText = image2?.ext?.alt
                                )
                            }
                        }
                    }

                    // Every loaded VAST uses the main media's click link, since main video is the
                    // only VAST source built here.
                    response.vasts.entries.forEach { (key, vast) ->
                        val link = adMediaInfo.media?.link
                        resolvedContainers[key] = ContainerAsset(
                            key = key,
                            link = link,
                            vast = vast,
                        )
                    }

                    // The ResolvedAdImpl carries both the raw requests from resourceRequest and
                    // the key-mapped assets built above.
                    completionSource.d(
                        ResolvedAdImpl(
                            mediaType = adMediaInfo.media?.type,
                            images = resourceRequest.images,
                            videos = resourceRequest.videos,
                            assets = assets,
                            images2 = templateImages,
                            containers = resolvedContainers,
                            slots = slots,
                            slotsType = slotsType,
                            omidVendor = omid,
                        )
                    )
                }

                // Any load failure is passed on as-is; no partial ResolvedAd is produced.
                override fun onError(request: AdRequest, exception: Exception) {
                    completionSource.c(exception)
                }
            })

            return completionSource.b()
        }

        /**
         * Synchronous counterpart of loadNativeAd: it requests nothing and builds ResolvedImage
         * objects directly from the source URIs with the widths and heights given in the data. For
         * this reason images, videos and containers in the result are empty.
         */
        @JvmStatic
        fun buildNativeAd(
            adMediaInfo: AdMediaInfo,
            nativeAdOptions: GfpNativeAdOptions,
            slotsType: SlotsType?,
            slots: List<ResolvedAdForTemplate>,
            omid: OmidVendor?
        ): ResolvedAd {
            val theme = NdaUtils.resolveNativeTheme(nativeAdOptions)
            val assets = buildTemplateAssetMap(adMediaInfo, theme)

            val templateImages = mutableMapOf<String, ImageAsset>()

            // Only media with a non-blank src gets an entry; the media type is not checked, so a
            // video's src is also treated as "main_image".
            adMediaInfo.media?.takeIf { !it.src.isNullOrBlank() }?.let { media ->
                val image = ResolvedImage(
                    null,
                    Uri.parse(media.src),
                    2.0,
                    media.width,
                    media.height,
                )
                templateImages["main_image"] = ImageAsset(
                    key = "main_image",
                    link = media.link,
                    image = image,
                    altText = getMediaAssetKey(adMediaInfo)
                )
            }

            adMediaInfo.icon?.takeIf { !it.src.isNullOrBlank() }?.let { icon ->
                val image = ResolvedImage(
                    null,
                    Uri.parse(icon.src),
                    2.0,
                    icon.width,
                    icon.height,
                )
                templateImages["icon"] = ImageAsset(
                    key = "icon",
                    link = icon.link,
                    image = image,
                    altText = getIconAssetKey(adMediaInfo)
                )
            }

            // Option images are added after "main_image" and "icon", so an option key with the
            // same name overwrites them.
            adMediaInfo.images.entries.forEach {(key, image) ->
                if (image != null && !image.src.isNullOrBlank()) {
                    val resolvedImage = ResolvedImage(
                        null,
                        Uri.parse(image.src),
                        2.0,
                        image.width,
                        image.height,
                    )
                    templateImages[key] = ImageAsset(
                        key = key,
                        link = image.link,
                        image = resolvedImage,
                        altText = image.ext?.alt
                    )
                }
            }

            // No VAST is resolved on this path, so containers is always empty.
            return ResolvedAdImpl(
                mediaType = adMediaInfo.media?.type,
                images = emptyList(),
                videos = emptyList(),
                assets = assets,
                images2 = templateImages,
                containers = emptyMap(),
                slots = slots,
                slotsType = slotsType,
                omidVendor = omid,
            )
        }

        /**
         * Loads the media's badge images and main media for an ad whose media must be present with
         * valid width and height. Only image requests are put into the AdRequest, and the result
         * maps "main_image" and each badge key to an ImageAsset.
         */
        @JvmStatic
        fun loadMediaAssets(
            adMediaInfo: AdMediaInfo,
            imageRequestFactory: ImageRequestFactory2,
            videoAdsRequestFactory: VideoAdsRequestFactory,
        ): Deferred<ResolvedAd> {
            val completionSource = DeferredCompletionSource<ResolvedAd>()

            val media = Validate.l(adMediaInfo.media, "Media is null.")
            val mediaWidth = Validate.d(media.width, 0, "Invalid media width.")
            val mediaHeight = Validate.d(media.height, 0, "Invalid media height.")

            // Badge map keys become request keys; badges with no usable src are dropped by
            // mapNotNull.
            val assets = media.ext?.badges?.mapNotNull { (key, badge) ->
                createImageAsset(badge, imageRequestFactory, key)
            }?.flatMap { it.images } ?: emptyList()

            val mediaAssets = createMainMediaAssets(
                media = media,
                imageRequestFactory = imageRequestFactory,
                videoAdsRequestFactory = videoAdsRequestFactory,
                addBlurImage = false,
            )

            // Blur is disabled above, so the only main-media image keys here are "main_image" and
            // "main_video_thumbnail_image".
            val images = assets + mediaAssets.images

            val templateImages = mutableMapOf<String, ImageAsset>()

            val resourceRequest = AdRequest(
                images = images,
            )

            AdRequest.load(resourceRequest, object: RequestListener2 {
                override fun onResponse(request: AdRequest, response: ResourceResponse) {
                    // "main_image" is sized from the validated media dimensions. Other keys are
                    // sized from their badge, and a key with no badge, such as the video
                    // thumbnail, becomes an ImageAsset with just the default image.
                    response.images.entries.forEach { (key, image) ->
                        when(key) {
                            "main_image" -> {
                                val previewImage = NdaImage(
                                    Validate.m(response.getImage("main_image")),
                                    mediaWidth,
                                    mediaHeight,
                                )
                                val link = media.link
                                templateImages[key] = ImageAsset(
                                    key = key,
                                    link = link,
                                    image = previewImage,
                                    altText = getMediaAssetKey(adMediaInfo)
                                )
                            }
                            else -> {
                                val badge = media.ext?.badges?.get(key)
                                if (badge != null) {
                                    val previewImage = NdaImage(
                                        image.defaultImage,
                                        badge.width,
                                        badge.height,
                                    )
                                    // A null or blank badge alt falls back to the media's alt, so
                                    // a badge with alt "" gets media.ext.alt.
                                    val altText = badge.ext?.alt?.takeUnless { it.isBlank() } ?: media.ext?.alt
                                    val style = badge.ext?.style
                                    templateImages[key] = ImageAsset(
                                        key = key,
                                        link = badge.link,
                                        image = previewImage,
                                        altText = altText,
                                        style = style
                                    )
                                } else {
                                    // No link, alt text or style is available for non-badge keys,
                                    // so only key and image are set.
                                    templateImages[key] = ImageAsset(
                                        key = key,
                                        image = image.defaultImage,
                                    )
                                }
                            }
                        }
                    }

                    // Only media type, image requests and image assets are set; labels, containers
                    // and tracking keep the ResolvedAdImpl defaults.
                    completionSource.d(
                        ResolvedAdImpl(
                            mediaType = media.type,
                            images = resourceRequest.images,
                            images2 = templateImages,
                        )
                    )
                }

                override fun onError(request: AdRequest, exception: Exception) {
                    completionSource.c(exception)
                }
            })

            return completionSource.b()
        }

        /**
         * Builds a ResolvedAd from a media extension. Badges and the images and VASTs named by the
         * required-asset settings are loaded, while texts, properties and trackings are copied as
         * they are. It fails before any load if a required key is missing, and it is marked to run
         * off the main thread.
         */
        @JvmStatic
        @WorkerThread
        fun loadRequiredAssets(
            mediaExt: AdElement.MediaExt,
            requiredAssetsProvider: RequiredAssets.MediaExtensionSettings,
        ): Deferred<ResolvedAd> {
            val completionSource = DeferredCompletionSource<ResolvedAd>()

            val images = mutableListOf<ImageRequest>()
            // Badge requests use the shared defaultImageRequestFactory and are collected before
            // the required-asset check, though they are only used if that check passes.
            mediaExt.badges?.mapNotNull { (key, badge) ->
                createImageAsset(badge, defaultImageRequestFactory, key)
            }?.also {
                images.addAll(it.flatMap { request -> request.images })
            }

            // On failure the exception goes to completionSource and the method returns right away,
            // so AdRequest.load is never called.
            if (!hasAllRequiredAssets(requiredAssetsProvider, mediaExt.assets)) {
                completionSource.c(IllegalArgumentException("Required asset is missing."))
                return completionSource.b()
            }

            val assets = mutableMapOf<String, ResolvedLabel>()
            val templateImages = mutableMapOf<String, ImageAsset>()
            val containers = mutableMapOf<String, ContainerAsset>()
            val properties = mutableMapOf<String, PropertyResource>()
            val tracking = mutableMapOf<String, LinkAsset>()
            val imageKeyMap = mutableMapOf<String, MediaExtAsset>()
            val videoKeyMap = mutableMapOf<String, MediaExtAsset>()
            val videos = mutableListOf<VideoAdsRequest>()
            // Each asset type fills its own map. IMAGES and VASTS only produce requests for keys
            // that the settings know; others are skipped silently.
            for ((type, list) in mediaExt.assets) {
                when(type) {
                    MediaExtAssetType.TEXTS -> {
                        list.forEach { item ->
                            val link = MediaExtAsset.parser.parseSourceType(item) ?: mediaExt.link
                            // The link parsed from the item wins; when it is null, the
                            // extension-wide link is used.
                            assets[item.key] = ResolvedLabel(item.key, link, item.value)
                        }
                    }
                    MediaExtAssetType.IMAGES -> {
                        list.forEach { item ->
                            requiredAssetsProvider.eventTrackers[item.key]?.forEach { eventTracker ->
                                if (eventTracker.isSecondary()) {
                                    // A secondary tracker uses the dark-mode value and is skipped
                                    // when that is null or blank; the key map is filled only when
                                    // a request is actually added.
                                    item.valueForDarkMode?.takeIf { it.isNotBlank() }?.also { darkModeUri ->
                                        imageKeyMap[eventTracker.key] = item
                                        images.add(eventTracker.toRequest(Uri.parse(darkModeUri)))
                                    }
                                } else {
                                    imageKeyMap[eventTracker.key] = item
                                    // The key recorded is the tracker's key, not the item's, and
                                    // onResponse reads the response back by that same key.
                                    images.add(eventTracker.toRequest(Uri.parse(item.value)))
                                }
                            }
                        }
                    }
                    MediaExtAssetType.VASTS -> {
                        list.forEach { item ->
                            requiredAssetsProvider.resourceMap[item.key]?.let { vastResource ->
                                videoKeyMap[vastResource.key] = item
                                // As with images, the resource's own key is what onResponse uses
                                // for getVast.
                                videos.add(vastResource.toRequest(VastRequestSource.XmlSource(item.value)))
                            }
                        }
                    }
                    MediaExtAssetType.PROPERTIES -> {
                        list.forEach { item ->
                            properties[item.key] = PropertyResource(item.key, item.value)
                        }
                    }
                    MediaExtAssetType.TRACKINGS -> {
                        list.forEach { item ->
                            tracking[item.key] = LinkAsset(item.key, item.trackers)
                        }
                    }
                    else -> Unit
                }
            }

            val request = AdRequest(
                images = images,
                videos = videos,
            )

            // Image keys from imageKeyMap are handled first; badge images are then taken from the
            // remaining response keys, and VASTs come last.
            AdRequest.load(request, object: RequestListener2 {
                override fun onResponse(request: AdRequest, response: ResourceResponse) {
                    // Each required image gets its preview plus a fallback from the response, with
                    // a link resolved the same way as for texts.
                    imageKeyMap.forEach { (key, imageAsset) ->
                        val previewImage = Validate.m(response.getImage(key))
                        val fallbackImage = response.getFallbackImage(key)
                        val link = MediaExtAsset.parser.parseSourceType(imageAsset) ?: mediaExt.link
                        templateImages[key] = ImageAsset(
                            key = key,
                            link = link,
                            image = previewImage,
                            fallbackImage = fallbackImage,
                        )
                    }
                    // Skips keys already built from imageKeyMap, so a badge sharing a key with a
                    // required image never overwrites it.
                    response.images.entries.forEach { (key, image) ->
                        if (imageKeyMap.containsKey(key)) return@forEach

                        // Response keys that are neither required images nor badges are ignored.
                        val badge = mediaExt.badges?.get(key)
                        if (badge != null) {
                            val previewImage = NdaImage(
                                image.defaultImage,
                                badge.width,
                                badge.height,
                            )
                            // Blank or missing badge alt falls back to the extension's alt.
                            val altText = badge.ext?.alt?.takeUnless { it.isBlank() } ?: mediaExt.alt
                            val style = badge.ext?.style
                            templateImages[key] = ImageAsset(
                                key = key,
                                link = badge.link,
                                image = previewImage,
                                altText = altText,
                                style = style
                            )
                        }
                    }
                    videoKeyMap.forEach { (key, video) ->
                        val vast = Validate.m(response.getVast(key))
                        val link = MediaExtAsset.parser.parseSourceType(video) ?: mediaExt.link
                        containers[key] = ContainerAsset(
                            key = key,
                            link = link,
                            vast = vast,
                        )
                    }

                    // images and videos here are the local request lists built above, not
                    // request.images from the callback.
                    completionSource.d(
                        ResolvedAdImpl(
                            images = images,
                            videos = videos,
                            assets = assets,
                            images2 = templateImages,
                            containers = containers,
                            properties = properties,
                            tracking = tracking,
                        )
                    )
                }

                override fun onError(request: AdRequest, exception: Exception) {
                    completionSource.c(exception)
                }
            })

            return completionSource.b()
        }

        /**
         * Builds one slot's ResolvedAdForTemplate without loading anything. It needs adInfo,
         * nativeData, media with valid size and an adStyle, and throws NdaException when the style
         * key is not a known SlotVisualKey.
         */
        @Throws(NdaException::class)
        fun createSlotAd(
            ad: Ad,
            slotPosition: Int,
            slotCount: Int,
            theme: GfpTheme,
            adStyleSlotsType: SlotsType? = null
        ): ResolvedAdForTemplate {
            val adInfo = Validate.l(ad.adInfo, "AdInfo is null.")
            val adMediaInfo = Validate.l(adInfo.nativeData, "NativeData is null.")
            val media = Validate.l(adMediaInfo.media, "Media is null.")
            val mediaWidth = Validate.d(media.width, 0, "Invalid media width.")
            val mediaHeight = Validate.d(media.height, 0, "Invalid media height.")

            val adStyle = Validate.l(createAdStyle(adInfo), "AdStyle is null for Slot.")

            // event tracking
            val containers = mutableMapOf<String, LinkAsset>()

            val key = adStyle.key
            // runCatching folds both a thrown error and a null result from fromKey into the same
            // NdaException, which carries the key that was tried.
            val visualKey = runCatching {
                SlotVisualKey.fromKey(adStyle.key)
            }.getOrNull() ?: throw NdaException("GFP_NOT_SUPPORTED_VISUAL_KEY", "Not supported slot visual key. $key")

            // Impression and viewable-impression trackers are added only when present and
            // non-empty, each under its fixed slot key.
            ad.eventTracking?.let { eventTracking: EventTracking ->
                eventTracking.vImp1px?.takeIf { it.isNotEmpty() }?.also {
                    containers["slot_impression_1px"] = LinkAsset(
                        key = "slot_impression_1px",
                        trackers = it
                    )
                }

                eventTracking.viewableImpressions?.takeIf { it.isNotEmpty() }?.also {
                    containers["slot_viewable_imp"] = LinkAsset(
                        key = "slot_viewable_imp",
                        trackers = it
                    )
                }
            }

            // assets
            val assets = buildTemplateAssetMap(adMediaInfo, theme)

            val images = mutableMapOf<String, ImageAsset>()

            // The icon's src is parsed with no blank check, and the icon takes the media's width
            // and height rather than its own.
            adMediaInfo.icon?.also { icon ->
                val defaultImage = ResolvedImage(
                    null,
                    Uri.parse(icon.src),
                    2.0,
                    mediaWidth,
                    mediaHeight
                )
                images["icon"] = ImageAsset(
                    key = "icon",
                    link = icon.link,
                    image = defaultImage,
                    altText = icon.ext?.alt
                )
            }

            // The main image is always added, so "main_image" is present in every slot ad built
            // here.
            val defaultImage = ResolvedImage(
                null,
                Uri.parse(media.src),
                2.0,
                mediaWidth,
                mediaHeight
            )
            images["main_image"] = ImageAsset(
                key = "main_image",
                link = media.link,
                image = defaultImage,
                altText = media.ext?.alt,
            )

            // slotPosition and slotCount are passed through unchanged; callers are expected to
            // supply them in range.
            return ResolvedAdForTemplate(
                resolvedAd = ResolvedAdImpl(
                    mediaType = media.type,
                    images2 = images,
                    tracking = containers,
                    assets = assets,
                    omidVendor = adInfo.omidVendor,
                    slotsType = adStyleSlotsType,
                ),
                slotPosition = slotPosition,
                slotCount = slotCount,
                visualKey = visualKey,
            )
        }

        /**
         * Collects the five fixed labels and the option labels into one map keyed by label key.
         * Null labels are dropped.
         */
        private fun buildTemplateAssetMap(
            adMediaInfo: AdMediaInfo,
            theme: GfpTheme
        ): Map<String, ResolvedLabel> {
            val defaultAssets: MutableMap<String, AdElement.Label?> = mutableMapOf(
                "title" to adMediaInfo.title,
                "body" to adMediaInfo.body,
                "advertiser" to adMediaInfo.advertiser,
                "call_to_action" to adMediaInfo.callToAction,
                "notice" to adMediaInfo.notice,
            )

            // filterValues removes nulls, which is why the non-null assertion below cannot fail.
            val singleLabel = defaultAssets.filterValues { it != null }.map { (key, label) ->
                buildTemplateAsset(label!!, key, theme)
            }

            // Option labels follow the fixed ones in the combined list.
            val optionLabels = adMediaInfo.labels.filterValues { it!= null }.map { (key, label) ->
                buildTemplateAsset(label!!, key, theme)
            }

            // associateBy keeps the last entry per key, so an option label keyed "title" replaces
            // the fixed title label.
            return (singleLabel + optionLabels).toTypedArray().associateBy {
                it.key
            }
        }

        /**
         * Copies link, text and style from the label and attaches the theme given, so one theme
         * applies to every label built in a call.
         */
        private fun buildTemplateAsset(
            label: AdElement.Label,
            key: String,
            theme: GfpTheme
        ): ResolvedLabel {
            return ResolvedLabel(
                key = key,
                link = label.link,
                value = label.text,
                theme = theme,
                style = label.ext?.style
            )
        }

        /**
         * Passes only if, for each asset type present, the asset keys include every key in that
         * type's target set. Types missing from the map are not checked at all, and types outside
         * the four listed have an empty target set, so they always pass.
         */
        private fun hasAllRequiredAssets(
            requiredAssetsProvider: RequiredAssets.MediaExtensionSettings,
            assets: Map<MediaExtAssetType, List<MediaExtAsset>>
        ): Boolean {
            assets.forEach { (type, list) ->
                val keys = list.map { it.key }.toList()
                val targetKeys: Set<String> = when (type) {
                    MediaExtAssetType.TEXTS -> requiredAssetsProvider.muteUrls
                    MediaExtAssetType.IMAGES -> requiredAssetsProvider.viewableUrls
                    MediaExtAssetType.VASTS -> requiredAssetsProvider.clickThroughUrls
                    MediaExtAssetType.PROPERTIES -> requiredAssetsProvider.impressionUrls
                    else -> emptySet()
                }

                val intersect = keys.intersect(targetKeys)
                // Example: asset keys [a, b, a] against targets {a, c} intersect to {a}, size 1
                // versus 2, so the check fails.
                if (intersect.size != targetKeys.size) {
                    return false
                }
            }
            return true
        }
    }
}
