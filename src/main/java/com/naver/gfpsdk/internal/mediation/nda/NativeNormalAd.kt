/*
 * Builds native normal ads from an ad response or from an already rendered template asset, and
 * drives OMID visibility tracking for them. The asynchronous path runs buildAd inside a Deferred.
 * buildAd checks the ad style type, resolves optional slots and their renderers, prepares the
 * resolved ad, picks a media renderer and then assembles the NativeNormalAdRenderer and the ad.
 * Once an ad exists, createVisibilityTracker must run before startTrackingVisibility and
 * trackImpression do anything with a tracker, and destroy finishes tracking before the superclass
 * cleans up.
 */
package com.naver.gfpsdk.internal.mediation.nda

import android.content.Context
import android.view.View
import androidx.annotation.VisibleForTesting
import com.naver.ads.NasLogger
import com.naver.ads.deferred.Deferred
import com.naver.ads.deferred.Deferrer
import com.naver.ads.util.Validate
import com.naver.gfpsdk.GfpNativeAdOptions
import com.naver.gfpsdk.R
import com.naver.gfpsdk.internal.AdElement
import com.naver.gfpsdk.internal.AdInfo
import com.naver.gfpsdk.internal.AdViewType
import com.naver.gfpsdk.internal.AutoPlayConfig
import com.naver.gfpsdk.internal.NativeVideoOptions
import com.naver.gfpsdk.internal.OmidVisibilityTracker
import com.naver.gfpsdk.internal.SlotsOrientation
import com.naver.gfpsdk.internal.SlotsType
import com.naver.gfpsdk.internal.Style
import com.naver.gfpsdk.internal.VideoAdCommonParam
import com.naver.gfpsdk.internal.VideoAdControlInfo
import com.naver.gfpsdk.mediation.NativeAdResolveResult

/**
 * Holds the resolved ad together with its renderer, alt texts, native style and visual key, and
 * owns an optional visibility tracker whose lifecycle is managed by the instance methods below.
 */
class NativeNormalAd(
    resolvedAd: ResolvedAd,
    resolveResult: NativeAdResolveResult,
    expireTimeMillis: Long,
    mediaAltText: String?,
    val iconAltText: String?,
    private val renderer: NativeNormalAdRenderer,
    val styleInNativeData: Style?,
    visualKey: String?
) : NativeAdRenderable<NativeNormalAdRenderingOptions>(
    resolvedAd,
    resolveResult,
    expireTimeMillis,
    mediaAltText,
    renderer,
    visualKey
) {

    /**
     * The same constructor value also goes to the superclass constructor; this override exposes it
     * as this class's own property.
     */
    override val visualKey: String? = visualKey

    companion object {
        private const val TAG = "NativeNormalAd"

        /**
         * Wraps buildAd in a Deferred. buildAd takes its arguments in a different order from this
         * method's parameters, so keep both lists in step when editing.
         */
        @JvmStatic
        fun createAsync(
            context: Context,
            adInfo: AdInfo,
            nativeAdOptions: GfpNativeAdOptions,
            autoPlayConfig: AutoPlayConfig,
            videoAdCommonParam: VideoAdCommonParam
        ): Deferred<NativeNormalAd> =
            Deferrer.e {
                buildAd(adInfo,videoAdCommonParam,nativeAdOptions,autoPlayConfig,context)

            }

        /**
         * Builds the ad without any loading: the media renderer is always an ImageRenderer, there
         * is no ad choices renderer, no native style and no visual key, and expiry is passed as -1
         * rather than a response value. The alt texts come from the images keyed "main_image" and
         * "icon" and are null when an image is missing.
         */
        @JvmStatic
        fun createFromTemplate(
            resolvedAdForTemplate: RenderedAsset,
            nativeAdOptions: GfpNativeAdOptions,
        ): NativeNormalAd {
            val mediaAltText = resolvedAdForTemplate.findImage("main_image")?.altText
            val iconAltText = resolvedAdForTemplate.findImage("icon")?.altText
            val imageAdRenderer = ImageRenderer(resolvedAdForTemplate, ImageRendererOptions.Default())

            return NativeNormalAd(
                resolvedAd = resolvedAdForTemplate,
                resolveResult = NativeAdResolveResult.NOT_PREMIUM,
                expireTimeMillis = -1,
                mediaAltText = mediaAltText,
                iconAltText = iconAltText,
                renderer = NativeNormalAdRenderer(
                    resolvedAd = resolvedAdForTemplate,
                    adChoicesRenderer = null,
                    nativeNormalAdTheme = resolveNativeTheme(nativeAdOptions),
                    mediaRenderer = imageAdRenderer,
                    rendererExpressionFactory = null,
                    templateId = resolvedAdForTemplate.templateId
                ),
                styleInNativeData = null,
                visualKey = null
            )
        }

        private fun buildAd(
            adInfo: AdInfo,
            videoAdCommonParam: VideoAdCommonParam,
            nativeAdOptions: GfpNativeAdOptions,
            autoPlayConfig: AutoPlayConfig,
            context: Context
        ): NativeNormalAd {

            val factory = NativeAdRenderable

            val adStyleType = factory.createAdStyleType(adInfo)
            // The condition accepts only BANNER_NATIVE or FEED_NATIVE, compared by identity; the
            // message names the rejected type.
            Validate.n(
                adStyleType === AdViewType.BANNER_NATIVE || adStyleType === AdViewType.FEED_NATIVE,
                "Not supported ad style type. $adStyleType."
            )

            // Slots are optional. When no slots type is present, slotsType stays null and
            // slotAdRenderers stays empty, which later sends createRenderer to the video or image
            // branch.
            val adStyleTypes = factory.createSlotsType(adInfo)

            // Declared outside the try block so the IllegalStateException message can show the
            // type that resolved before validation failed; if resolution itself failed, the
            // message shows null.
            var slotsType: SlotsType? = null
            val slotAdRenderers: MutableList<RenderingContext> = mutableListOf()

            adStyleTypes?.type?.let { type ->
                // Only resolving and validating the slots type are mapped to resolve errors.
                val validSlotsType = try {
                    Validate.m(SlotsType.valueOf(type, adInfo.layout?.id)).also {
                        slotsType = it
                        Validate.o(it.validator(adInfo.slots))
                    }
                } catch (e: NullPointerException) {
                    throw NativeAdResolveException(
                        "GFP_NOT_SUPPORTED_SLOTS_TYPE",
                        "Not supported slots type. $type"
                    )
                } catch (e: IllegalStateException) {
                    throw NativeAdResolveException(
                        "GFP_INVALID_SLOTS_RESPONSE",
                        "Invalid slots response for $slotsType."
                    )
                }

                // Each slot ad gets its index and the total count. For example, three ads yield
                // renderers with indices 0, 1 and 2, each with size 3. The theme is resolved again
                // for every slot.
                val ads = validSlotsType.slotAdsProvider(adInfo.slots)
                slotAdRenderers.addAll(
                    ads.mapIndexed { index, ad ->
                        factory.createSlotAd(
                            ad = ad,
                            index = index,
                            size = ads.size,
                            nativeNormalAdTheme = resolveNativeTheme(nativeAdOptions),
                            slotsType = validSlotsType
                        )
                    }
                )
            }

            val nativeData = adInfo.nativeData

            val creativeBehaviour = nativeData?.media

            // The last flag is false only when native data and its media both exist and the media
            // is marked unclickable; in every other case it is true.
            val videoAdControlInfo = VideoAdControlInfo(
                true,
                true,
                videoAdCommonParam,
                nativeData == null || creativeBehaviour == null || !creativeBehaviour.isUnclickable)

            val mediaLoadData = factory.createNativeData(adInfo)

            // With lazy media view loading on an image, buildNativeAd builds the ad directly and
            // receives neither the video control info nor the default image request factory. Every
            // other case goes through loadNativeAd, which receives both. Both branches get a copy
            // of the slot renderer list.
            val resolvedAd = if (nativeAdOptions.hasMediaViewLazyLoadingOptions()
                && mediaLoadData.media?.type == AdElement.MediaType.IMAGE) {
                // Not await: When media is an image and `MediaViewLazyLoadingOptions` are used.
                factory.buildNativeAd(
                    mediaLoadData = mediaLoadData,
                    nativeAdOptions = nativeAdOptions,
                    slotsType = slotsType,
                    slotAdRenderers = slotAdRenderers.toList(),
                    requestId = adInfo.requestId,
                )
            } else {
                Validate.m(
                    Deferrer.b(
                        factory.loadNativeAd(
                            mediaLoadData = mediaLoadData,
                            nativeAdOptions = nativeAdOptions,
                            defaultImageRequestFactory = factory.getDefaultImageRequestFactory(),
                            videoAdControlInfo = videoAdControlInfo,
                            slotsType = slotsType,
                            slotAdRenderers = slotAdRenderers.toList(),
                            requestId = adInfo.requestId,
                        )
                    ),
                )
            }

            val mediaRenderer = createRenderer(
                slotsType = slotsType,
                resolvedAd = resolvedAd,
                nativeAdOptions = nativeAdOptions,
                adInfo = adInfo,
                autoPlayConfig = autoPlayConfig
            )
            // A null renderer is tolerated unless the options declare a media view; in that case
            // check throws IllegalStateException.
            check(!(nativeAdOptions.isHasMediaView && mediaRenderer == null)) { "MediaRenderer is required." }

            val resolveResult = NativeAdResolveResult.NOT_PREMIUM
            val expireTimeMillis = adInfo.expireTimeMillis
            val mediaAltText = factory.getMediaAssetKey(mediaLoadData)

            // A null or blank icon asset key falls back to a resource string. For example, "  " is
            // blank, so the resource value is used.
            val iconAltText =
                factory.getIconAssetKey(mediaLoadData)
                    ?.takeIf { it.isNotBlank() }
                    ?: context.resources.getString(R.string.a)

            // Unlike the template path, this path builds an ad choices renderer from the response
            // and passes no templateId.
            val nativeRenderer = NativeNormalAdRenderer(
                resolvedAd = resolvedAd,
                adChoicesRenderer = factory.createAdChoicesData(adInfo,context),
                nativeNormalAdTheme = resolveNativeTheme(nativeAdOptions),
                mediaRenderer = mediaRenderer,
                rendererExpressionFactory = null
            )

            val styleInNativeData = mediaLoadData.styleInfo?.style
            val visualKey = factory.createAdStyle(adInfo)?.key

            return NativeNormalAd(
                resolvedAd = resolvedAd,
                resolveResult = resolveResult,
                expireTimeMillis = expireTimeMillis,
                mediaAltText = mediaAltText,
                iconAltText = iconAltText,
                renderer = nativeRenderer,
                styleInNativeData = styleInNativeData,
                visualKey = visualKey
            )
        }

        /**
         * Renderer choice depends on the slots: a HORIZONTAL_LINE item layout selects
         * VerticalTwoPartMediaRenderer, any other slots type selects SlotsRenderer, and no slots
         * selects OutStreamVideoRenderer. Construction failures are logged and become null. Only
         * the out-stream video branch then falls back to an ImageRenderer; a failure in either
         * slots branch returns null directly.
         */
        private fun createRenderer(
            slotsType: SlotsType?,
            resolvedAd: ResolvedAd,
            nativeAdOptions: GfpNativeAdOptions,
            adInfo: AdInfo,
            autoPlayConfig: AutoPlayConfig,
        ): MediaRenderer? =
            if (
                slotsType?.itemLayout?.orientation == SlotsOrientation.HORIZONTAL_LINE
            ) {
                runCatching {
                    VerticalTwoPartMediaRenderer(
                        adInfo = adInfo,
                        resolvedAd = resolvedAd,
                        nativeAdOptions = nativeAdOptions,
                        autoPlayConfig = autoPlayConfig,
                        slotsType = slotsType,
                    )
                }.onFailure {
                    NasLogger.a.a(TAG, "Failed to create VerticalTwoPartMediaRenderer(${it.message}")
                }.getOrNull()
            } else if (slotsType != null) {
                runCatching {
                    SlotsRenderer(
                        resolvedAd = resolvedAd,
                        nativeAdOptions = nativeAdOptions,
                        slotsType = slotsType,
                    )
                }.onFailure {
                    NasLogger.a.a(TAG, "Failed to create SlotsRenderer(${it.message}")
                }.getOrNull()
            } else {
                runCatching {
                    OutStreamVideoRenderer(
                        resolvedAd = resolvedAd,
                        videoOptions = extractCreativeOptions(
                            adInfo = adInfo,
                            nativeAdOptions = nativeAdOptions
                        ),
                        autoPlayConfig = autoPlayConfig,
                    )
                }.onFailure {
                    NasLogger.a.a(TAG, "Failed to create OutStreamVideoRenderer(${it.message}")
                }.getOrNull() ?: kotlin.runCatching {
                    ImageRenderer(
                        resolvedAd,
                        ImageRendererOptions.Default()
                    )
                }.onFailure {
                    NasLogger.a.a(TAG, "Failed to create ImageRenderer(${it.message}")
                }.getOrNull()
            }

        /**
         * Writes the creative id into the QoE tracking info when that info exists, then returns
         * nativeAdOptions.videoOptions. Calling this therefore changes state held by the options
         * passed in.
         */
        @VisibleForTesting
        internal fun extractCreativeOptions(
            adInfo: AdInfo,
            nativeAdOptions: GfpNativeAdOptions
        ): NativeVideoOptions {
            nativeAdOptions.videoOptions.qoeTrackingInfo?.setCreativeId(adInfo.creativeId)
            return nativeAdOptions.videoOptions
        }
    }

    /**
     * Stays null until createVisibilityTracker succeeds with a non-null OMID vendor, and is set
     * back to null by finishTrackingVisibility.
     */
    @VisibleForTesting
    internal var visibilityTracker: OmidVisibilityTracker? = null

    /**
     * Tracking is finished first, so the tracker is released before the superclass tears down the
     * rest of the ad.
     */
    override fun destroy() {
        finishTrackingVisibility()
        super.destroy()
    }

    fun finishTrackingVisibility() {
        NasLogger.a.a(TAG, "finishTrackingVisibility")
        visibilityTracker?.finishTracking()
        visibilityTracker = null
    }

    /**
     * The renderer's impression callback runs even when no visibility tracker exists.
     */
    fun trackImpression() {
        NasLogger.a.a(TAG, "invokeOmidImpression")
        visibilityTracker?.trackImpression()
        renderer.onImpression()
    }

    /**
     * A new tracker is created only when none exists or the current one is not tracking. A failure
     * from the factory is caught and logged, and the field keeps its previous value.
     */
    fun createVisibilityTracker() {
        runCatching {
            if (visibilityTracker == null || visibilityTracker?.isTracking() == false) {
                val omidVendor = resolvedAd.omidVendor
                if (omidVendor != null) {
                    visibilityTracker = OmidVisibilityTracker.FACTORY.create(omidVendor)
                } else {
                    NasLogger.a.a(TAG, "Doesn't create visibility tracker(OmidVendor is null)")
                }
            }
        }.onFailure {
            NasLogger.a.i(TAG, "Failed to create visibility tracker: ${it.message}")
        }
    }

    /**
     * When already tracking, only the ad view and obstructions are updated. Otherwise each
     * obstruction is registered with its position in the set's iteration order (0, 1, 2, …) before
     * tracking starts. When no tracker exists, nothing happens.
     */
    fun startTrackingVisibility(
        mediaView: View?,
        friendlyObstructionViews: Set<View>
    ) {
        NasLogger.a.a(TAG, "startTrackingVisibility")
        if (visibilityTracker?.isTracking() == true) {
            visibilityTracker?.updateAdView(mediaView, friendlyObstructionViews)
        } else {
            visibilityTracker?.let {
                friendlyObstructionViews.forEachIndexed { index, view ->
                    it.addFriendlyObstruction(view, index)
                }
                it.startTracking(mediaView)
            }
        }
    }
}
