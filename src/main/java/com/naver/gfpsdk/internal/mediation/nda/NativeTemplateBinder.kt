/*
 * Fills a template's ad view in two steps. First the simple template view draws the resolved
 * assets in light or dark style. Then the native ad renders into the same view, using the view's
 * clickable views and the given click handler.
 */
package com.naver.gfpsdk.internal.mediation.nda

import com.naver.ads.util.ClickHandler
import com.naver.gfpsdk.GfpNativeAdOptions
import com.naver.gfpsdk.GfpNativeAdView
import com.naver.gfpsdk.ResolvedTheme
import com.naver.gfpsdk.isDarkMode
import com.naver.gfpsdk.mediation.NativeSimpleTemplateView

internal class NativeTemplateBinder(
    val nativeAdView: GfpNativeAdView,
    private val nativeAdOptions: GfpNativeAdOptions,
    private val nativeNormalAd: NativeNormalAd,
    private val nativeSimpleTemplateView: NativeSimpleTemplateView
) {

    fun release() {
        nativeNormalAd.release()
    }

    fun bind(resolvedAd: ResolvedAd2, clickHandler: ClickHandler) {
        // Dark mode comes from the theme resolved from the ad options, checked together with the
        // ad view's context.
        val theme: ResolvedTheme = nativeAdOptions.resolveNativeTheme().resolve()
        val context = nativeAdView.context
        val darkMode = isDarkMode(theme, context)
        nativeSimpleTemplateView.bind(
            nativeAdView,
            ResolvedAd2.toSimpleAdAssets(resolvedAd),
            darkMode
        )

        val renderingOptions = NativeNormalAdRenderingOptions(
            clickHandler,
            nativeAdView.clickableViews,
            nativeAdView,
            nativeAdOptions,
            false
        )
        nativeNormalAd.render(
            nativeAdView.context,
            renderingOptions
        )
    }
}
