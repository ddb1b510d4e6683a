/*
 * Base for ad renderers. load stores the caller's click handler and render callback, and the event
 * hooks pass clicks, mutes and errors on to that callback. Events are built by createAdEvent as
 * AdEventImpl values that carry a type and a string map. Every hook uses a null-safe call, so an
 * event raised before load, or after the callback is cleared, is dropped.
 */
package com.naver.gfpsdk.internal.mediation.nda

import android.content.Context
import androidx.annotation.CallSuper
import com.naver.ads.util.ClickHandler
import com.naver.gfpsdk.GfpError
import com.naver.gfpsdk.GfpSdk
import com.naver.gfpsdk.internal.mediation.nda.ErrorCodes.LazyRenderErrorCode

internal abstract class BaseAdRenderer<TRenderingOptions : RenderingOptions>(
    val resolvedAd: ResolvedAd2
) : AdRenderer<TRenderingOptions> {

    private var storedClickHandler: ClickHandler? = null
    var adEventListener: RenderCallback? = null
        private set

    /**
     * Uses the handler stored from the last rendering options, and falls back to the SDK-wide
     * handler while none is stored.
     */
    final override val clickHandler: ClickHandler
        get() = storedClickHandler ?: GfpSdk.sdkProperties.clickHandler

    @CallSuper
    override fun load(context: Context, renderingOptions: TRenderingOptions, callback: RenderCallback) {
        this.storedClickHandler = renderingOptions.clickHandler
        this.adEventListener = callback
    }

    final override fun stop() {
        adEventListener?.onAdEvent(
            createAdEvent(LazyRenderErrorCode.PRIVACY_CLICKED)
        )
    }

    @CallSuper
    override fun destroy() {
        adEventListener?.onAdEvent(
            createAdEvent(LazyRenderErrorCode.LAZY_RENDER_MEDIA_FAILED)
        )
    }

    @CallSuper
    override fun onAdClicked() {
        adEventListener?.onAdEvent(
            createAdEvent(LazyRenderErrorCode.AD_CLICKED)
        )
    }

    @CallSuper
    override fun onAdError(error: GfpError) {
        adEventListener?.onAdError(error)
    }

    @CallSuper
    override fun onAdMuted() {
        adEventListener?.onAdEvent(
            createAdEvent(LazyRenderErrorCode.AD_MUTED)
        )
    }

    @CallSuper
    override fun start() {
        adEventListener = null
    }

    /**
     * extra defaults to an empty map, so a caller that passes only a type gets an event with no
     * extra data.
     */
    fun createAdEvent(
        type: LazyRenderErrorCode,
        extra: Map<String, String> = emptyMap()
    ): ErrorCodes = AdEventImpl(type, extra)

    internal class AdEventImpl(
        override val type: LazyRenderErrorCode,
        override val extra: Map<String, String>
    ) : ErrorCodes
}
