/*
 * Opens the URL from the intent's "URL" extra either as a native job detail screen or in a web
 * view, through a NewWindowManager chosen in onCreate. The chosen manager is kept both as
 * windowManager and, by a cast, as backPressCompat, so the back dispatcher can let it consume a
 * press before the activity closes. onNewIntent reloads only the web variant, and onRestart
 * re-reports a screen view for either variant. Any exception in onCreate is recorded to
 * Crashlytics and, like a bad URL, ends in an invalid-parameter toast and finish.
 */
package kr.co.draralia.webappalba.m.activities

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import androidx.activity.OnBackPressedCallback
import androidx.activity.addCallback
import androidx.databinding.ViewDataBinding
import com.pelnono.android.library.core.utils.DLog
import com.google.firebase.crashlytics.FirebaseCrashlytics
import dagger.hilt.android.AndroidEntryPoint
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.util.Locale
import javax.inject.Inject
import kr.co.draralia.webappalba.m.R
import kr.co.draralia.webappalba.m.common.NewWindowManager
import kr.co.draralia.webappalba.m.common.NewWindowWebLoad
import kr.co.draralia.webappalba.m.databinding.DetailMainViewLayoutBinding
import kr.co.draralia.webappalba.m.databinding.NewWindowLayoutBinding
import kr.co.draralia.webappalba.m.detail.DetailJob
import kr.co.draralia.webappalba.m.detail.popup.PopUpDismissManager
import kr.co.draralia.webappalba.m.global.Config
import kr.co.draralia.webappalba.m.jobs.RecentJobDelegate
import kr.co.draralia.webappalba.m.main.OnBackPressCompat
import kr.co.draralia.webappalba.m.tracker.AlbaTracker
import kr.co.draralia.webappalba.m.utils.AppUtils
import kr.co.draralia.webappalba.m.utils.getQueryParam
import kr.co.draralia.webappalba.m.utils.getUrlParam
import kr.co.draralia.webappalba.m.utils.inflateBinding
import kr.co.draralia.webappalba.m.utils.urlDecodeSafe

/**
 * Hilt fills recentJobDelegate during super.onCreate, which the native detail branch relies on.
 */
@AndroidEntryPoint
class NewWindowActivity : Hilt_NewWindowActivity<NewWindowLayoutBinding>(R.layout.new_window_layout) {
    /**
     * Stays null unless onCreate succeeds, and then onNewIntent and onRestart do nothing.
     */
    private var windowManager: NewWindowManager? = null
    private var backPressCompat: OnBackPressCompat? = null
    @Inject
    lateinit var recentJobDelegate: RecentJobDelegate

    /**
     * Finishes when no compat is set or when its onBackPressed returns false, that is, when the
     * window did not consume the press.
     */
    private fun handleBackPress(activity: NewWindowActivity, callback: OnBackPressedCallback) {
        val compat = activity.backPressCompat
        // The current window may consume the back press; otherwise the activity closes
        val pressedCompat = compat?.takeIf { it.onBackPressed() }
        if (pressedCompat == null) {
            activity.finish()
        }
    }

    @Throws(IOException::class)
    fun saveBitmap(bitmap: Bitmap): String {
        val nowDate = "" + System.currentTimeMillis()
        val strFolderPath = Environment.getExternalStorageDirectory().absolutePath + "/Pictures/JobApp/"
        val folder = File(strFolderPath)
        if (!folder.exists() && folder.mkdir()) {
            DLog.d("debug", "make dir !!")
        }
        val strFilePath = strFolderPath + "JobApp_" + nowDate + ".jpg"
        val fileCacheItem = FileOutputStream(strFilePath)
        fileCacheItem.use {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 50, fileCacheItem)
            fileCacheItem.flush()
        }
        return strFilePath
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        try {
            onBackPressedDispatcher.addCallback(this) {
                handleBackPress(this@NewWindowActivity, this)
            }
            // The extra key is "URL", because the literal is uppercased.
            val url = intent.getStringExtra("url".uppercase(Locale.ROOT))
            if (url != null && url.length > 0) {
                val statusColor = url.getUrlParam("stcolor")
                // A null result leaves the status bar unchanged, an empty one sets it white, and
                // any other value is parsed as the color.
                val balanceColor = AppUtils.normalizeHexColor(statusColor)
                if (balanceColor != null) {
                    if (balanceColor.length > 0) {
                        setStatusBarColor(Color.parseColor(balanceColor))
                    } else {
                        setStatusBarColor(Color.WHITE)
                    }
                }
                var windowManager: NewWindowManager? = null
                var binding: ViewDataBinding? = null
                // Job detail pages open natively when enabled; everything else loads in a web view
                if (Config.isNativeDetail && url.urlDecodeSafe().startsWith("/job/JobDetail", true)) {
                    val detailUrl = AppUtils.toAbsoluteUrl(url).urlDecodeSafe()
                    // The text from "adid=" onward is passed to extractDigits. If the key is
                    // absent or yields no id, binding stays null and the invalid-parameter path
                    // below runs.
                    val adIndex = detailUrl.indexOf("adid=")
                    if (adIndex >= 0) {
                        val adId = AppUtils.extractDigits(detailUrl.substring(adIndex))
                        if (adId != null) {
                            recentJobDelegate.addRecentJob(adId)
                            val uri = Uri.parse(detailUrl)
                            val detailJob = DetailJob(adId, uri.getQueryParam("productcd"), uri.getQueryParam("recomyn"))
                            detailJob.parseUrlParams(detailUrl)
                            windowManager = detailJob
                            binding = this.inflateBinding<DetailMainViewLayoutBinding>(R.layout.detail_main_view_layout, this.binding.contentLayout)
                        }
                    }
                } else {
                    val newWindowWeb = NewWindowWebLoad()
                    newWindowWeb.setUrl(AppUtils.toAbsoluteUrl(url))
                    windowManager = newWindowWeb
                    binding = this.inflateBinding<ViewDataBinding>(R.layout.new_window_web_layout, this.binding.contentLayout)
                }
                if (binding != null) {
                    // The inflated root must be in contentLayout before openWindow receives the
                    // binding.
                    this.binding.contentLayout.addView(binding.root)
                    windowManager?.openWindow(this, supportFragmentManager, binding)
                    // Both managers built above are cast to OnBackPressCompat. A manager that did
                    // not implement it would throw here and land in the catch.
                    this.backPressCompat = windowManager as OnBackPressCompat
                    this.windowManager = windowManager
                    return
                }
            }
        } catch (e: Exception) {
            FirebaseCrashlytics.getInstance().recordException(e)
        }
        // Reached for an empty URL, a null binding or any caught exception.
        val string = resources.getString(R.string.default_invalid_parameter)
        showToast(string)
        finish()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clears the popup dismiss listener held by PopUpDismissManager when this window goes
        // away.
        PopUpDismissManager.dismissListener()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Native detail windows ignore new intents.
        val newWindowWebLoad = this.windowManager as? NewWindowWebLoad
        if (newWindowWebLoad != null) {
            // Only VIEW intents that carry data reload the page
            val newWindowWeb = newWindowWebLoad.takeIf { "android.intent.action.VIEW" == intent.action && intent.data != null }
            newWindowWeb?.webView?.let { webView ->
                val data = intent.data
                val finish = if (data != null) data.getQueryParam("finish") else null
                if (finish != null) {
                    webView.loadUrl("http://" + finish)
                }
            }
        }
    }

    override fun onRestart() {
        super.onRestart()
        DLog.d("TEST", "onRestart")
        val manager = this.windowManager
        if (manager is DetailJob) {
            val detailJob = this.windowManager as? DetailJob
            if (detailJob != null) {
                detailJob.trackPageView()
                return
            }
        } else if (manager is NewWindowWebLoad && hashCode() != Config.initializedWindowHash) {
            val newWindowWeb = this.windowManager as? NewWindowWebLoad
            if (newWindowWeb != null) {
                val url = newWindowWeb.webView.url
                if (url != null) {
                    val title = newWindowWeb.webView.title ?: ""
                    AlbaTracker.getInstance().trackScreen(url, mapOf("category1" to title))
                }
            }
        }
    }
}
