/*
 * Shows a fixed-width dialog whose WebView loads a page built from a fixed base URL plus a path
 * read from the activity-scoped PersonHomeViewModel. Inside the WebView, navigation goes ahead
 * only for URLs whose scheme and host match the base URL, and other URLs are not loaded. Page
 * JavaScript calls back through a bridge registered under two names. The bridge dismisses the
 * dialog and can pass a link on to the host BaseActivity's runScript. The binding is set in
 * onCreateView, and onViewCreated then configures the WebView through it.
 */
package kr.co.draralia.webappalba.m.drawers.right

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.webkit.JavascriptInterface
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient

import androidx.fragment.app.activityViewModels

import com.pelnono.android.library.core.utils.DLog

import kr.co.draralia.webappalba.m.BaseActivity
import kr.co.draralia.webappalba.m.R
import kr.co.draralia.webappalba.m.databinding.FragmentWebLayerDialogBinding
import kr.co.draralia.webappalba.m.main.BindingBaseDialogFragment
import kr.co.draralia.webappalba.m.utils.dipToPx

class WebLayerDialogFragment
    : BindingBaseDialogFragment<FragmentWebLayerDialogBinding>(R.layout.fragment_web_layer_dialog) {

    private val viewModel: PersonHomeViewModel by activityViewModels()

    private val layerBaseUrl = "https://m.jobportal.example"

    private fun isLayerUri(uri: Uri?): Boolean {
        val base = Uri.parse(layerBaseUrl)
        return uri != null &&
            uri.scheme.equals(base.scheme, ignoreCase = true) &&
            uri.host.equals(base.host, ignoreCase = true)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Together with setCanceledOnTouchOutside(false) below, back presses and outside touches
        // do not close the dialog.
        isCancelable = false
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return FragmentWebLayerDialogBinding.inflate(inflater, container, false).also {
            binding = it
            binding.setViewModel(viewModel)
        }
            .root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Width is 320dp converted to pixels, and height wraps the content.
        dialog?.window?.setLayout(320f.dipToPx().toInt(), WindowManager.LayoutParams.WRAP_CONTENT)
        dialog?.window?.setBackgroundDrawableResource(R.drawable.shape_radius_l_25)
        dialog?.setCanceledOnTouchOutside(false)

        // Remote debugging of web contents is turned on only when DLog logging is enabled.
        if (DLog.isEnabled()) {
            WebView.setWebContentsDebuggingEnabled(true)
        }
        binding.webView.run {
            settings.domStorageEnabled = true
            settings.javaScriptEnabled = true
            webChromeClient = WebChromeClient()
            webViewClient = object : WebViewClient() {
                // Returning false lets the WebView load layer URLs itself, and returning true
                // stops any other host or scheme from loading.
                override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
                    return !isLayerUri(request.url)
                }

                // This legacy overload applies the same rule to the string URL. A null URL parses
                // to a null Uri and is blocked.
                @Suppress("DEPRECATION")
                @Deprecated("Deprecated in Java")
                override fun shouldOverrideUrlLoading(view: WebView, url: String?): Boolean {
                    return !isLayerUri(url?.let { Uri.parse(it) })
                }
            }
            // Exposes the same bridge type under two names, each with its own instance, so page
            // scripts can call either one.
            addJavascriptInterface(JsBridge(), "webviewlink")
            addJavascriptInterface(JsBridge(), "browserlink")
        }

        val layerUrl = "$layerBaseUrl${viewModel.layerUrl}"
        DLog.d("debug", "WebLayerDialogFragment@layerUrl = $layerUrl")
        binding.webView.loadUrl(layerUrl)
    }

    private inner class JsBridge {
        @JavascriptInterface
        fun getWebBrowserLink(url: String) {
            DLog.d("debug", "WebLayerDialogFragment@JavascriptInterface getWebBrowserLink = $url")
            // Dismisses first and then asks the activity to open the URL in an external browser
            // with an empty menu. Nothing opens if the activity is not a BaseActivity.
            dismiss()
            (requireActivity() as? BaseActivity)?.runScript("", url, "EXTERNAL_BROWSER")
        }

        @JavascriptInterface
        fun getWebViewLink(menu: String, url: String, action: String) {
            DLog.d("debug", "WebLayerDialogFragment@JavascriptInterface getWebViewLink = $menu, $url, $action")
            // Any other action is ignored and leaves the dialog open. CLOSE_WINDOW only dismisses.
            when(action) {
                "CLOSE_WINDOW" -> dismiss()
                "CLOSE_WINDOW_LINK", "NEW_WINDOW_TITLE" -> {
                    dismiss()
                    // CLOSE_WINDOW_LINK is forwarded as a plain new window
                    (requireActivity() as? BaseActivity)?.runScript(menu, url, if(action == "CLOSE_WINDOW_LINK") "NEW_WINDOW" else action)
                }
            }
        }
    }
}
