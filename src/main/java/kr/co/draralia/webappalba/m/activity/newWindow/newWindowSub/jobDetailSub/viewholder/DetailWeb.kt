/*
 * Shows the job posting's detail page in a WebView inside a RecyclerView row, with a zoom button
 * and banners driven by flags in the response. setData styles the backgrounds and shows or hides
 * the car and gmark banners. It also installs CustomWebClient and the AdDetailScriptHandler
 * JavaScript bridge, then loads a URL built from adid, an MD5 check value, recomyn and an optional
 * listmenucd. The page reports its content height through postMessage, which is kept in
 * webViewHeight. When loading finishes, onPageFinished resizes the WebView to that height and
 * calls the registered WebRefreshPos so the list can re-lay out. The zoom button reuses the URL
 * and adid saved by setData to open JobMoreDetailActivity.
 */
package kr.co.draralia.webappalba.m.activity.newWindow.newWindowSub.jobDetailSub.viewholder

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.os.Build
import android.text.TextUtils
import android.view.View
import android.webkit.JavascriptInterface
import android.webkit.WebView
import android.webkit.WebViewClient

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import com.pelnono.android.library.core.utils.DLog
import com.pelnono.android.library.core.utils.DataUtils
import com.pelnono.android.library.core.utils.UiUtilities

import java.security.MessageDigest
import java.security.NoSuchAlgorithmException

import kotlin.math.roundToInt

import kr.co.draralia.webappalba.m.R
import kr.co.draralia.webappalba.m.activity.jobmoredetail.JobMoreDetailActivity
import kr.co.draralia.webappalba.m.databinding.DetailWebviewBinding
import kr.co.draralia.webappalba.m.response.ResponseJobDetailInfo
import kr.co.draralia.webappalba.m.utils.AppUtils
import kr.co.draralia.webappalba.m.utils.toPx

/**
 * 공고 상세 웹뷰 부분
 *
 */

class DetailWeb(var context: Context, val binding: DetailWebviewBinding) :
    RecyclerView.ViewHolder(binding.root),
    JobDetailHolderBaseData,
    View.OnClickListener {

    /**
     * Called at the end of every onPageFinished, after the WebView height has been changed, so the
     * owner can adjust list positions.
     */
    interface WebRefreshPos {
        fun refreshPos()
    }

    /**
     * Stays null until setWebRefreshPos is called. While it is null, the safe call in
     * onPageFinished skips the callback.
     */
    private var webRefreshPos: WebRefreshPos? = null

    fun setWebRefreshPos(webRefreshPos: WebRefreshPos) {
        this.webRefreshPos = webRefreshPos
    }

    /**
     * A recycled holder can receive setData again. Each call reinstalls the client and the bridge
     * and reloads the page.
     */
    override fun setData(data: ResponseJobDetailInfo) {
        DLog.d("TEST", DetailWeb::class.java.simpleName + " setData")

        // 크게 보기 버튼 배경 및 클릭
        binding.webdetailBig.apply {
            AppUtils.setMaterialShapeDrawable(this.context, 15f, 15f, "#ffffff", "#d3dae6", 1f, this)
            setOnClickListener(this@DetailWeb)
        }

        // 웹뷰 펼처짐 리스트 아이템 배경
        binding.detailWebContainer.apply {
            AppUtils.setMaterialShapeDrawable(
                this@DetailWeb.context,
                16f,
                16f,
                "#ffffff",
                "#00000000",
                0f,
                this
            )
        }

        binding.guide.text = UiUtilities.toSpanned(context.getString(R.string.detail_big_view_msg))

        // 베너 카
        binding.bannerCar.apply {
            // Shown only when distributionyn equals Y, ignoring case. A null or empty value hides
            // the banner.
            this.visibility = if (!data.distributionyn.isNullOrEmpty() && "Y".equals(data.distributionyn, true)) View.VISIBLE else View.GONE
            AppUtils.setMaterialShapeDrawable(
                context,
                16f,
                16f,
                "#f6f8fb",
                "#00000000",
                0f,
                this
            )
        }

        // 지그제 마크
        binding.gmark.apply {
            // Unlike distributionyn, gmark is compared case-sensitively, so y or null hides it.
            // The message and background are set only when the mark is visible.
            visibility = if (TextUtils.equals("Y", data.gmark)) View.VISIBLE else View.GONE
            if (this.visibility == View.VISIBLE){
                binding.gmarkMsg.text = UiUtilities.toSpanned(context.getString(R.string.banner_gmark))
                AppUtils.setMaterialShapeDrawable(
                    context,
                    16f,
                    16f,
                    "#ece5d1",
                    "#00000000",
                    0f,
                    this
                )
            }
        }

        val webview = binding.webview
        webview.apply {
            webViewClient = CustomWebClient()
            // The page reaches the bridge under the JavaScript name AdDetailScriptHandler and
            // reports its height through postMessage.
            addJavascriptInterface(AdDetailScriptHandler(), "AdDetailScriptHandler")
        }

        // For example, adid 123, recomyn N and an empty listmenucd give the query
        // adid=123&ccp=<hex MD5 of 123 plus suffix>&recomyn=N.
        mUrl =
            "https://m.jobboard.example/job/JobDetailViewPopup.asp?adid=${data.adid}&ccp=${encryptMD5(data.adid)}&recomyn=${data.recomyn}"
        if (!data.listmenucd.isNullOrEmpty()) {
            mUrl += "&listmenucd=${data.listmenucd}"
        }
        // mUrl is assigned before loading and kept so the zoom button can open the same address.
        webview.loadUrl(mUrl)

        // SHV-E300 모델은 소프트웨어 레이어 사용
        if(Build.MODEL.contains("SHV-E300")){
            webview.setLayerType(View.LAYER_TYPE_SOFTWARE, null)
        }
        // adid is saved for onClick, which passes it together with mUrl.
        adid = data.adid

    }

    private var mUrl: String = ""
    private var adid: String = ""

    @Volatile
    private var webViewHeight = 0f

    /**
     * Only the zoom button opens JobMoreDetailActivity, passing the extras under the keys URL and
     * ADID. Clicks on any other view do nothing.
     */
    override fun onClick(v: View?) {
        if (v?.let {
                if (it.id == R.id.webdetail_big) {
                    val context = context
                    val intent = Intent()
                    intent.setClass(context, JobMoreDetailActivity::class.java)
                    intent.putExtra("url".uppercase(), mUrl)
                    intent.putExtra("adid".uppercase(), adid)
                    context.startActivity(intent)
                    true
                } else {
                    false
                }
            } == true
        ) {
            return
        }
    }

    inner class AdDetailScriptHandler {

        @JavascriptInterface
        fun postMessage(value: String?) {
            // Null or empty messages are ignored, which keeps the last reported height.
            if (TextUtils.isEmpty(value)) {
                return
            }

            try {
                // The message is expected to be JSON that maps onto WebParam. A message that fails
                // to parse leaves webViewHeight unchanged.
                val param = DataUtils.fromJson(value, WebParam::class.java)
                webViewHeight = param.height
            } catch (e: Exception) {

            }
        }
    }

    /**
     * Shape of the bridge messages. action is parsed but not read in this class.
     */
    class WebParam {
        var action: String = ""
        var height = 0f
    }

    inner class CustomWebClient : WebViewClient() {

        override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
            super.onPageStarted(view, url, favicon)
        } // end of onPageStarted

        override fun onPageFinished(view: WebView?, url: String?) {
            super.onPageFinished(view, url)

            val context = context
            val layoutParams =
                (view?.layoutParams as? ConstraintLayout.LayoutParams)
            layoutParams?.let {
                // SHV-E300 모델은 높이 고정
                if(Build.MODEL.contains("SHV-E300")){
                    // On devices whose model string contains SHV-E300, the height is fixed at 1500
                    // px and the reported height is ignored.
                    it.height = 1500
                }
                else{
                    // Uses the last height the page reported, converted with toPx and rounded. If
                    // no message arrived before the page finished, this is still 0 or a value left
                    // from an earlier load.
                    it.height = toPx(webViewHeight, context).roundToInt()
                }

                // Assigning the params back is what applies the new height to the view.
                view?.layoutParams = it
            }
            webRefreshPos?.refreshPos()
        } // end of onPageFinished

        // mailto, tel, sms, geo links open in external apps
        override fun shouldOverrideUrlLoading(view: WebView?, stringUrl: String?): Boolean {
            // Returning true stops the WebView from loading these schemes. Every other URL, and a
            // null one, is loaded by the WebView itself.
            if (stringUrl != null) {

                val context = this@DetailWeb.context
                // geo links match only with the exact prefix geo:0,0?q=; other geo URIs stay in
                // the WebView.
                if (stringUrl.startsWith("mailto:") ||
                    stringUrl.startsWith("tel:") ||
                    stringUrl.startsWith("sms:") ||
                    stringUrl.startsWith("geo:0,0?q=")
                ) {
                    context.startActivity(AppUtils.getUrlIntent(stringUrl))
                    return true
                }
            }
            return false
        } // end of shouldOverrideUrlLoading

    } // end of CustomWebClient

    /**
     * Appends a fixed suffix to str, hashes it with MD5 and returns 32 lowercase hex characters.
     * It returns null only if MD5 is unavailable.
     */
    private fun encryptMD5(str: String): String? {
        val md5 = str + "#$%"
        var digest: MessageDigest? = null
        return try {
            digest = MessageDigest.getInstance("MD5")
            digest.update(md5.toByteArray())
            val messageDigest = digest.digest()
            val hexString = StringBuilder()
            for (aMessageDigest in messageDigest) {
                // 두 자리 16진수
                val h = ((aMessageDigest.toInt() and 0xff) + 0x100).toString(16)
                hexString.append(h.substring(1))
            }
            hexString.toString()
        } catch (e: NoSuchAlgorithmException) {
            e.printStackTrace()
            null
        }
    }
}
