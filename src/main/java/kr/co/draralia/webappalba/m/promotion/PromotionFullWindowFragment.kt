/*
 * Shows a promotion full screen in a WebView, reading every value from the activity-scoped
 * PromotionViewModel's promotionFlow. onViewCreated chooses the content by promotion type: a
 * generated HTML page around the image, or a direct URL. When there is nothing to show, it closes
 * the activity. The buttons and the WebView client then either finish the host through
 * closeActivity or hand the URL to another app.
 */
package kr.co.draralia.webappalba.m.promotion

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.fragment.app.activityViewModels
import dagger.hilt.android.AndroidEntryPoint
import kr.co.draralia.webappalba.m.R
import kr.co.draralia.webappalba.m.databinding.PromotionFullWindowFragmentBinding
import kr.co.draralia.webappalba.m.tracker.Analytics
import kr.co.draralia.webappalba.m.utils.AppUtils
import kr.co.draralia.webappalba.m.utils.tryStartActivity

/**
 * 전체 화면 웹 뷰 안내판을 담는 Fragment
 */
@AndroidEntryPoint
class PromotionFullWindowFragment :
    ViewModelFragment<PromotionFullWindowFragmentBinding>(R.layout.promotion_full_window_fragment) {
    private val viewModel: PromotionViewModel by activityViewModels();
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // An empty category means there is no promotion data, so the host is asked to finish with
        // RESULT_OK and no intent.
        if (viewModel.promotionFlow.value.category.isEmpty()) {
            closeActivity()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding: PromotionFullWindowFragmentBinding = PromotionFullWindowFragmentBinding.inflate(inflater, container, false)
        setBinding(binding)
        binding.viewModel = viewModel
        return binding.getRoot()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.webViewer.setWebViewClient(ViewClient())

        // Type selects the content: "I" gives the image alone, "M" the image linked to murl, "C"
        // the image linked to linkurl, "L" the linkurl itself as a page address, and any other
        // type null.
        val html: String? = when (viewModel.promotionFlow.value.type) {
            "I" -> makeHtmlBody(
                viewModel.promotionFlow.value.url,
                null as String?
            )
            "M" -> makeHtmlBody(viewModel.promotionFlow.value.url, viewModel.promotionFlow.value.murl)
            "C" -> makeHtmlBody(viewModel.promotionFlow.value.url, viewModel.promotionFlow.value.linkurl)

            "L" -> AppUtils.getHttpUrl(viewModel.promotionFlow.value.linkurl)
            else -> null
        }
        // Null or empty content closes the activity. A string starting with "http" is loaded as a
        // URL, and anything else as inline UTF-8 HTML with no base URL, which is why the
        // background asset uses its full file URL.
        html?.takeIf { it.isNotEmpty() }?.let {
            if (it.startsWith("http")) {
                binding.webViewer.loadUrl(it)
            } else {
                binding.webViewer.loadDataWithBaseURL(
                    null,
                    it,
                    "text/html",
                    "utf-8",
                    null
                )
            }
        } ?: closeActivity()
        binding.close.setOnClickListener {
            Analytics.sendPageView("닫기")
            closeActivity()
        }
        // Turns off repeated showing before closing, without the page view that the close button
        // sends.
        binding.repeat.setOnClickListener {
            viewModel.disableRepeat()
            closeActivity()
        }
        // The caller gets linkurl as LOAD_MENU_URL, NEW_WINDOW as the action and an empty menu
        // name through the result intent.
        binding.image.setOnClickListener {
            val bundle = Bundle()
            bundle.putString("LOAD_MENU_URL", viewModel.promotionFlow.value.linkurl)
            bundle.putString("LOAD_ACTION", "NEW_WINDOW")
            bundle.putString("LOAD_MENU", "")
            closeActivity(Intent().apply { putExtras(bundle) })
        }
        viewModel.initializePromotion()
    }

    /**
     * 웹 뷰에서 로딩할 Html 문서를 생성
     *
     * @param imgUrl 이미지 url
     * @param link 링크 url
     * @return Html 문서
     */
    private fun makeHtmlBody(imgUrl: String?, link: String?): String {
        // Builds a zero-margin page with the bg.png asset tiled behind a full-width image. The
        // anchor is opened only for a non-empty link, so for type "I" the image is not a link
        // inside the page. A null imgUrl reaches getHttpUrl as an empty string.
        val bodyStyle = "file:///android_asset/bg.png"
        val pushStyles = ("<html><head></head><body background-repeat='repeat' "
                + "background=\"" + bodyStyle + "\""
                + " leftmargin=\"0\" topmargin=\"0\" marginwidth=\"0\" marginheight=\"0\">")
        return (pushStyles + (if (link.isNullOrEmpty()) "" else ("<a href=\""
                + AppUtils.getHttpUrl(requireNotNull(link)) + "\">"))
                + "<img width=\"100%\" src=\""
                + AppUtils.getHttpUrl(imgUrl ?: "") + "\"/></a>"
                + "</body></html>")
    }
    /**
     * Sets RESULT_OK with the optional intent, then finishes; both calls do nothing while the
     * fragment is detached.
     */
    private fun closeActivity(intent: Intent? = null) {
        activity?.setResult(Activity.RESULT_OK, intent)
        activity?.finish()
    }

    /**
     * 웹 뷰의 URL을 컨트롤하는 Client
     */
    private inner class ViewClient : WebViewClient() {
        override fun shouldOverrideUrlLoading(
            view: WebView,
            url: String
        ): Boolean {
            if (viewModel.promotionFlow.value.target == "MAIN") {
                return false
            }

            activity?.let {
                val intent = Intent().also { intent ->
                    intent.setDataAndType(
                        Uri.parse(url),
                        if (viewModel.promotionFlow.value.type == "M") "video/*" else null
                    )
                }
                tryStartActivity(it, intent)
            }
            return true
        }
    }
}
