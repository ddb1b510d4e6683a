/*
 * Shows a bottom sheet that loads link.url from bizLayerInfo into a WebView with JavaScript and
 * DOM storage enabled. The page can call the "webviewlink" bridge to close the sheet, or to close
 * it and pass a LinkPack to viewModel.runScript. The sheet cannot be cancelled or dragged and
 * opens fully expanded, so it closes only through the close button or the bridge. Bridge calls are
 * posted to the WebView's thread and act only while the fragment is added and the loaded page's
 * host matches the host of link.url. Tracking follows the same rule as the message dialog and uses
 * the same trackName.
 */
package kr.co.draralia.webappalba.m.drawers.biz

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.JavascriptInterface
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.fragment.app.activityViewModels
import com.pelnono.android.library.core.response.Response
import com.pelnono.android.library.core.utils.DLog
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import kr.co.draralia.webappalba.m.R
import kr.co.draralia.webappalba.m.common.LinkPack
import kr.co.draralia.webappalba.m.databinding.FragmentBizHomeDialogLayerBinding
import kr.co.draralia.webappalba.m.main.BindingBaseBottomSheetDialogFragment
import kr.co.draralia.webappalba.m.response.ResponseBizHomeLayer
import kr.co.draralia.webappalba.m.response.ResponseSimple

class BizHomeDialogWebLayerFragment :
    BindingBaseBottomSheetDialogFragment<FragmentBizHomeDialogLayerBinding>(R.layout.fragment_biz_home_dialog_layer) {

    private val viewModel by activityViewModels<BizHomeViewModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.TopRoundBottomSheetDialog)
        // Because the dialog is not cancelable, back presses and outside taps leave the sheet
        // open.
        setCancelable(false)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentBizHomeDialogLayerBinding.inflate(inflater, container, false).apply {
            viewModel = this@BizHomeDialogWebLayerFragment.viewModel
        }

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.layerClose.setOnClickListener {
            sendTracking(it)
            dismiss()
        }

        with(binding.layerWeb) {
            // This setting applies to every WebView in the process, and it is switched on only
            // when DLog is enabled.
            if(DLog.isEnabled()) WebView.setWebContentsDebuggingEnabled(true)
            settings.domStorageEnabled = true
            settings.javaScriptEnabled = true

            webViewClient = object : WebViewClient(){
                // After each page finishes loading, the WebView's layout params are replaced with
                // full width and content height.
                override fun onPageFinished(view: WebView?, url: String?) {
                    super.onPageFinished(view, url)
                    binding.layerWeb.layoutParams = LinearLayoutCompat.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    )
                }
            }
            // The bridge is registered before loadUrl, so the first page can already call
            // webviewlink.getWebViewLink.
            addJavascriptInterface(LayerWebViewLink(), "webviewlink")
            loadUrl((viewModel.bizLayerInfo.value as ResponseBizHomeLayer).link.url)
        }

        (dialog as? BottomSheetDialog)?.behavior?.apply {
            // With dragging turned off and the state set to expanded, the sheet opens at full
            // height and cannot be swiped down.
            isDraggable = false
        }
        (dialog as? BottomSheetDialog)?.behavior?.state = BottomSheetBehavior.STATE_EXPANDED

        sendTracking(binding.layerContainer)
    }

    private fun sendTracking(v: View) {
        (viewModel.bizLayerInfo.value as ResponseBizHomeLayer).trackName.let {
            val trackName = if (it.isNotEmpty()) it else null
            if (trackName != null) {
                v.setTag(v.id, trackName)
                viewModel.sendTracking(v)
            }
        }
    }

    private fun success(res: Response) {
        when (res) {
            is ResponseSimple -> {
                DLog.d("debug", "result = " + res.result)
            }
        }
    }

    private fun fail(res: Response) {

    }

    private fun isLayerPageLoaded(): Boolean {
        // A null current URL, or a URL with no host on either side, gives false.
        val current = Uri.parse(binding.layerWeb.url ?: return false).host ?: return false
        val expected = Uri.parse((viewModel.bizLayerInfo.value as ResponseBizHomeLayer).link.url).host ?: return false
        // Only the hosts are compared, ignoring letter case, so "A.example" and "a.example" match.
        // Scheme and path are not checked.
        return current.equals(expected, ignoreCase = true)
    }

    private inner class LayerWebViewLink {

        /**
         * Called from the layer page.
         * CLOSE_WINDOW closes the layer; CLOSE_WINDOW_LINK closes it and opens url in a new window.
         */
        @JavascriptInterface
        fun getWebViewLink(menu: String, url: String, action: String) {
            // JavascriptInterface methods are called on a WebView background thread, so the work
            // is posted to the view's thread. isAdded is checked again because the fragment may be
            // gone by the time the posted block runs.
            binding.layerWeb.post {
                if (!isAdded || !isLayerPageLoaded()) return@post
                // Any other action value is ignored, and menu and url are used only in the link
                // branch.
                if (action == "CLOSE_WINDOW") {
                    this@BizHomeDialogWebLayerFragment.dismiss()
                } else if (action == "CLOSE_WINDOW_LINK") {
                    this@BizHomeDialogWebLayerFragment.dismiss()
                    // The LinkPack carries url, the fixed "NEW_WINDOW" value and menu.
                    // requireActivity is resolved inside this same posted block, just after
                    // dismiss.
                    viewModel.runScript(
                        requireActivity(),
                        LinkPack(url, "NEW_WINDOW", menu)
                    )
                }
            }
        }
    }
}
