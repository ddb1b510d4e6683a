/*
 * Shows a job posting's detail page inside a WebView within a RecyclerView row, and sizes the row
 * to the content height the page reports. setData builds the page URL from the posting id, a
 * salted MD5 of that id and some flags, then loads it. CustomWebClient sends mailto, tel, sms and
 * geo links to outside apps; when a page finishes, it applies the stored height and calls the
 * registered WebRefreshPos. The page posts its height as JSON through AdDetailScriptHandler into
 * the shared height field, so the layout sees only a height posted before loading finishes.
 */
package kr.co.draralia.webappalba.m.detail.cell

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.text.TextUtils
import android.view.View
import android.webkit.JavascriptInterface
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.pelnono.android.library.core.utils.DLog
import com.pelnono.android.library.core.utils.DataUtil
import com.pelnono.android.library.core.utils.UIUtil
import com.google.gson.annotations.SerializedName
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import kotlin.math.roundToInt
import kr.co.draralia.webappalba.m.R
import kr.co.draralia.webappalba.m.databinding.DetailWebviewCellLayoutBinding
import kr.co.draralia.webappalba.m.activity.jobmoredetail.JobMoreDetailActivity
import kr.co.draralia.webappalba.m.response.ResponseJobDetailInfo
import kr.co.draralia.webappalba.m.utils.AppUtils
import kr.co.draralia.webappalba.m.utils.dipToPx

class DetailWeb: RecyclerView.ViewHolder, JobDetailHolderBaseData, View.OnClickListener
{
    private var context:Context
    private val binding:DetailWebviewCellLayoutBinding

    // Content height in dp as reported by the page script. It is written from the JavaScript
    // bridge and read in onPageFinished, and it stays 0 until a message arrives.
    private var height = 0f
    // URL last loaded by setData, which onClick reuses to open the full detail screen; it stays
    // empty until setData runs.
    private var url = ""
    private var adid = ""
    /**
     * 공고번호값으로 md5 암호화 값을 얻는다.
     */
    private  fun md5(str: String): String? {
        // Hashes the id plus a fixed suffix, so the result differs from a plain MD5 of the id. The
        // method returns null only when the MD5 algorithm is unavailable.
        val input = "$str#\$%"

        try {
            // MD5 알고리즘을 사용하여 MessageDigest 객체 생성
            val md = MessageDigest.getInstance("MD5")

            // 입력된 문자열을 바이트 배열로 변환
            md.update(input.toByteArray())

            // 계산된 해시 값을 바이트 배열로 가져옴
            val messageDigest = md.digest()

            // 바이트 배열을 16진수 문자열로 변환
            val hexString = StringBuilder()
            for (b in messageDigest) {
                // Masking gives a value in 0..255; adding 0x100 makes every byte print as three
                // hex digits, and the leading 1 is then dropped. For example, 0x0A gives 266 =
                // "10a", which becomes "0a", and -1 gives 511 = "1ff", which becomes "ff". The
                // result is 32 characters in all.
                hexString.append(((b.toInt() and 0xFF) + 0x100).toString(16).substring(1))
            }

            return hexString.toString()
        } catch (e: NoSuchAlgorithmException) {
            e.printStackTrace()
        }

        return null
    }

    constructor(context: Context, binding: DetailWebviewCellLayoutBinding):super(binding.root)
    {
        this.context = context
        this.binding = binding
    }

    @SuppressLint("SetTextI18n", "SetJavaScriptEnabled")
    override fun setData(baseData: ResponseJobDetailInfo)
    {
        DLog.d("TEST", "${DetailWeb::class.java.simpleName} setData")

        binding.linearLayout2.setOnClickListener(this)

        binding.textView1.text = UIUtil.fromHtml(context.getString(R.string.detail_more_info_str1))

        // The row is shown only when distributionyn equals Y, ignoring case; an empty or any other
        // value hides it.
        binding.linearLayout1.visibility = if(baseData.distributionyn.isNotEmpty() && "Y".equals(baseData.distributionyn, true)) View.VISIBLE else View.GONE

        binding.webView.apply {
            webViewClient = CustomWebClient()
            // Exposes postMessage to page script under the name AdDetailScriptHandler, registered
            // here before loadUrl runs.
            addJavascriptInterface(AdDetailScriptHandler(), "AdDetailScriptHandler")
            // ccp carries the salted MD5 of adid, and listmenucd is appended only when it is
            // non-empty.
            this@DetailWeb.url = "https://m.jobboard.example/job/JobDetailViewPopup.asp?adid=${baseData.adid}&ccp=${md5(baseData.adid)}&recomyn=${baseData.recomyn}"
            if(baseData.listmenucd.isNotEmpty())
            this@DetailWeb.url += "&listmenucd=${baseData.listmenucd}"

            loadUrl(this@DetailWeb.url)
            // Stored so onClick can pass it to the detail screen along with the URL.
            adid = baseData.adid
        }
    }

    fun getContext():Context
    {
        return context
    }

    private var refreshPos:DetailWeb.WebRefreshPos? = null

    fun setRefreshPos(refreshPos: DetailWeb.WebRefreshPos)
    {
        this.refreshPos = refreshPos
    }

    // JSON shape the page posts: a height in dp, plus an action field that nothing here reads.
    class WebParam
    {
        @SerializedName("height")
        val height:Float = 0f

        @SerializedName("action")
        private val action:String = ""
    }

    inner class CustomWebClient : WebViewClient()
    {
        override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean
        {
            url?.let {
                // Only these schemes leave the WebView, handed to another app through a view
                // intent. Returning true stops the WebView from loading them, while false lets
                // every other URL load in place.
                if(it.startsWith("mailto:") ||
                    it.startsWith("tel:") ||
                    it.startsWith("sms:") ||
                    it.startsWith("geo:0,0?q=") ) {
                    getContext().startActivity(AppUtils.buildViewIntentFromUrl(it))
                    return true
                }
            }

            return false
        }

        override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
            super.onPageStarted(view, url, favicon)
        }

        override fun onPageFinished(view: WebView?, url: String?)
        {
            super.onPageFinished(view, url)

            getContext().run {
                val params = view?.layoutParams as? ConstraintLayout.LayoutParams
                if(params != null)
                {
                    // Converts the reported dp height to pixels; if no message has arrived yet,
                    // the height is 0 and the WebView collapses to zero.
                    params.height = height.dipToPx().roundToInt()
                    view.layoutParams = params
                }
            }

            // Called after the resize so the owner can re-lay out the list around the new height.
            refreshPos?.onRefresh()
        }
    }

    override fun onClick(v:View?)
    {
        when(v?.id)
        {
            R.id.linearLayout2 -> {
                context.startActivity(Intent().apply {
                    setClass(context, JobMoreDetailActivity::class.java)
                    // The extra keys are the uppercased names, so they are URL and ADID.
                    putExtra("url".uppercase(), url)
                    putExtra("adid".uppercase(), adid)
                })
            }
        }
    }

    interface WebRefreshPos
    {
        fun onRefresh()
    }
    //웹뷰 내부에서 높이 정보를 가져오기 위한 클래스
    inner class AdDetailScriptHandler
    {
        @JavascriptInterface
        fun postMessage(data:String?)
        {
            // Null or empty messages are ignored.
            if(TextUtils.isEmpty(data))
                return

            // Malformed JSON or a failed cast is swallowed, which leaves the previous height in
            // place.
            runCatching {
                val obj = DataUtil.fromJson(data, DetailWeb.WebParam::class.java) as DetailWeb.WebParam
                height = obj.height
            }
        }
    }
}
