/*
 * Loads a simple native ad by resolving the ad, choosing a renderer from its view and slot type,
 * and trying an optional media extension view. loadAsync defers resolveSimpleAd, which builds
 * native ad options from the simple-ad theme and then runs resolveAdAndNormal, createRenderer and
 * createMediaExtensionAd in that order. The media extension outcome sets the resolve result, which
 * is stored on the ad and attached to any NativeAdResolveException. Banner-image ads skip
 * NativeNormalAd, so resolveAdAndNormal and createRenderer branch on the same view-type check.
 */
package com.naver.gfpsdk.internal.mediation.nda

import android.content.Context
import androidx.annotation.VisibleForTesting
import androidx.annotation.WorkerThread
import com.naver.ads.NasLogger
import com.naver.ads.deferred.Deferred
import com.naver.ads.deferred.Deferrer
import com.naver.ads.image.decode.LimitedDecoder
import com.naver.ads.util.Validate
import com.naver.gfpsdk.GfpNativeAdOptions
import com.naver.gfpsdk.GfpNativeSimpleAdOptions
import com.naver.gfpsdk.internal.AdElement
import com.naver.gfpsdk.internal.AdInfo
import com.naver.gfpsdk.internal.AdMediaInfo
import com.naver.gfpsdk.internal.AdViewType
import com.naver.gfpsdk.internal.AssetResolverConfig
import com.naver.gfpsdk.internal.AutoPlayConfig
import com.naver.gfpsdk.internal.DecoderConfig
import com.naver.gfpsdk.internal.SlotsType
import com.naver.gfpsdk.internal.VideoAdCommonParam
import com.naver.gfpsdk.mediation.NativeAdResolveResult

/**
 * A class that can render simple native ad.
 */
internal class NativeSimpleAd(
    resolvedAd: ResolvedAd2,
    resolveResult: NativeAdResolveResult,
    expireTimeMillis: Long,
    mediaAltText: String?,
    renderer: NativeSimpleAdRenderer,
    override val visualKey: String?
) : NativeAdRenderable<NativeSimpleAdRenderingOptions>(
    resolvedAd,
    resolveResult,
    expireTimeMillis,
    mediaAltText,
    renderer,
    visualKey,
) {

    companion object {

        /**
         * Shared by every banner-image load in resolveAdAndNormal; its decoder factory has
         * hardware decoding turned off.
         */
        private val decoderConfig = DecoderConfig(2.0, LimitedDecoder.Factory(allowHardware = false))

        private const val TAG = "NativeSimpleAd"

        @WorkerThread
        @VisibleForTesting
        fun createRenderer(
            adInfo: AdInfo,
            resolvedAd: ResolvedAd2,
            nativeNormalAd: NativeNormalAd?,
            nativeAdOptions: GfpNativeAdOptions
        ): AdRenderer2 {
            val adViewType = NativeAdRenderable.createAdStyleType(adInfo)
            // The slot type string is null when createSlotsType returns null, and it is still
            // handed to SlotsType.parse.
            val slotsType = NativeAdRenderable.createSlotsType(adInfo)?.type.let {
                com.naver.gfpsdk.internal.SlotsType.parse(it)
            }
            // Branch order matters: BANNER_IMAGE wins over any slot type, so only non-banner ads
            // with SLIDE_HORIZONTAL_1 slots get the slide renderer, and everything else falls
            // through to a visual template.
            return when {
                adViewType == AdViewType.BANNER_IMAGE -> {
                    ImageAdRenderer(
                        ad = resolvedAd,
                        resolver = ImageAdResolver.Factory(),
                    )
                }

                slotsType == com.naver.gfpsdk.internal.SlotsType.SLIDE_HORIZONTAL_1 -> {
                    SlideAdRenderer(
                        resolvedAd = resolvedAd,
                        nativeAdOptions = nativeAdOptions,
                        slotsType = slotsType,
                        resolver = SlideAdResolver.Factory()
                    )
                }

                else -> {
                    // The template path needs a visual key that VisualType recognises and a
                    // NativeNormalAd; resolveAdAndNormal leaves the NativeNormalAd null for banner
                    // images, which never reach this branch.
                    val adStyleVisual = NativeAdRenderable.createAdStyle(adInfo)
                    val visualKey = Validate.l(adStyleVisual?.key, "Visual key is null.")
                    val visualType = Validate.l(VisualType.fromKey(visualKey), "Invalid visual key: $visualKey")
                    NativeTemplateAd(
                        resolvedAd = resolvedAd,
                        visualType = visualType,
                        nativeAdOptions = nativeAdOptions,
                        nativeAd = Validate.l(
                            nativeNormalAd,
                            "Can't initiate NativeSimpleTemplateRenderer due to nullable NativeAd"
                        )
                    )
                }
            }
        }

        @WorkerThread
        @VisibleForTesting
        fun createMediaExtensionAd(
            mediaExtension: AdElement.MediaExt?,
            videoAdCommonParam: VideoAdCommonParam
        ): MediaExtensionAdView<out MediaExtensionView>? {
            // Returns null when the extension is absent or has no assets, so an empty asset list
            // counts the same as no extension.
            return mediaExtension?.takeIf { it.assets.isNotEmpty() }?.let {
                MediaExtensionAdView.create(
                    mediaExt = it,
                    videoAdCommonParam = videoAdCommonParam
                )
            }
        }

        @WorkerThread
        @VisibleForTesting
        fun resolveAdAndNormal(
            context: Context,
            adInfo: AdInfo,
            autoPlayConfig: AutoPlayConfig,
            videoAdCommonParam: VideoAdCommonParam,
            nativeData: AdMediaInfo,
            nativeAdOptions: GfpNativeAdOptions,
        ): Pair<ResolvedAd2, NativeNormalAd?> {
            val adViewType = NativeAdRenderable.createAdStyleType(adInfo)
            // Banner images load only their media assets, with events and URL redirection enabled,
            // and have no NativeNormalAd; every other view type builds a NativeNormalAd and reuses
            // its resolvedAd.
            val resolvedAd: ResolvedAd2?
            val nativeNormalAd: NativeNormalAd?
            if (adViewType == AdViewType.BANNER_IMAGE) {
                resolvedAd = Deferrer.b(
                    NativeAdRenderable.loadMediaAssets(
                        sourceType = nativeData,
                        decoderConfig = decoderConfig,
                        assetResolverConfig = AssetResolverConfig(
                            eventEnabled = true,
                            urlRedirectionEnabled = true,
                            videoAdCommonParam = videoAdCommonParam
                        )
                    )
                )
                nativeNormalAd = null
            } else {
                nativeNormalAd = Deferrer.b(
                    NativeNormalAd.createAsync(
                        context = context,
                        adInfo = adInfo,
                        nativeAdOptions = nativeAdOptions,
                        autoPlayConfig = autoPlayConfig,
                        videoAdCommonParam = videoAdCommonParam
                    )
                )

                // resolvedAd follows nativeNormalAd, so it is null whenever nativeNormalAd is.
                resolvedAd = nativeNormalAd?.resolvedAd
            }
            return Validate.m(resolvedAd) to nativeNormalAd
        }

        @JvmStatic
        fun loadAsync(
            context: Context,
            adInfo: AdInfo,
            nativeSimpleAdOptions: GfpNativeSimpleAdOptions,
            autoPlayConfig: AutoPlayConfig,
            videoAdCommonParam: VideoAdCommonParam,
        ): Deferred<NativeSimpleAd> {
            // All resolution work runs inside the block passed to Deferrer.e; resolveSimpleAd
            // wraps any Exception it meets in NativeAdResolveException.
            return Deferrer.e {
                resolveSimpleAd(
                    nativeSimpleAdOptions = nativeSimpleAdOptions,
                    adInfo = adInfo,
                    context = context,
                    autoPlayConfig = autoPlayConfig,
                    videoAdCommonParam = videoAdCommonParam
                )
            }
        }

        private fun resolveSimpleAd(
            nativeSimpleAdOptions: GfpNativeSimpleAdOptions,
            adInfo: AdInfo,
            context: Context,
            autoPlayConfig: AutoPlayConfig,
            videoAdCommonParam: VideoAdCommonParam,
        ): NativeSimpleAd {
            // Stays NOT_PREMIUM unless the media extension step changes it; an early failure, such
            // as a missing visual key, therefore reports NOT_PREMIUM.
            var resolveResult = NativeAdResolveResult.NOT_PREMIUM
            try {
                // The resolved theme feeds the native ad options and, later, the SimpleAdElement
                // and the renderer theme.
                val option = NdaUtils.resolveNativeSimpleTheme(nativeSimpleAdOptions)
                val nativeData = NativeAdRenderable.createNativeData(adInfo)

                // Built once and shared by resolveAdAndNormal and createRenderer.
                val nativeAdOptions = GfpNativeAdOptions.Builder()
                    .setTheme(option)
                    .setHasMediaView(true)
                    .build()

                val (resolvedAd, nativeNormalAd) = resolveAdAndNormal(
                    context = context,
                    adInfo = adInfo,
                    autoPlayConfig = autoPlayConfig,
                    videoAdCommonParam = videoAdCommonParam,
                    nativeData = nativeData,
                    nativeAdOptions = nativeAdOptions,
                )

                // Must run after resolveAdAndNormal, because the template branch needs the
                // NativeNormalAd it produced.
                val renderer = createRenderer(adInfo, resolvedAd, nativeNormalAd, nativeAdOptions)

                // runCatching keeps an extension failure from failing the whole ad: any Throwable
                // here only downgrades the result to PREMIUM_BUT_FAILED and leaves
                // mediaExtensionAdView null.
                val mediaExtResult = runCatching {
                    createMediaExtensionAd(
                        mediaExtension = nativeData.media?.ext,
                        videoAdCommonParam = videoAdCommonParam
                    )
                }
                mediaExtResult.exceptionOrNull()?.let {
                    NasLogger.i(TAG, it.message ?: "Failed to resolve MediaExtensionAd.")
                    resolveResult = NativeAdResolveResult.PREMIUM_BUT_FAILED
                }
                val mediaExtensionAdView = mediaExtResult.getOrNull()
                // Worked cases: no extension or no assets keeps NOT_PREMIUM, a created view gives
                // PREMIUM, and a thrown failure gives PREMIUM_BUT_FAILED.
                if (mediaExtensionAdView != null) {
                    resolveResult = NativeAdResolveResult.PREMIUM
                }

                // The element receives resolveResult after it is final, along with the two
                // background styles from the simple-ad options.
                val element = nativeData.style.let {
                    SimpleAdElement(
                        it,
                        option,
                        resolveResult,
                        nativeSimpleAdOptions.backgroundStyle,
                        nativeSimpleAdOptions.secondaryBackgroundStyle,
                    )
                }

                val expireTimeSeconds = adInfo.expireTimeMillis
                // visualKey comes from the ad style and may be null for banner and slide ads,
                // which do not need one.
                return NativeSimpleAd(
                    resolvedAd = resolvedAd,
                    resolveResult = resolveResult,
                    expireTimeMillis = expireTimeSeconds,
                    mediaAltText = NativeAdRenderable.getMediaAssetKey(nativeData),
                    renderer = NativeSimpleAdRenderer(
                        resolvedAd = resolvedAd,
                        adChoicesData = if (renderer !is NativeTemplateAd) {
                            // Ad choices data is built only for image and slide renderers; a
                            // NativeTemplateAd renderer gets null.
                            NativeAdRenderable.createAdChoicesData(adInfo, context)
                        } else {
                            null
                        },
                        theme = option,
                        adRenderer = renderer,
                        mediaExtensionAdView = mediaExtensionAdView,
                        simpleAdElement = element,
                    ),
                    visualKey = NativeAdRenderable.createAdStyle(adInfo)?.key
                )
            } catch (e: Exception) {
                // Only Exception subclasses are wrapped; the wrapper carries the resolveResult
                // reached so far, e.g. PREMIUM_BUT_FAILED if the extension failed before a later
                // step threw.
                throw NativeAdResolveException(resolveResult, e)
            }
        }
    }

}
