/*
 * Presents a MarkupAdRenderer as a mediation ad for web markup. The companion factory builds one
 * from an AdInfo: it trims and checks the markup, embeds it into the template unless it is already
 * a whole HTML document, checks the response size, and stores the result as a single "main_markup"
 * custom asset. That ResolvedAd3 is shared by the renderer and this wrapper. The controller-based
 * members ask the renderer each time they are read, so they are null whenever the renderer has no
 * controller.
 */
package com.naver.gfpsdk.internal.mediation.nda

import android.view.View
import com.naver.ads.util.Validate
import com.naver.ads.webview.AdWebViewSize
import com.naver.gfpsdk.GfpBannerAdSize
import com.naver.gfpsdk.internal.AdInfo
import java.util.regex.Pattern

internal class WebAdRenderer(
    resolvedAd: ResolvedAd2,
    private val renderer: MarkupAdRenderer
) : BaseMediationAd<WebRenderingOptions>(resolvedAd) {

    /**
     * This is not cached, so each read reflects the renderer's current controller.
     */
    private val controller: NdaAdWebViewController?
        get() = renderer.getController()

    override fun getAdRenderer(): AdRenderer<WebRenderingOptions> {
        return renderer
    }

    fun resumeController() {
        controller?.resume()
    }

    fun pauseController() {
        controller?.pause()
    }

    val adSize: GfpBannerAdSize?
        get() = controller?.bannerAdSize

    val adView: View?
        get() = controller?.adWebViewContainer

    companion object {
        private const val ADM_PLACEHOLDER = "{{adm}}"
        private const val SDK_INIT_PLACEHOLDER = "<!--{{SDK_INIT_CODE}}-->"
        private const val BRIDGE_SCRIPT = "<script>window.gladBridge = {RUNTIME: 'InApp'};</script>"
        private const val PRIV_URL_PLACEHOLDER = "%%PRIV_URL%%"
        private const val MUTE_URL_PLACEHOLDER = "%%MUTE_URL%%"
        /**
         * [\s\S]+ crosses newlines, but the outer .* parts do not, so any text before <html or
         * after </html> must share a line with those tags for the markup to count as a whole
         * document.
         */
        private val HTML_PATTERN: Pattern = Pattern.compile(".*<html[\\s\\S]+</html>.*")

        @JvmStatic
        @Throws(IllegalArgumentException::class)
        fun getAdEventListener(adInfo: AdInfo): WebAdRenderer {

            // Trimming happens before the pattern test, so leading or trailing blank lines do not
            // stop a full document from matching.
            val adMarkup = Validate.p(adInfo.adMarkup.trim(), "Ad Markup is blank.")

            val markup: String
            // A full HTML document is used as is; anything else is embedded into the template.
            if (!HTML_PATTERN.matcher(adMarkup).matches()) {
                // Without an adChoice, both URLs are empty strings, so their placeholders are
                // simply removed from the template.
                val (privacy, mute) = adInfo.adChoice?.let { it.privacyUrl to it.muteUrl } ?: ("" to "")
                // The markup is inserted last, so any placeholder-like text inside the ad markup
                // itself is left untouched by the earlier replacements.
                val template = Validate.p(adInfo.template, "Template is blank.")
                    .replace(SDK_INIT_PLACEHOLDER, BRIDGE_SCRIPT)
                    .replace(PRIV_URL_PLACEHOLDER, privacy)
                    .replace(MUTE_URL_PLACEHOLDER, mute)
                Validate.n(
                    template.contains(ADM_PLACEHOLDER), "Template has no target string for replacing adm."
                )
                // replace substitutes every occurrence, so a template with two {{adm}} markers
                // receives the markup twice.
                markup = template.replace(ADM_PLACEHOLDER, adMarkup)
            } else {
                markup = adMarkup
            }

            val size = Validate.l(adInfo.responseSize, "Response size is null.")
            // Both dimensions must be positive; for example, 320x0 fails this check.
            Validate.n(size.width > 0 && size.height > 0, "Invalid response size.")

            val resource = CustomAsset(
                id = "main_markup",
                data = markup,
                impressionTracker = adInfo.impressionTracker,
                size = AdWebViewSize(size.width, size.height)
            )

            // The map key equals the asset id, so getCustomAsset("main_markup") returns this
            // asset.
            val resolvedAd = ResolvedAd3(resolvedMarkupResources = mapOf("main_markup" to resource))
            val markupAdRenderer = MarkupAdRenderer(resolvedAd)
            // The same resolvedAd instance goes to both the renderer and the base class, so both
            // read identical assets.
            return WebAdRenderer(resolvedAd, markupAdRenderer)
        }
    }
}
