/*
 * Native ad base that answers asset lookups straight from the resolved ad and forwards renderer
 * output to three optional listeners. render gives the renderer an anonymous callback that sends
 * errors, ad events and expandable events to whichever listener is set when each one arrives.
 * Listeners may therefore be set before or after render. destroy clears all three listeners before
 * it calls the renderer, so anything the renderer emits from that call onward finds no listener.
 */
package com.naver.gfpsdk.internal.mediation.nda

import android.content.Context
import androidx.annotation.CallSuper
import com.naver.gfpsdk.ExpandableAdEvent
import com.naver.gfpsdk.GfpError
import com.naver.gfpsdk.internal.mediation.nda.ErrorCodes.ImpressionListener

internal abstract class BaseMediationAd<TRenderingOptions : RenderingOptions>(
    val resolvedAd: ResolvedAd2
) :
    NativeAdAssets {

    private var adErrorListener: AdEventListener? = null

    private var adEventListener: ImpressionListener? = null

    private var expandableAdEventListener: ExpandableAdEvent.ExpandableAdEventListener? = null

    final override fun getCustomAsset(key: String) = resolvedAd.getCustomAsset(key)

    final override fun getLinkAsset(key: String) = resolvedAd.getLinkAsset(key)

    final override fun getTextAsset(key: String) = resolvedAd.getTextAsset(key)

    final override fun getImageAsset(key: String) = resolvedAd.getImageAsset(key)

    final override fun getContainerAsset(key: String) = resolvedAd.getContainerAsset(key)

    /**
     * Subclasses supply this. Both render and destroy go through it, so it must be ready before
     * either of them is called.
     */
    abstract val renderer: AdRenderer<TRenderingOptions>

    fun getAdErrorListener(): AdEventListener? = adErrorListener

    fun setAdErrorListener(adErrorListener: AdEventListener) {
        this.adErrorListener = adErrorListener
    }

    fun setAdEventListener(adEventListener: ImpressionListener?) {
        this.adEventListener = adEventListener
    }

    fun setExpandableAdEventListener(expandableAdEventListener: ExpandableAdEvent.ExpandableAdEventListener) {
        this.expandableAdEventListener = expandableAdEventListener
    }

    @CallSuper
    override fun destroy() {
        adErrorListener = null
        adEventListener = null
        expandableAdEventListener = null

        renderer.start()
    }

    @CallSuper
    open fun render(context: Context, renderingOptions: TRenderingOptions) {
        // The callback reads the listener fields each time it is called instead of capturing them,
        // which is why a setter called after render still takes effect.
        renderer.load(context, renderingOptions, object : AdRenderer.RenderCallback {

            override fun onAdError(error: GfpError) {
                adErrorListener?.onAdError(error)
            }

            override fun onAdEvent(adEvent: ErrorCodes) {
                adEventListener?.onAdEvent(adEvent)
            }

            override fun onExpandableAdEvent(event: ExpandableAdEvent) {
                expandableAdEventListener?.onExpandableAdEvent(event)
            }
        })
    }
}
