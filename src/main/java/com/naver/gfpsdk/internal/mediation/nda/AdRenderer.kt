/*
 * Declares the lifecycle and event hooks of a renderer that loads ad content into a context from
 * typed rendering options and reports back through one combined callback.
 */
package com.naver.gfpsdk.internal.mediation.nda

import android.content.Context
import com.naver.ads.util.ClickHandler
import com.naver.gfpsdk.ExpandableAdEvent
import com.naver.gfpsdk.GfpError

internal interface AdRenderer<in TRenderingOptions : RenderingOptions> {

    fun start()

    /**
     * The default body does nothing, so implementers override it only when they have state to
     * clear.
     */
    fun reset() {}

    fun load(
        context: Context,
        renderingOptions: TRenderingOptions,
        callback: RenderCallback
    )

    fun getClickHandler(): ClickHandler

    fun onAdClicked()

    fun stop()

    fun onAdMuted()

    fun onAdError(error: GfpError)

    fun destroy()

    /**
     * A single object takes ad events, impressions and expandable-ad events.
     */
    interface RenderCallback : AdEventListener, ErrorCodes.ImpressionListener,
        ExpandableAdEvent.ExpandableAdEventListener {
        override fun onExpandableAdEvent(event: ExpandableAdEvent)
    }
}
