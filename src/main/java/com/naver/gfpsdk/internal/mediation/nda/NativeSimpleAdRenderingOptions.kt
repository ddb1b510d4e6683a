/*
 * Carries the click handler, clickable views, simple ad view, simple-ad options and optional
 * friendly-obstruction views to a renderer, with a getter for each. Three of the getters satisfy
 * NativeRenderingOptions.
 */
package com.naver.gfpsdk.internal.mediation.nda

import android.view.View
import com.naver.ads.util.ClickHandler
import com.naver.gfpsdk.GfpNativeSimpleAdOptions
import com.naver.gfpsdk.GfpNativeSimpleAdView

/**
 * Data object containing required properties to render a native simple ad.
 */
internal data class NativeSimpleAdRenderingOptions(
    private val clickHandler: ClickHandler,
    private val clickableViews: Map<String, View>,
    private val adView: GfpNativeSimpleAdView,
    private val nativeSimpleAdOptions: GfpNativeSimpleAdOptions,
    private val friendlyObstructionViews: Set<View>? = null
): NativeRenderingOptions {

    override fun getClickHandler(): ClickHandler {
        return clickHandler
    }

    override fun getClickableViews(): Map<String, View> {
        return clickableViews
    }

    fun getAdView(): GfpNativeSimpleAdView {
        return adView
    }

    fun getNativeSimpleAdOptions(): GfpNativeSimpleAdOptions {
        return nativeSimpleAdOptions
    }

    /**
     * This is null when the caller passed nothing, because the constructor default is null and not
     * an empty set.
     */
    override fun getFriendlyObstructionViews(): Set<View>? {
        return friendlyObstructionViews
    }

}
