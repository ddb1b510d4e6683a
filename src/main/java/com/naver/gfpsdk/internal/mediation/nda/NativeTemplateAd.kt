/*
 * Renders a template native ad. load builds a binder for the ad container and makes the binder's
 * ad view the container's only child. It then binds the resolved assets through the binder and
 * keeps the binder so that start can release it.
 */
package com.naver.gfpsdk.internal.mediation.nda

import android.content.Context
import com.naver.gfpsdk.GfpMediaType
import com.naver.gfpsdk.GfpNativeAdOptions

internal class NativeTemplateAd(
    resolvedAd: ResolvedAd2,
    private val nativeSimpleTemplate: NativeSimpleTemplate,
    private val nativeAdOptions: GfpNativeAdOptions,
    private val nativeNormalAd: NativeNormalAd
) : AdRenderer2(resolvedAd) {

    override val mediaType: GfpMediaType
        get() = GfpMediaType.RICH_MEDIA

    private var nativeTemplateBinder: NativeTemplateBinder? = null

    override fun load(
        context: Context,
        renderingOptions: RenderingOptions2,
        callback: RenderCallback
    ) {
        super.load(context, renderingOptions, callback)

        val group = renderingOptions.adContainer
        val binder =
            nativeSimpleTemplate.createBinder(
                group,
                nativeAdOptions,
                nativeNormalAd,
            )
        // Clearing the container first means a repeated load replaces the old ad view instead of
        // adding a second one beside it.
        group.removeAllViews()
        group.addView(binder.nativeAdView)

        // The listeners are set before bind because bind renders the native ad, and its events
        // need somewhere to go.
        nativeNormalAd.setAdEventListener(callback)
        nativeNormalAd.setAdErrorListener(callback)

        binder.bind(resolvedAd, renderingOptions.clickHandler)
        nativeTemplateBinder = binder
    }

    override fun start() {
        super.start()

        nativeTemplateBinder?.release()
        nativeTemplateBinder = null
    }
}
