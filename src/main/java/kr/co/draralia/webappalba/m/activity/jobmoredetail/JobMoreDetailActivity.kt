/*
 * Shows one URL from the intent inside a CommonWebView added to the detail layout, under a title
 * bar whose icon closes the screen. onCreate must assign webUrl before initView, because
 * initWebView loads it immediately; tracking and page-view events follow. Data the page sends
 * through JavaScript arrives in onDataReceived, becomes a menu URL through MenuStore and is handed
 * to runScript. onDestroy detaches the listener and tears down the same web view.
 */
package kr.co.draralia.webappalba.m.activity.jobmoredetail

import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import kr.co.draralia.webappalba.m.BindingBaseActivity
import kr.co.draralia.webappalba.m.R
import kr.co.draralia.webappalba.m.webkit.CommonWebView
import kr.co.draralia.webappalba.m.databinding.JobmoreDetailLayoutBinding
import kr.co.draralia.webappalba.m.menu.MenuStore
import kr.co.draralia.webappalba.m.tracker.AlbaTracker
import kr.co.draralia.webappalba.m.tracker.Analytics
import kr.co.draralia.webappalba.m.utils.AppUtils
import java.util.Locale

class JobMoreDetailActivity :
    BindingBaseActivity<JobmoreDetailLayoutBinding>(R.layout.jobmore_detail_layout),
    CommonWebView.JavaScriptDataListener, View.OnClickListener {

    private var webView: CommonWebView? = null
    /**
     * Set only in onCreate when a non-empty URL extra exists; initWebView reads it, so it must be
     * assigned first.
     */
    private lateinit var webUrl: String

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        (intent
            ?.getStringExtra("url".uppercase(Locale.ROOT))
            ?.takeIf { it.isNotEmpty() })?.let {
            // The extra key is the uppercased "url", that is "URL"; a missing or empty value goes
            // to the toast-and-finish branch instead. The value passes through
            // AppUtils.toAbsoluteUrl before use.
            webUrl = AppUtils.toAbsoluteUrl(it)
            initView()
            AlbaTracker.getInstance().trackObject(
                this, hashMapOf<String, String>().apply {
                    // The tracking map stays empty when no "ADID" extra is present; with one, it
                    // also gets a fixed category1 label.
                    intent
                        ?.getStringExtra("adid".uppercase(Locale.ROOT))
                        ?.let { adId ->
                            put("adid", adId)
                            put("category1", "공고상세-상세모집내용")
                        }
                })
            Analytics.logPageView("상세모집내용")
        } ?: run {
            showToast(resources.getString(R.string.page_no_exist))
            finish()
        }
    }

    private fun initView() {
        binding.titleBinding.run {
            windowLabel.labelLayout.visibility = View.VISIBLE
            linearLayout.visibility = View.GONE
            windowLabel.iconView.setOnClickListener(this@JobMoreDetailActivity)
            windowLabel.labelText.text = getString(R.string.job_detail_recruit_content)
        }
        // Kept in a field so onDestroy can detach and destroy this same instance.
        webView = initWebView()
        binding.detailLayout.addView(webView)
    }

    private fun initWebView(): CommonWebView =
        CommonWebView(this).apply {
            // Devices whose model name contains this string get software rendering for the web
            // view.
            if (Build.MODEL.contains("SHV-E300")) {
                setLayerType(View.LAYER_TYPE_SOFTWARE, null)
            }
            addDataListener(this@JobMoreDetailActivity)
            layoutParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT
            )
            loadUrl(webUrl)
        }

    override fun onDestroy() {
        super.onDestroy()
        try {
            webView?.run {
                removeDataListener(this@JobMoreDetailActivity)
                settings.builtInZoomControls = true
                // Removed from its parent before destroy; an IllegalArgumentException anywhere in
                // this teardown is caught and ignored.
                binding.detailLayout.removeView(this)
                removeAllViews()
                destroy()
            }
        } catch (e: IllegalArgumentException) {
        }
    }

    override fun onDataReceived(menuName: String, url: String, action: String) {
        // JavaScript callbacks carry no menu code, so an empty one is passed on to resolveMenuUrl.
        getJavaScriptData(menuName, url, action, "")
    }

    fun getJavaScriptData(
        menuName: String,
        url: String,
        action: String,
        menuCD: String
    ) {
        runScript(
            title = menuName,
            url = MenuStore.with(applicationContext)
                .resolveMenuUrl(menuCD, url),
            action = action
        )
    }

    override fun onClick(v: View?) {
        if (v?.id == R.id.icon_view) {
            finish()
        }
    }
}
