/*
 * Shows NDA ad HTML in a gesture-aware web view and turns page events, custom-scheme commands and
 * size reports into listener callbacks. fillContentInternal creates an NdaContentController whose
 * callbacks resize the container and forward meta and mute events, and then loads the HTML with
 * the OMID script injected. The load outcome is reported once through the shared loaded flag. When
 * notifyOnLoad is set, that outcome comes from JS-tag commands rather than from page load. pause
 * and resume end and restart OMID measurement, using omidPaused to remember whether a session was
 * running.
 */
package com.naver.gfpsdk.internal.mediation.nda

import android.content.Context
import android.net.Uri
import android.widget.RelativeLayout
import androidx.annotation.VisibleForTesting
import com.naver.ads.NasLogger
import com.naver.ads.util.ClickHandler
import com.naver.ads.util.DefaultClickHandler
import com.naver.ads.webview.AdWebView
import com.naver.ads.webview.AdWebViewController
import com.naver.ads.webview.AdWebViewControllerListener
import com.naver.ads.webview.AdWebViewErrorCode
import com.naver.ads.webview.AdWebViewRenderingOptions
import com.naver.ads.webview.AdWebViewSize
import com.naver.ads.webview.BaseAdWebViewController
import com.naver.ads.webview.mraid.MraidPlacementType
import com.naver.gfpsdk.BannerViewLayoutType
import com.naver.gfpsdk.GfpBannerAdSize
import com.naver.gfpsdk.internal.OmidManager

class NdaAdWebViewController(
    context: Context,
    adWebViewRenderingOptions: AdWebViewRenderingOptions,
    private val ndaAdWebViewRenderingOptions: NdaAdWebViewRenderingOptions
) : BaseAdWebViewController<GestureAdWebView>(
    context,
    adWebViewRenderingOptions
) {
    /**
     * Set by fillContentInternal and cleared by destroy; until content is filled, every call made
     * through it is skipped.
     */
    @VisibleForTesting
    var contentController: NdaContentController? = null
    /**
     * When true, page load does not report success; only a FINISH_LOAD or FAIL_LOAD JS-tag command
     * decides the outcome.
     */
    private val notifyOnLoad: Boolean = ndaAdWebViewRenderingOptions.notifyOnLoad
    /**
     * Shared by notifyAdLoaded and notifyAdError, so whichever runs first is the only outcome the
     * listener receives.
     */
    private var loaded = false
    /**
     * Set when pause finishes a running OMID session, so resume starts measuring again.
     */
    private var omidPaused = false

    /**
     * The setter always resizes the container to the new pixel size, centered in its parent, but
     * calls onAdResize only when the size changed; setting 320x50 twice notifies once.
     */
    @VisibleForTesting
    var size: AdWebViewSize = adWebViewRenderingOptions.adWebViewSize
        set(value) {
            val (width, height) = value.getWidthInPixels(suggestedContext) to value.getHeightInPixels(suggestedContext)
            val layoutParams = RelativeLayout.LayoutParams(width, height)
            layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT)
            adWebViewContainer.layoutParams = layoutParams

            val previousSize = field
            field = value
            if (previousSize != value) {
                listener?.onAdResize()
            }
        }
    /**
     * The third argument is true only for a fluid width; for example a size of (-1, 250) gives
     * true, and a size of (320, 250) gives false.
     */
    val bannerAdSize: GfpBannerAdSize
        get() = GfpBannerAdSize(size.width, size.height, size.width == -1)

    override fun createAdWebView(): GestureAdWebView {
        return GestureAdWebView(applicationContext, renderingOptions)
    }

    /**
     * The content controller hears about the page load first; success is reported here only when
     * it is not left to JS-tag commands.
     */
    override fun handleSuccessToLoad() {
        contentController?.handlePageLoad()
        if (!notifyOnLoad) {
            notifyAdLoaded()
        }
    }

    /**
     * Goes through notifyAdError, so a failure after an outcome was already reported is dropped.
     */
    override fun handleFailedToLoad(errorCode: AdWebViewErrorCode) {
        notifyAdError(errorCode)
    }

    override fun handleConfigurationChange() {
    }

    /**
     * The two GLAD schemes go to the content controller and GFP_TAG goes to JS-tag handling; any
     * other scheme is only logged.
     */
    override fun handleAdCommanded(uri: Uri) {
        when (NdaCommandScheme.parse(uri.scheme)) {
            NdaCommandScheme.GLAD_MEDIATOR, NdaCommandScheme.GLAD_AD_MUTE -> contentController?.handleCommand(uri)
            NdaCommandScheme.GFP_TAG -> handleJsTagCommand(uri)
            else -> NasLogger.i(LOG_TAG, "${uri.scheme} is not supported scheme.")
        }
    }

    /**
     * The content controller is created before the HTML load starts, so page load and commands
     * that arrive later can reach it.
     */
    override fun fillContentInternal(adWebView: AdWebView, html: String) {
        contentController = NdaContentController(
            suggestedContext,
            adWebViewContainer,
            adWebView,
            renderingOptions,
            ndaAdWebViewRenderingOptions,
            object : NdaContentController.ContentListener {
                override fun onSizeChanged(width: Int, height: Int) {
                    // -1 stands for a fluid dimension
                    val (isWidthValid, isHeightValid) = when (ndaRenderingOptionsOf(this@NdaAdWebViewController).layoutType) {
                        BannerViewLayoutType.FIXED -> ({ width > 0 } to { height > 0 })
                        BannerViewLayoutType.FLUID_WIDTH -> ({ width == -1 || width > 0 } to { height > 0 })
                        BannerViewLayoutType.FLUID_HEIGHT -> ({ width > 0 } to { height == -1 || height > 0 })
                        BannerViewLayoutType.FLUID -> ({ width == -1 || width > 0 } to { height == -1 || height > 0 })
                    }
                    // Example: with a FIXED layout, options size 320x50 and a report of (0, 100),
                    // the width falls back to 320 and the new size becomes 320x100.
                    val adjustedWidth = if (!isWidthValid()) {
                        // If width is invalid, fall back to the width from the rendering options.
                        renderingOptionsOf(this@NdaAdWebViewController).adWebViewSize.width
                    } else {
                        width
                    }
                    val adjustedHeight = if (!isHeightValid()) {
                        // If height is invalid, fall back to the height from the rendering options.
                        renderingOptionsOf(this@NdaAdWebViewController).adWebViewSize.height
                    } else {
                        height
                    }
                    // Assigning through the property setter relayouts the container and notifies
                    // onAdResize when the size differs.
                    this@NdaAdWebViewController.size = AdWebViewSize(adjustedWidth, adjustedHeight)
                }

                override fun onAdMetaChanged(params: Map<String, String>) {
                    // If no listener is set, the event is dropped.
                    listenerOf(this@NdaAdWebViewController)?.onAdMetaChanged(params)
                }

                override fun onAdMuted() {
                    listenerOf(this@NdaAdWebViewController)?.onAdMuted()
                }
            }
        )

        // The OMID script is added to the markup before it is handed to the web view.
        adWebView.loadHtml(OmidManager.injectOmidScript(html))
    }

    @VisibleForTesting
    fun notifyAdLoaded() {
        if (!loaded) {
            // Measurement starts before the listener hears onAdLoaded.
            adWebView?.startOmidMeasurement()
            listener?.onAdLoaded()
            loaded = true
        }
    }

    @VisibleForTesting
    fun handleJsTagCommand(uri: Uri) {
        // JS-tag commands only count when notifyOnLoad is set; otherwise they are logged and
        // ignored.
        if (!notifyOnLoad) {
            NasLogger.i(LOG_TAG, "\"${uri.scheme} is not supported scheme.\"")
            return
        }

        // JS-tag commands are parsed from the URI host; results other than the three handled cases
        // are ignored without logging.
        when (JsTagCommand.parse(uri.host)) {
            JsTagCommand.FINISH_LOAD -> notifyAdLoaded()
            JsTagCommand.FAIL_LOAD -> notifyAdError(AdWebViewErrorCode.FAILED_TO_LOAD)
            JsTagCommand.NOT_SUPPORTED -> NasLogger.i(LOG_TAG, "${uri.host} is not supported JS-Tag command.")
            else -> {}
        }
    }

    @VisibleForTesting
    fun notifyAdError(errorCode: AdWebViewErrorCode) {
        if (!loaded) {
            listener?.onAdError(errorCode)
            // An error also sets loaded, so a later success is suppressed, just as a success
            // suppresses later errors.
            loaded = true
        }
    }

    fun resume() {
        contentController?.resume()
        // Measurement restarts only if the last pause ended a session that was running.
        if (omidPaused) {
            omidPaused = false
            adWebView?.startOmidMeasurement()
        }
    }

    fun pause() {
        contentController?.pause()
        // The OMID session ends on pause and a new one starts on resume.
        if (adWebView?.omidSession != null) {
            omidPaused = true
        }
        adWebView?.finishOmidSession()
    }

    override fun destroy() {
        // The content controller is torn down and released before the base teardown runs.
        contentController?.destroy()
        contentController = null
        super.destroy()
    }

    /**
     * ndaAdWebViewRenderingOptions comes last and has no default, so Kotlin callers that skip the
     * defaulted parameters must pass it as a named argument.
     */
    class NdaAdWebViewControllerFactory @JvmOverloads constructor(
        private val baseUrl: String,
        private val mraidPlacementType: MraidPlacementType = MraidPlacementType.INLINE,
        private val clickHandler: ClickHandler = DefaultClickHandler(),
        private val ndaAdWebViewRenderingOptions: NdaAdWebViewRenderingOptions
    ) : AdWebViewController.Factory {
        override fun create(
            context: Context,
            adWebViewSize: AdWebViewSize
        ): AdWebViewController {
            // Each controller gets new rendering options with the requested size, while the base
            // URL, placement type, click handler and NDA options are shared by every controller
            // this factory makes.
            val renderingOptions = AdWebViewRenderingOptions(
                baseUrl,
                adWebViewSize,
                mraidPlacementType,
                clickHandler
            )
            return NdaAdWebViewController(context, renderingOptions, ndaAdWebViewRenderingOptions)
        }
    }

    companion object {
        private val LOG_TAG = NdaAdWebViewController::class.java.simpleName

        /**
         * These helpers read members of the given controller; the content listener calls them with
         * this@NdaAdWebViewController.
         */
        private fun listenerOf(controller: NdaAdWebViewController): AdWebViewControllerListener? {
            return controller.listener
        }

        private fun renderingOptionsOf(controller: NdaAdWebViewController): AdWebViewRenderingOptions {
            return controller.renderingOptions
        }

        private fun ndaRenderingOptionsOf(controller: NdaAdWebViewController): NdaAdWebViewRenderingOptions {
            return controller.ndaAdWebViewRenderingOptions
        }
    }
}
