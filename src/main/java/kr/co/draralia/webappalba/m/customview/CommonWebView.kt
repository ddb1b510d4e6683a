/*
 * Hosts the app's web pages in a WebView and joins them to native features: headers and tracking
 * on load, URL routing to other apps, file choosing, downloads, location, dialogs and a set of
 * JavaScript bridges. Construction runs initialize(), which sets up the settings, the two clients
 * and every bridge object before any page loads. Attaching to a window finds the error and refresh
 * views and registers for lifecycle events; ON_DESTROY tears the view down. Bridge calls arrive
 * off the UI thread and reach the host through JavaScriptDataListener callbacks, broadcasts, the
 * event bus or posted UI work. The last loaded page URL, pageUrl, decides which pages may read or
 * write app preferences.
 */
package kr.co.draralia.webappalba.m.customview

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import android.net.http.SslError
import android.os.Build
import android.os.Bundle
import android.os.Message
import android.os.VibrationEffect
import android.os.Vibrator
import android.os.VibratorManager
import android.util.AttributeSet
import android.util.Log
import android.view.GestureDetector
import android.view.HapticFeedbackConstants
import android.view.MotionEvent
import android.view.View
import android.webkit.ConsoleMessage
import android.webkit.CookieManager
import android.webkit.GeolocationPermissions
import android.webkit.JavascriptInterface
import android.webkit.JsResult
import android.webkit.PermissionRequest
import android.webkit.SslErrorHandler
import android.webkit.URLUtil
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient

import androidx.activity.ComponentActivity
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.ActivityCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewTreeLifecycleOwner

import com.pelnono.android.library.core.security.SeedSecurity
import com.pelnono.android.library.core.utils.CoreAppUtil
import com.pelnono.android.library.core.utils.DLog
import com.pelnono.android.library.core.utils.DeviceUtil
import com.pelnono.android.library.core.utils.HttpUtil
import com.pelnono.android.library.core.utils.UIUtil
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationResult
import com.google.gson.reflect.TypeToken
import com.igaworks.ssp.part.hybrid.AdPopcornSSPJsBridge

import java.lang.reflect.Type

import kr.co.draralia.m.sso.Sign
import kr.co.draralia.m.sso.ui.SSO
import kr.co.draralia.webappalba.m.MainActivity
import kr.co.draralia.webappalba.m.R
import kr.co.draralia.webappalba.m.common.CalendarContractManager
import kr.co.draralia.webappalba.m.common.GpsHelper
import kr.co.draralia.webappalba.m.common.WebSubPopManager
import kr.co.draralia.webappalba.m.detail.popup.WebShareData
import kr.co.draralia.webappalba.m.drawers.DateSaveUtil
import kr.co.draralia.webappalba.m.eventbus.EventBus
import kr.co.draralia.webappalba.m.eventbus.EventBusData
import kr.co.draralia.webappalba.m.global.Config
import kr.co.draralia.webappalba.m.jobs.RecentViewedJobs
import kr.co.draralia.webappalba.m.jobs.provider.JobHub
import kr.co.draralia.webappalba.m.keeper.PhishingKeeper
import kr.co.draralia.webappalba.m.menu.MenuStore
import kr.co.draralia.webappalba.m.net.Domain
import kr.co.draralia.webappalba.m.notification.WebAppLinkedPushSetting
import kr.co.draralia.webappalba.m.push.SystemAlrimEnable
import kr.co.draralia.webappalba.m.script.AdLinkScript
import kr.co.draralia.webappalba.m.script.AppPropertyScript
import kr.co.draralia.webappalba.m.script.AppPushScript
import kr.co.draralia.webappalba.m.script.AppScriptHandler
import kr.co.draralia.webappalba.m.script.BrowserLink
import kr.co.draralia.webappalba.m.script.JobDetailInfoScript
import kr.co.draralia.webappalba.m.script.MobileAlbaScript
import kr.co.draralia.webappalba.m.script.WebViewLink
import kr.co.draralia.webappalba.m.shared.AlbaSharedPref
import kr.co.draralia.webappalba.m.tracker.AlbaTracker
import kr.co.draralia.webappalba.m.tracker.Analytics
import kr.co.draralia.webappalba.m.tracker.ExternalSolutionTracker
import kr.co.draralia.webappalba.m.utils.AppUtils
import kr.co.draralia.webappalba.m.utils.getVibratorCompat
import kr.co.draralia.webappalba.m.utils.FileManager
import kr.co.draralia.webappalba.m.utils.GpsHelper2
import kr.co.draralia.webappalba.m.utils.PermissionHelper
import kr.co.draralia.webappalba.m.utils.PermissionHelper2
import kr.co.draralia.webappalba.m.utils.ShareUtils
import kr.co.draralia.webappalba.m.utils.postScript
import kr.co.draralia.webappalba.m.utils.registerActivityResult
import kr.co.draralia.webappalba.m.utils.sendBroadcast
import kr.co.draralia.webappalba.m.utils.startActivity
import kr.co.draralia.webappalba.m.utils.containWithCase
import kr.co.draralia.webappalba.m.utils.fromJson
import kr.co.draralia.webappalba.m.utils.getQueryParameterWithCase
import kr.co.draralia.webappalba.m.utils.isDigitsOnly
import kr.co.draralia.webappalba.m.utils.toALL
import kr.co.draralia.webappalba.m.utils.toDecoding
import kr.co.draralia.webappalba.m.utils.toJson
import kr.co.draralia.webappalba.m.utils.toYN
import kr.co.draralia.webappalba.m.widget.AppDialog
import kr.co.draralia.webappalba.m.widget.AppToast
import kr.co.draralia.webappalba.m.widget.LoadingDialogCompat

/**
 * Also a lifecycle observer, so it can destroy itself and release a pending JavaScript dialog
 * result when its owner is destroyed.
 */
class CommonWebView : WebView, LifecycleEventObserver {

    /**
     * Optional detector set by the host; when it is null, touches go straight to the WebView.
     */
    private var gestureDetector: GestureDetector? = null
    /**
     * A single bridge object that the page reaches under five different JavaScript names;
     * CustomSSO forwards its link calls here too.
     */
    private lateinit var webJavaScriptInterface: WebJavaScriptInterface
    private lateinit var sso: CustomSSO
    private lateinit var phishingKeeper: PhishingKeeper
    /**
     * Holds the refresh container found on attach, not the outer web_view_parent; it stays null
     * when that view tree is missing, and every use is null-safe.
     */
    private var errorViewParent: View? = null
    /**
     * The result of the alert or confirm shown now; it is cleared after the user answers, and is
     * cancelled on destroy so the page's script is not left waiting.
     */
    private var jsResult: JsResult? = null
    /**
     * Filled lazily by vibrate() or haptic() and then reused, so the second call skips the lookup.
     */
    private var vibrator: Vibrator? = null
    // The page shown, kept on the UI thread for the bridge, which runs on another thread
    @Volatile
    private var pageUrl: String? = null
    /**
     * Receivers for menu and navigation requests from the page; the order of calls follows the
     * order of adding.
     */
    private val listeners = arrayListOf<JavaScriptDataListener>()

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        initialize()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initialize()
    }

    constructor(context: Context) : super(context) {
        initialize()
    }

    /**
     * The contains check keeps a listener from being added twice, so it is never called twice for
     * one event.
     */
    fun addJavaScriptDataListener(listener: JavaScriptDataListener) {
        if (listeners.contains(listener).not())
            listeners.add(listener)
    }

    fun removeJavaScriptDataListener(listener: JavaScriptDataListener) {
        listeners.remove(listener)
    }

    /**
     * Sends the same arguments to each listener by the three-argument method; the four-argument
     * overload is never called from this class.
     */
    fun getJavaScriptData(menuName: String, url: String, action: String) {
        listeners.forEach {
            it.getJavaScriptData(menuName, url, action)
        }
    }

    interface JavaScriptDataListener {
        fun getJavaScriptData(menuName: String, url: String, action: String)
        /**
         * Has an empty default body, so listeners only need to implement it if another caller uses
         * it.
         */
        fun getJavaScriptData(menuName: String, url: String, action: String, menuCD: String) {}
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        // Looks for the web_view_parent ancestor, passing a search limit of 10, and keeps its
        // refresh_parent child as the error view; the refresh button inside reloads the current
        // page.
        errorViewParent = (UIUtil.findParentById(this, R.id.web_view_parent, 10) as? View)?.let {
            val refreshParent = it.findViewById<View?>(R.id.refresh_parent)
            refreshParent?.findViewById<View?>(R.id.refresh)?.setOnClickListener {
                reload()
            }
            return@let refreshParent
        }
        // Registered on each attach; the observer is removed again in onStateChanged on
        // ON_DESTROY.
        ViewTreeLifecycleOwner.get(this)?.lifecycle?.addObserver(this)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        // The gesture detector sees each event first; the WebView's own handling runs only if the
        // detector does not consume it, so scrolling and links still work.
        return gestureDetector?.let { it.onTouchEvent(event) || super.onTouchEvent(event) } ?: super.onTouchEvent(event)
    }

    override fun performClick(): Boolean {
        // Always reports the click as handled, whatever the superclass returns.
        super.performClick()
        return true
    }

    fun setGestureDetector(gd: GestureDetector) {
        gestureDetector = gd
    }

    /**
     * Needs the view's context to be an Activity (CustomSSO casts it) and a ComponentActivity when
     * a download starts, since both are cast without a check.
     */
    private fun initialize() {
        phishingKeeper = PhishingKeeper(context)
        if (DLog.isEnabled())
            // Remote debugging of page content is turned on only when the debug log is enabled.
            WebView.setWebContentsDebuggingEnabled(true)

        // Compatibility mode lets an https page load some http subresources instead of blocking
        // all of them.
        settings.mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE

        // 쿠키 허용
        CookieManager.getInstance().setAcceptCookie(true)
        // Third-party cookies are needed when embedded content from other domains must keep its
        // session inside this view.
        CookieManager.getInstance().setAcceptThirdPartyCookies(this, true)

        // Fixed text zoom
        settings.textZoom = 100

        // Specify javascript support
        settings.javaScriptEnabled = true

        // Specify support database and local storage
        settings.databaseEnabled = true

        // Geolocation and DOM storage
        settings.setGeolocationEnabled(true)
        settings.domStorageEnabled = true

        // Contains Image Files
        settings.loadsImagesAutomatically = true

        // Web Page Zoom Utility-related settings
        settings.loadWithOverviewMode = true
        // Together with loadWithOverviewMode, pages are laid out to their viewport meta width and
        // then fitted to the screen.
        settings.useWideViewPort = true

        // Introduction of Web Page Zoom Tool
        settings.supportZoom = true
        settings.builtInZoomControls = true
        // Pinch zoom is kept, while the on-screen zoom buttons are hidden.
        settings.displayZoomControls = false

        // Allow opening new windows
        settings.javaScriptCanOpenWindowsAutomatically = true
        // Both flags are needed for window.open to reach onCreateWindow in the chrome client.
        settings.supportMultipleWindows = true

        // Modify UserAgent
        settings.userAgentString = settings.userAgentString + " " + AppUtils.getUserAgent()
        // The app token is appended first, then each "Android" in the string becomes "MobileApp
        // Android", so a string like "Linux; Android ..." ends up as "Linux; MobileApp Android
        // ...".
        settings.userAgentString = settings.userAgentString.replace("Android", "MobileApp Android")
        setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY)
        webViewClient = CustomWebViewClient()
        webChromeClient = CustomWebChromeClient()
        // The same instance is exposed under several names, so a page calling any of them reaches
        // the same state, such as the debounce fields.
        webJavaScriptInterface = WebJavaScriptInterface().apply {
            addJavascriptInterface(this, "browserlink")
            addJavascriptInterface(this, "webviewlink")
            addJavascriptInterface(this, "adlink")
            addJavascriptInterface(this, "malba")
            addJavascriptInterface(this, "AppScriptHandler")
        }
        // The SSO object is exposed under two names; its link methods delegate to
        // webJavaScriptInterface, which must already exist, so this order matters.
        sso = CustomSSO(context as Activity).apply {
            addJavascriptInterface(this, "SSO")
            addJavascriptInterface(this, "certalba")
        }

        // apssp - AdPopcorn SSP
        addJavascriptInterface(AdPopcornSSPJsBridge(context, this), "apssp")
        // Downloads start only after the storage permission request returns; if it is refused, the
        // download is dropped without a message.
        setDownloadListener { url, userAgent, contentDisposition, mimetype, contentLength ->
            (context as ComponentActivity).apply {
                PermissionHelper2.requestPermissions(
                    this,
                    ActivityResultContracts.RequestMultiplePermissions(),
                    PermissionHelper.PERMISSION_READ_STORAGE
                ) { permissions ->
                    val grantedPermissions = permissions.filterValues { granted -> granted == true }
                    if (grantedPermissions.isNotEmpty()) {
                        FileManager.startFileDownload(
                            context,
                            url.toDecoding(),
                            userAgent.orEmpty(),
                            contentDisposition.orEmpty(),
                            mimetype.orEmpty(),
                            contentLength
                        )
                        // The receiver is registered after each download starts, so downloads
                        // finishing later can be handled.
                        FileManager.registerReceiver(context)
                    }
                }
            }
        }
    }

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        // Only ON_DESTROY is handled; the observer is removed first so no later event reaches a
        // destroyed view.
        if (event == Lifecycle.Event.ON_DESTROY) {
            ViewTreeLifecycleOwner.get(this)?.lifecycle?.removeObserver(this)
            // Cancelling tells the page that a pending alert or confirm was dismissed before the
            // WebView is destroyed.
            jsResult?.cancel()
            jsResult = null
            destroy()
        }
    }

    override fun goBack() {
        try {
            // Before going back, the tracker referer is set to the URL of the previous history
            // entry; if that lookup throws, for example when there is no earlier entry, the
            // referer is left as it was and navigation still happens.
            copyBackForwardList().let { backForwardList ->
                backForwardList.getItemAtIndex(backForwardList.currentIndex.dec()).url?.let { AlbaTracker.getInstance().changeReferer(it) }
            }
        } catch (ignore: Exception) {}

        super.goBack()
    }

    override fun loadUrl(url: String) {
        DLog.d("TEST", "loadUrl : $url")
        // javascript: URLs run script on the current page, so they do not replace the recorded
        // page URL used by isAppPage().
        if (!url.startsWith("javascript:")) pageUrl = url

        // The header set depends on the URL: script URLs get none, the job detail popup gets fixed
        // login and no-tracking headers, and any other URL gets the tracker's headers plus a
        // no-tracking flag.
        val headers = when {
            url.startsWith("javascript:") -> hashMapOf<String, String>()
            url.containWithCase("/JobDetailViewPopup") -> {
                hashMapOf(
                    "NOWEBTRK" to "Y",
                    "nativelogin" to Config.nativeLogin.toALL(),
                    "MbizLogin" to Config.bizLogin,
                )
            }
            else -> {
                val header = AlbaTracker.getInstance().createHeader(url)
                // Called only on the tracked-header path, so script URLs and the job detail popup
                // never update the saved load dates.
                checkLoadUrlCountRefresh(url)
                header.apply {
                    // The flag comes from whether the URL contains "/Store?" (case rule of
                    // containWithCase), for example a URL with "/Store?cat=1" gets the "Y" side of
                    // toYN.
                    put("NOWEBTRK", url.containWithCase("/Store?").toYN())
                }
            }
        }
        // An empty map means a javascript: URL, which goes through the one-argument loadUrl.
        if (headers.isNotEmpty()) {
            super.loadUrl(url, headers)
        } else {
            super.loadUrl(url)
        }
    }

    /**
     * For a signed-in user, records that a menu page was loaded, stored under the encrypted
     * account id and a key chosen by the menu code.
     */
    private fun checkLoadUrlCountRefresh(url: String) {
        try {
            val signed = Sign.loadInfo().isSigned
            if (signed) {
                val userId = Sign.loadInfo().signedAccount
                val menucd = url.getQueryParameterWithCase("menucd")
                // Both the menu code and the account must be present; otherwise nothing is saved.
                if (menucd.isNotEmpty() && userId.isNotEmpty()) {
                    SeedSecurity.getInstance()
                    val encUserId = SeedSecurity.encrypt(userId)
                    // The match is on the uppercase form, so "applicants" and "Applicants" both
                    // choose the applicant key.
                    val key = when (menucd.uppercase()) {
                        "APPLICANTS" -> "SAVE_LAST_LAOD_DATE_APPLICANT"
                        "ECONTRACT" -> "SAVE_LAST_LAOD_DATE_CONTRACT"
                        "APPLICATIONREAD" -> "SAVE_LAST_LAOD_DATE_RESUME"
                        else -> ""
                    }
                    DateSaveUtil.setSaveList(context, encUserId, key)
                }
            }
        } catch (ignore: UnsupportedOperationException) {
        }
    }

    /**
     * Gives callers the same SSO instance that pages reach under the SSO and certalba names.
     */
    fun getWebSSO(): SSO {
        return sso
    }

    /**
     * Extends the SSO bridge so that finishing sign-on closes the hosting screen and the shared
     * link calls go to the main bridge.
     */
    inner class CustomSSO(activity: Activity) : SSO(activity) {
        @JavascriptInterface
        override fun success() {
            (context as? Activity)?.runOnUiThread {
                (context as? Activity)?.finish()
            }
        }

        @JavascriptInterface
        override fun getAdultCertificateComplete(result: String) {
            // Only the exact string "true" counts as success; any other value, including an empty
            // one, asks the host to close the window.
            if(result != "true") {
                (context as? Activity)?.runOnUiThread {
                    (context as? Activity)?.let {
                        it.postScript("", "", "CLOSE_WINDOW")
                    }
                }
            }
        }

        @JavascriptInterface
        override fun getWebViewLink(name: String, link: String, action: String) {
            webJavaScriptInterface.getWebViewLink(name, link, action)
        }

        @JavascriptInterface
        override fun getWebBrowserLink(url: String) {
            webJavaScriptInterface.getWebBrowserLink(url)
        }

        @JavascriptInterface
        override fun getAppsFlyerLink(action: String, data: String) {
            webJavaScriptInterface.getAppsFlyerLink(action, data)
        }

        @JavascriptInterface
        override fun getAppboyLink(action: String, data: String) {
            webJavaScriptInterface.getAppboyLink(action, data)
        }

        @JavascriptInterface
        override fun getAnalyticsLink(action: String, data: String) {
            // Empty data is dropped here, before anything is sent to analytics.
            if (data.isNotEmpty()) {
                Analytics.sendFA(action, data)
            }
        }

        @JavascriptInterface
        override fun getAdjustLink(action: String, data: String) {
        }

        @JavascriptInterface
        override fun getAppboySetCustomLink(action: String, data: String) {
            // Empty data is filtered out here before delegation; the main bridge itself does not
            // check.
            if (data.isNotEmpty())
                webJavaScriptInterface.getAppboySetCustomLink(action, data)
        }

        @JavascriptInterface
        override fun getAppboyAddCustomAttr(action: String, data: String) {
            if (data.isNotEmpty())
                webJavaScriptInterface.getAppboyAddCustomAttr(action, data)
        }
    }

    /**
     * Handles the browser-side features: location and media permission prompts, JavaScript
     * dialogs, popup windows, file choosing, progress and console output.
     */
    private inner class CustomWebChromeClient : WebChromeClient() {

        /**
         * Resolves the page's location prompt step by step: app permission first, then the device
         * GPS setting, and grants only when both are in place; each successful step calls this
         * method again to check again.
         */
        override fun onGeolocationPermissionsShowPrompt(origin: String, callback: GeolocationPermissions.Callback) {
            DLog.d("debug", "onGeolocationPermissionsShowPrompt")
            // 1초 이내에 거부된 경우 바로 거부 처리
            if (PermissionHelper.deniedPermissionTime != 0L && System.currentTimeMillis() - PermissionHelper.deniedPermissionTime < 1000) {
                PermissionHelper.deniedPermissionTime = 0
                callback.invoke(origin, false, false)
                return
            }
            when {
                PermissionHelper2.canGrant(context, PermissionHelper.PERMISSION_GPS).not() ->
                    // 권한이 없는 경우
                    if (PermissionHelper2.shouldShowRequestPermissionRationale(context as Activity, PermissionHelper.PERMISSION_GPS)) {
                        // 권한 안내 다이얼로그
                        PermissionHelper2.showPermissionEnableDialog(context, context.resources.getString(R.string.permission_now_allow)) {
                            // The guide dialog's callback checks the permission again; still
                            // missing means the refusal time is stored and the page is refused.
                            if (PermissionHelper2.canGrant(context, PermissionHelper.PERMISSION_GPS))
                                onGeolocationPermissionsShowPrompt(origin, callback)
                            else {
                                PermissionHelper.deniedPermissionTime = System.currentTimeMillis()
                                callback.invoke(origin, false, false)
                            }
                        }
                    } else
                        (context as ComponentActivity).apply {
                            PermissionHelper2.requestPermissions(
                                this,
                                ActivityResultContracts.RequestMultiplePermissions(),
                                PermissionHelper.PERMISSION_GPS
                            ) { permissions ->
                                val grantedPermissions = permissions.filterValues { granted -> granted == true }
                                // Any granted permission in the result leads to the full check
                                // again, which then moves on to the GPS step.
                                if (grantedPermissions.isNotEmpty()) {
                                    onGeolocationPermissionsShowPrompt(origin, callback)
                                } else {
                                    callback.invoke(origin, false, false)
                                }
                            }
                        }
                // Reached only once permission is held; a RESULT_OK from the GPS dialog leads to
                // another full check.
                GpsHelper2.isGpsEnabled(context).not() ->
                    // 기기 GPS 상태가 활성화되어 있이지 않은 경우
                    GpsHelper2.showGpsEnableDialog(context) {
                        if (it.resultCode == Activity.RESULT_OK) {
                            onGeolocationPermissionsShowPrompt(origin, callback)
                        } else {
                            PermissionHelper.deniedPermissionTime = System.currentTimeMillis()
                            callback.invoke(origin, false, false)
                        }
                    }
                else ->
                    callback.invoke(origin, true, false)
            }
        }

        override fun onProgressChanged(view: WebView?, newProgress: Int) {
            // The loading dialog closes at 70% progress instead of waiting for the page to finish;
            // both the view-level and the activity-level loading dialogs are hidden.
            if (newProgress >= 70 && view != null) {
                LoadingDialogCompat.hide(view)
                LoadingDialogCompat.hide(view.context as Activity)
            }
        }

        override fun getDefaultVideoPoster(): Bitmap {
            // A 1x1 transparent bitmap is used as the video poster, so nothing is drawn over a
            // video before it plays.
            return Bitmap.createBitmap(intArrayOf(Color.TRANSPARENT), 1, 1, Bitmap.Config.ARGB_8888)
        }

        /**
         * Shows the page's alert in the app dialog only when the view's activity is MainActivity
         * or the visible activity; a background activity is finished instead, and any path that
         * does not show the dialog cancels the result and returns true.
         */
        override fun onJsAlert(view: WebView?, url: String?, message: String?, result: JsResult?): Boolean {
            try {
                var handled = false
                view?.context?.let { context ->
                    if (context is Activity) {
                        // MainActivity and the activity whose hash matches the visible one map to
                        // null and are kept; any other Activity is passed on to be finished.
                        if (
                            context is MainActivity ||
                            context.hashCode() == Config.visibleActivity.hashCode()
                        ) null
                        else context
                    } else
                        null
                }?.let {
                    DLog.e("debug", "onJsAlert running background !!")
                    it.finish()
                    handled = true
                }
                if (handled.not()) {
                    // A null view makes view!! throw; the catch below swallows it, and the result
                    // is then cancelled.
                    if (CoreAppUtil.isActivityRunning(view!!.context)) {
                        // Stored in the field so ON_DESTROY can cancel it if the dialog is still
                        // open.
                        jsResult = result
                        AppDialog.show(
                            view.context,
                            message.orEmpty(),
                            view.context.resources.getString(R.string.label_confirm)
                        ) {
                            jsResult?.confirm()
                            jsResult = null
                        }
                        return true
                    } else
                        DLog.d("debug", "NONE")
                }
            } catch (ignore: Exception) {
            }
            // Reached when the activity was finished, was not running, or something threw;
            // cancelling ends the page's wait, and returning true keeps the default dialog from
            // appearing.
            if (result != null) {
                result.cancel()
                return true
            }
            return super.onJsAlert(view, url, message, result)
        }

        /**
         * Follows the same rules as onJsAlert but with two buttons; the callback's true confirms
         * and any other value cancels.
         */
        override fun onJsConfirm(view: WebView?, url: String?, message: String?, result: JsResult?): Boolean {
            try {
                var handled = false
                view?.context?.let { context ->
                    if (context is Activity) {
                        if (
                            context is MainActivity ||
                            context.hashCode() == Config.visibleActivity.hashCode()
                        ) null
                        else context
                    } else
                        null
                }?.let {
                    DLog.e("debug", "onJsConfirm running background !!")
                    it.finish()
                    handled = true
                }
                if (handled.not()) {
                    if (CoreAppUtil.isActivityRunning(view!!.context)) {
                        jsResult = result
                        AppDialog.show(
                            view.context,
                            message.orEmpty(),
                            arrayOf(
                                view.context.resources.getString(R.string.label_confirm),
                                view.context.resources.getString(R.string.label_cancel)
                            )
                        ) {
                            when (it) {
                                true -> {
                                    jsResult?.confirm()
                                }
                                else -> {
                                    jsResult?.cancel()
                                }
                            }
                            // Cleared after either answer so that ON_DESTROY does not cancel a
                            // result that is already settled.
                            jsResult = null
                        }
                        return true
                    } else
                        DLog.d("debug", "NONE")
                }
            } catch (ignore: Exception) {
            }
            if (result != null) {
                result.cancel()
                return true
            }
            return super.onJsConfirm(view, url, message, result)
        }

        override fun onConsoleMessage(consoleMessage: ConsoleMessage?): Boolean {
            // Console lines from the page are copied to the log with their line and source, and
            // returning true stops the WebView from logging them itself.
            val cm = consoleMessage!!
            Log.d("console", "${cm.message()} -- From line${cm.lineNumber()} of ${cm.sourceId()}")
            return true
        }

        /**
         * Returns true in both branches; for a youtu.be link the resultMsg is never sent, so no
         * new window is created and the link opens through an external ACTION_VIEW instead.
         */
        override fun onCreateWindow(view: WebView, isDialog: Boolean, isUserGesture: Boolean, resultMsg: Message?): Boolean {
            // youtu.be 이동을 위한 작업
            if (view.hitTestResult.extra?.startsWith("https://youtu.be") == true) {

                (view.context as? Activity)?.let {
                    startActivity(it, Intent(Intent.ACTION_VIEW, Uri.parse(view.hitTestResult.extra.orEmpty())), "")
                }
            } else {
                val popup = Dialog(context, R.style.Recommend_Zone_Dialog_Theme).apply {
                    window?.statusBarColor = UIUtil.getColor(this@CommonWebView.context, R.color.statusbar_color)
                }
                // The popup view gets its own plain clients and JavaScript settings; it does not
                // share this view's bridges, headers or URL routing.
                val newWebView = WebView(context).apply {
                    webViewClient = WebViewClient()
                    webChromeClient = object : WebChromeClient() {
                        override fun onCloseWindow(window: WebView) {
                            popup.dismiss()
                        }
                    }
                    settings.javaScriptEnabled = true
                    settings.javaScriptCanOpenWindowsAutomatically = true
                    settings.supportMultipleWindows = true
                }

                (resultMsg?.obj as? WebView.WebViewTransport)?.let {
                    it.webView = newWebView
                }
                resultMsg?.sendToTarget()
                popup.setContentView(newWebView)
                // Closing the dialog, whether by the user or by the page through onCloseWindow,
                // destroys the popup's WebView.
                popup.setOnDismissListener { newWebView.destroy() }
                popup.show()
            }
            return true
        }

        /**
         * Always returns true, so every path must answer the callback once, with the chosen files
         * or with null.
         */
        override fun onShowFileChooser(webView: WebView, callback: ValueCallback<Array<Uri>>?, fileChooserParams: FileChooserParams): Boolean {

            DLog.d("debug", "@onShowFileChooser 5.0+")
            when {
                // Without storage permission the request runs first; on success this method runs
                // again and goes to the chooser branch.
                PermissionHelper2.canGrant(context, PermissionHelper.PERMISSION_READ_STORAGE).not() ->
                    // 권한이 없는 경우
                    (context as ComponentActivity).apply {
                        PermissionHelper2.requestPermissions(
                            this,
                            ActivityResultContracts.RequestMultiplePermissions(),
                            PermissionHelper.PERMISSION_READ_STORAGE
                        ) { permissions ->
                            val grantedPermissions = permissions.filterValues { granted -> granted == true }
                            // After a refusal, the guide dialog appears only when the system will
                            // no longer show its own rationale; otherwise the chooser is answered
                            // with null.
                            if (grantedPermissions.isNotEmpty())
                                onShowFileChooser(webView, callback, fileChooserParams)
                            else if (PermissionHelper2.shouldShowRequestPermissionRationale(context as Activity, PermissionHelper.PERMISSION_READ_STORAGE).not())
                                // 권한 안내 다이얼로그
                                PermissionHelper2.showPermissionEnableDialog(context, context.getString(R.string.permission_guide_read_storage_allow)) {
                                    if (PermissionHelper2.canGrant(context, PermissionHelper.PERMISSION_READ_STORAGE))
                                        onShowFileChooser(webView, callback, fileChooserParams)
                                    else
                                        callback?.onReceiveValue(null)
                                }
                            else
                                callback?.onReceiveValue(null)
                        }
                    }
                else -> {
                    // The launcher is registered against the web view's context; if registration
                    // gives null, the callback gets null instead of hanging.
                    registerActivityResult(webView.context) { result ->
                        callback?.onReceiveValue(FileChooserParams.parseResult(result.resultCode, result.data))
                    }?.apply {
                        // A chooser intent with no activity to handle it throws when launched; the
                        // user then sees a toast and the page gets null.
                        runCatching {
                            launch(fileChooserParams.createIntent())
                        }.onFailure {
                            AppToast.show(context, "\uc2e4\ud589 \uac00\ub2a5\ud55c \uc11c\ube44\uc2a4\ub97c \ucc3e\uc744 \uc218 \uc5c6\uc2b5\ub2c8\ub2e4.")
                            callback?.onReceiveValue(null)
                        }
                    } ?: callback?.onReceiveValue(null)

                }
            }
            return true
        }

        /**
         * Grants the page's media requests when the app holds the matching permissions; otherwise
         * it asks for them, and grants only if none of the requested ones was refused.
         */
        override fun onPermissionRequest(request: PermissionRequest?) {
            request?.run {
                when {
                    PermissionHelper2.canGrant(context, request.resources).not() ->
                        // 권한이 없는 경우
                        (context as ComponentActivity).apply {
                            PermissionHelper2.requestPermissions(
                                this,
                                ActivityResultContracts.RequestMultiplePermissions(),
                                request.resources
                            ) { permissions ->
                                val grantedPermissions = permissions.filterValues { granted -> granted == false }
                                if (grantedPermissions.isEmpty())
                                    request.grant(request.resources)
                                else
                                    request.deny()
                            }
                        }
                    else -> request.grant(request.resources)
                }
            } ?: super.onPermissionRequest(request)
        }
    }

    /**
     * Tracks page state (loading dialog, error view, recent jobs, cookies) and routes URLs that
     * should leave the WebView to other apps.
     */
    private inner class CustomWebViewClient : WebViewClient() {
        override fun onPageStarted(view: WebView, url: String, favicon: Bitmap?) {
            super.onPageStarted(view, url, favicon)
            DLog.d("debug", " +++++++++++ onPageStarted url = $url +++++++++++")
            // Records every page start, including redirects and links the page itself follows, so
            // isAppPage() sees the URL actually loading, not only ones given to loadUrl.
            pageUrl = url
            // A new load hides any error view left from an earlier failure.
            errorViewParent?.visibility = View.GONE
            LoadingDialogCompat.show(view)
        }

        override fun onPageFinished(view: WebView, url: String) {
            super.onPageFinished(view, url)

            LoadingDialogCompat.hide(view)

            // 공고 상세 페이지는 최근 본 공고에 저장
            val uri = Uri.parse(url)
            // Only the two job detail paths are recorded; the path comparison is exact and
            // case-sensitive.
            when (uri.path) {
                "/job/JobDetail.asp", "/job/JobDetail" -> {
                    uri.getQueryParameterWithCase("adid").let {
                        // Only an all-digit adid is stored, for example "?adid=12345" is saved
                        // while "abc" or an empty value is skipped.
                        val adid = if (it.isDigitsOnly()) it else null
                        adid?.apply {
                            RecentViewedJobs.putJob(context, this)
                        }
                    }
                }
                else -> {

                }
            }

            // Cookies are flushed after each finished page so the session set by the page is
            // written out.
            HttpUtil.flushCookies()

        }

        /**
         * Shows the error view only for connect and timeout errors on the site's own http or https
         * pages, leaving out the chat new-message loader and any .js request.
         */
        override fun onReceivedError(view: WebView, errorCode: Int, description: String, failingUrl: String) {
            DLog.e("debug", "onReceivedError errorCode =$errorCode // failingUrl : $failingUrl")
            LoadingDialogCompat.hide(view)

            // 채팅 새 메시지 조회 및 .js 요청의 오류는 오류 화면을 띄우지 않음
            val isIgnoringUrlFlag = (failingUrl.startsWith("https://m.jobsite.example") && failingUrl.endsWith("/biz/ApplicantsChatNewMsgDataLoaderAjax.asp").not() || failingUrl.startsWith("http://m.jobsite.example") && failingUrl.endsWith("/biz/ApplicantsChatNewMsgDataLoaderAjax.asp").not()) && failingUrl.endsWith(".js").not()
            when (errorCode) {
                WebViewClient.ERROR_CONNECT,
                WebViewClient.ERROR_TIMEOUT -> {
                    if (isIgnoringUrlFlag) {
                        errorViewParent?.visibility = View.VISIBLE
                    }
                }
                else -> {}
            }
        }

        override fun onReceivedError(view: WebView, request: WebResourceRequest, error: WebResourceError) {
            // The newer callback forwards to the older signature, so both API paths follow the
            // same rules.
            onReceivedError(view, error.errorCode, error.description.toString(), request.url.toString())
        }

        override fun onReceivedSslError(view: WebView, handler: SslErrorHandler, error: SslError?) {
            // The default WebViewClient handling cancels the load, so a page with a certificate
            // error never loads; the toast only tells the user which kind of error it was.
            super.onReceivedSslError(view, handler, error)
            view.context.let {
                error?.apply {
                    AppToast.show(
                        it, when (primaryError) {
                            SslError.SSL_NOTYETVALID ->    R.string.sso_ssl_not_yet_valid
                            SslError.SSL_EXPIRED ->        R.string.sso_ssl_expired
                            SslError.SSL_IDMISMATCH ->     R.string.sso_ssl_id_mis_match
                            SslError.SSL_UNTRUSTED ->      R.string.sso_ssl_untrusted
                            SslError.SSL_DATE_INVALID ->   R.string.sso_ssl_date_invalid
                            SslError.SSL_INVALID ->        R.string.sso_ssl_invalid
                            else ->                        R.string.sso_ssl_etc
                        }
                    )
                }
            }
        }

        /**
         * Returning true keeps the URL out of the WebView; false lets the WebView load it.
         */
        override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
            DLog.d("TEST", "shouldOverrideUrlLoading url : $url")
            return when {
                url.startsWith("https://play.google.com/store/apps/details?id=") -> {
                    (url.getQueryParameterWithCase("id")?.takeIf { it.isNotEmpty() }?.let { packageName ->
                        (view.context as? Activity)?.let {
                            startActivity(it, Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$packageName")), "")
                        }
                    } ?: false)
                }
                // Ordinary web links always update the tracker referer; they are handled natively
                // only when they carry "url=albaAdbrix" and the deep link is passed to
                // MainActivity.
                URLUtil.isHttpUrl(url) || URLUtil.isHttpsUrl(url) -> {
                    AlbaTracker.getInstance().changeReferer(url)
                    return url.contains("url=albaAdbrix") && checkInnerDeepLink(url)
                }
                url.startsWith("hanaansim://") ||
                    url.startsWith("lottesmartpay://") ||
                    url.startsWith("intent:") ||
                    url.startsWith("nidlogin://") ||
                    url.startsWith("mtworldapp2://") ||
                    url.startsWith("shinhan-sr-ansimclick://") ||
                    url.startsWith("http://m.ahnlab.com/kr/site/download") ||
                    url.startsWith("smhyundaiansimclick://") ||
                    url.startsWith("smshinhanansimclick://") ||
                    url.startsWith("smshinhancardusim://") ||
                    url.startsWith("smartwall://") ||
                    url.startsWith("appfree://") ||
                    url.startsWith("samsungpay://")-> {
                    // Schemes for payment, login and carrier apps go through launchApp, which
                    // parses them as intent URIs.
                    launchApp(view.context, url)
                }
                url.startsWith("mailto:") ||
                    url.startsWith("tel:") ||
                    url.startsWith("sms:") ||
                    url.startsWith("geo:0,0?q=") ||
                    url.startsWith("market://") -> {
                    (view.context as? Activity)?.let {
                        // These schemes are handed to the system through the URL intent; the
                        // result is what startActivity returns, or false without an Activity.
                        startActivity(it, AppUtils.getUrlIntent(url), "")
                    } ?: false
                }
                url.startsWith("smartxpay-transfer://") ||
                    url.startsWith("ispmobile://") ||
                    url.startsWith("paypin://") ||
                    url.startsWith("lguthepay://") ||
                    url.startsWith("lguthepay-xpay://") ||
                    url.startsWith("kakaotalk://kakaopay") -> checkPay(view, url)
                // Script and blank URLs are swallowed here, so they never start a new navigation.
                url.startsWith("javascript:") || url.startsWith("about:blank") -> true
                else -> false
            }
        }

        /**
         * url 파라미터로 전달된 "albaAdbrix?{메뉴 url}?action={action}" 형태의 내부 딥링크를
         * MainActivity 로 전달하고 현재 화면을 종료한다.
         */
        private fun checkInnerDeepLink(strUrl: String): Boolean {
            // For example an encoded url value of "albaAdbrix?/menu/path?action=OPEN" splits on
            // "?" into three parts, giving LOAD_MENU_URL "/menu/path" and LOAD_ACTION "OPEN".
            try {
                val uri = Uri.parse(strUrl.toDecoding())
                // If the split gives fewer than three parts, the indexing below throws, the catch
                // ignores it, and false lets the WebView load the link normally.
                val value = uri.getQueryParameterWithCase("url").split("?")
                (context as? Activity)?.let {
                    val intent = Intent().apply {
                        setClass(context, MainActivity::class.java)
                        // CLEAR_TOP brings the existing MainActivity forward and closes the
                        // activities above it, rather than stacking a new copy.
                        flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
                        putExtras(Bundle().apply {
                            putString("LOAD_MENU", uri.getQueryParameterWithCase("menunm"))
                            putString("LOAD_MENU_URL", value[1])
                            putString("LOAD_ACTION", value[2].replace("action=", ""))
                        })
                    }
                    startActivity(it, intent, "")
                }
                (context as? Activity)?.finish()
                return true

            } catch (ignore: Exception) {
            }
            return false
        }

        /**
         * Each table row holds a URL prefix, the package of the app that handles it, and where to
         * get that app; the first row whose prefix matches decides the result.
         */
        private fun checkPay(view: WebView, overrideUrl: String): Boolean {
            // 0 - linkUrl // 1 - package name // 2 - download url
            val package_info = arrayOf(
                arrayOf("smartxpay-transfer://", "kr.co.uplus.ecredit", "market://details?id=kr.co.uplus.ecredit"),
                arrayOf("ispmobile://", "kvp.jjy.MispAndroid320", "http://mobile.vpay.co.kr/jsp/MISP/andown.jsp"),
                arrayOf("paypin://", "com.skp.android.paypin", "market://details?id=com.skp.android.paypin&feature=search_result#?t=W251bGwsMSwxLDEsImNvbS5za3AuYW5kcm9pZC5wYXlwaW4iXQ.."),
                arrayOf("lguthepay://", "com.lguplus.paynow", "market://details?id=com.lguplus.paynow"), arrayOf("lguthepay-xpay://", "com.lguplus.paynow", "market://details?id=com.lguplus.paynow"),
                arrayOf("kakaotalk://kakaopay", "com.kakaopay.app", "market://details?id=com.kakaopay.app")
            )
            // 결제용 앱 설치 여부 확인용 루핑
            for (info in package_info) if (overrideUrl.startsWith(info[0])) {
                var url = overrideUrl

                // When the handling app is missing, the target becomes its download link instead
                // of the payment URL.
                if (DeviceUtil.isInstalledPackage(view.context, info[1]).not()) url = info[2]

                return if (URLUtil.isHttpUrl(url).not()) {
                    if (view.context is Activity) {
                        (view.context as Activity).let {
                            startActivity(it, AppUtils.getUrlIntent(url).apply {
                                addCategory(Intent.CATEGORY_BROWSABLE)
                                // The application id extra ties the launched intent to this app,
                                // so browsers can reuse the same tab for it.
                                putExtra("com.android.browser.application_id", view.context.packageName)
                            }, "")
                        }
                    } else false
                } else {
                    // Returning true after loading here keeps the WebView from also loading the
                    // original payment URL.
                    view.loadUrl(url)
                    true
                }
            }
            // Reached only when no prefix matches, which lets the WebView try the URL itself.
            return false
        }

        private fun launchApp(context: Context, url: String) : Boolean {

            // Parses the URL as an intent URI; a parse failure returns false and the WebView gets
            // the URL.
            return runCatching { Intent.parseUri(url, Intent.URI_INTENT_SCHEME) }.getOrNull()?.run {
                addCategory(Intent.CATEGORY_BROWSABLE)
                // Clearing the component and selector leaves only the action, data and package, so
                // the intent resolves as an ordinary browsable request.
                component = null
                selector = null
                runCatching {
                    ActivityCompat.startActivity(context, this, null)
                }.onFailure {
                    // 앱이 없으면 마켓으로 이동
                    runCatching {
                        `package`?.takeIf { it.isNotBlank() }?.let {
                            ActivityCompat.startActivity(context, Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$it")), null)
                        }
                    }
                }
                // True whenever parsing worked, even if neither the app nor the market opened.
                true
            } ?: kotlin.run {
                false
            }
        }
    }

    /**
     * The bridge the page calls under five names; each method runs on the WebView's JavaScript
     * thread, so UI work is posted to the view or done through helpers.
     */
    private inner class WebJavaScriptInterface : BrowserLink, WebViewLink, AdLinkScript, JobDetailInfoScript,
        MobileAlbaScript, AppPropertyScript, AppPushScript, ShareUtils.FirebaseShortUrlListener, AppScriptHandler {

        /**
         * Together with inAction, this drops a repeated getWebViewLink for the same action within
         * one second.
         */
        private var lastClickTime: Long = 0L
        private var inAction: String = ""
        /**
         * Created on the first insertCalendarEvent call and reused afterwards.
         */
        private var calendarContractManager: CalendarContractManager? = null

        @JavascriptInterface
        override fun getWebBrowserLink(str: String) {
            DLog.d("debug", "getWebBrowserLink : $str")
            // An empty string, or one that is not a valid URL and is not in the allowed schemes,
            // is ignored.
            if (str.isNotEmpty()) {
                str.let { url ->

                    if (URLUtil.isValidUrl(url) || url.startsWith("mailto:") ||
                        url.startsWith("tel:") ||
                        url.startsWith("geo:0,0?q=") ||
                        url.startsWith("sms:") ||
                        url.startsWith("market://")
                    )
                        // Posted to the view so the activity starts on the UI thread rather than
                        // the bridge thread.
                        this@CommonWebView.post {
                            (context as? Activity)?.let {
                                startActivity(it, AppUtils.getUrlIntent(url), "")
                            }
                        }
                }
            }
        }

        @JavascriptInterface
        override fun postMessage(options: String){
            // Non-empty options are handed, on the UI thread, to the sub-popup manager along with
            // this view; nothing happens if the manager instance is null.
            if (options.isNotEmpty()) {
                    this@CommonWebView.post {
                        WebSubPopManager.getInstance()?.let {
                            (context as Activity).let { activity ->
                                it.subPopUp(
                                    activity,
                                    this@CommonWebView,
                                    options
                                )
                            }
                        }
                    }
            }
        }

        @JavascriptInterface
        override fun getWebViewLink(menu: String, url: String, action: String) {
            DLog.d("TEST", "getWebViewLink menu = $menu, url = $url, action = $action")

            // 같은 action 이 1초 안에 다시 호출되면 무시
            if (inAction == action && lastClickTime + 1000 > System.currentTimeMillis()) {
                return
            }

            try {
                var menuName: String = menu
                var menuLink: String = url
                // The listeners are called only from JobHub's callback, with the menu link and
                // name resolved there.
                JobHub.with(context).checkIn(context, url) {
                    // App job-selection and job-parameter URLs pass through as given; any other
                    // URL is looked up in the menu store, and a missing name is taken from the
                    // resolved link.
                    if (url.startsWith("app://job_select").not() && url.startsWith("app://job_parameter").not()) {
                        menuLink = MenuStore.with(context).findLinkByMenuCodeAndUrl("", url)
                        menuName = menu.ifEmpty {
                            MenuStore.with(context).getMenuNameByUrl(menuLink)
                        }
                    }
                    getJavaScriptData(menuName, menuLink, action)
                }
            } catch (ignore: Exception) {
            }
            // The time and action are stored even when the call threw, so a failing action is also
            // rate-limited.
            inAction = action
            lastClickTime = System.currentTimeMillis()
        }

        @JavascriptInterface
        override fun getAdjustLink(action: String, data: String) {
            DLog.d("TEST", "getAdjustLink action = $action")
        }

        @JavascriptInterface
        override fun getAppsFlyerLink(action: String, data: String) {
            DLog.d("TEST", "getAppsFlyerLink action = $action")
            // Event data goes straight to the external tracker helper without checks here.
            ExternalSolutionTracker.sendAppsFlyerTracker(context, action, data)
        }

        @JavascriptInterface
        override fun getAppboyLink(action: String, data: String) {
            ExternalSolutionTracker.setBrazeCustomEvent(context, action, data)
        }

        @JavascriptInterface
        override fun getAppboySetCustomLink(action: String, data: String) {
            ExternalSolutionTracker.setBrazeAttribute(context, action, data)
        }

        @JavascriptInterface
        override fun getAppboyAddCustomAttr(action: String, data: String) {
            ExternalSolutionTracker.addBrazeAttribute(context, action, data)
        }

        private inner class AppInfo {
            /**
             * Field names must match the JSON keys the page sends and expects back.
             */
            var PACKAGE: String = "" // JSON 필드명으로 사용되므로 변경하면 안된다
            var INSTYN: String = "" // JSON 필드명으로 사용되므로 변경하면 안된다
        }

        /**
         * Takes a JSON list of apps, marks each installed package with INSTYN "Y", and returns the
         * list as JSON; entries that are not installed keep the INSTYN they came with.
         */
        @JavascriptInterface
        override fun getInstalledAppList(apps: String): String {
            val type: Type = object : TypeToken<ArrayList<AppInfo>>() {}.type
            // If the parsed value is not a list, an empty list is used, so the page gets an empty
            // JSON list back.
            val jobj = fromJson(apps, type) as? ArrayList<AppInfo> ?: arrayListOf()
            for (app in jobj) {
                if (DeviceUtil.isInstalledPackage(context, app.PACKAGE)) {
                    app.INSTYN = "Y"
                }
            }
            return jobj.toJson()
        }

        @JavascriptInterface
        override fun getAndroidId(): String {
            return Config.deviceid
        }

        @JavascriptInterface
        override fun setDetailTermAlbaMap(param: String) {
            // The parameter is sent as the menu name to the listeners, with empty URL and action.
            getJavaScriptData(param, "", "")
        }

        @JavascriptInterface
        override fun getJobDetailTitle(str: String) {
        }

        @JavascriptInterface
        override fun putTodayJobList(json: String) {
            // Shows the given JSON text as a toast; nothing is stored.
            AppToast.show(context, json)
        }

        // Only the app's own pages (https on its mobile web, or the main site the error page names) use its preferences
        private fun isAppPage(): Boolean = pageUrl?.let { Uri.parse(it) }?.let {
            it.scheme == "https" && (it.host.equals(Uri.parse(Domain.DOMAIN_WEB).host, true) || it.host.equals("m.jobsite.example", true))
        } ?: false

        @JavascriptInterface
        override fun getAppProperty(property: String): String {
            // Pages that fail the check get an empty string, the same as for an unknown property.
            if (!isAppPage()) return ""
            // PHISHING_KEEPER is read from the keeper as "on" or "off"; any other name is a plain
            // string in the default preferences, empty when missing.
            return if (property == "PHISHING_KEEPER")
                if (phishingKeeper.isSet()) "on" else "off"
            else
                AlbaSharedPref.getPref(context).defaultPref.getString(property, "") ?: ""
        }

        @JavascriptInterface
        override fun setAppProperty(property: String, value: String) {
            // Pages that fail the check cannot write anything, and no error is returned.
            if (!isAppPage()) return
            if ("PHISHING_KEEPER" == property) {
                // Only "on" turns the keeper on, and only with whatever result the service request
                // gives; any other value turns it off at once.
                val state = "on" == value
                if (state) {
                    phishingKeeper.requestServiceResult {
                        phishingKeeper.setEnabled(this@CommonWebView, it)
                    }
                } else {
                    phishingKeeper.setEnabled(this@CommonWebView, false)
                }
            } else
                AlbaSharedPref.getPref(context).defaultPref.edit().putString(property, value).apply()
        }

        @JavascriptInterface
        override fun showToast(msg: String) {
            AppToast.show(context, msg)
        }

        @JavascriptInterface
        override fun getAppPushState(state: String): String {
            val token = AlbaSharedPref.getPref(context).registerToken
            // Without a push registration token the user sees a toast and nothing is changed.
            if (token.isEmpty()) {
                AppToast.show(context, R.string.push_no)
                return ""
            }
            WebAppLinkedPushSetting(context).apply {
                when (state) {
                    "PUSH_ON" -> setPushOn()
                    "PUSH_OFF" -> setPushOFF()
                    "PUSH_INQUERY" -> return getPushState()
                }
            }
            return ""
        }

        @JavascriptInterface
        override fun getSystemPushEnabled(): String {
            // Returns the value from AppUtils as it is, for the page to interpret.
            return AppUtils.notificationEnabled(context)
        }

        @JavascriptInterface
        override fun setSystemPushEnabled() {
			// Any exception while opening the system notification setting is swallowed.
			try {
            	context?.apply {
					SystemAlrimEnable().setSystemAlrim(this)
				}
			} catch (ignore: Exception) {
			}
        }

        /**
         * snstype - I : instagram, F : facebook, B : band
         * @param link : webShareData
         */
        @JavascriptInterface
        override fun shareSNS(link: String) {
            // Empty input, JSON that does not parse, or an unknown snstype ends without sharing;
            // exceptions are swallowed.
            try {
                if (link.isEmpty()) {
                    return
                }
                val webShareData = fromJson(link, WebShareData::class.java)
                    ?: return

                val snsType = webShareData.snstype
                when (snsType) {
                    "I" -> context?.let {
                        ShareUtils.shareInstagram(it, webShareData.image)
                    }
                    "B" -> context?.let {
                        ShareUtils.shareBand(it)
                    }
                    "F" -> {
                        // 해시태그, 링크 타입이 있는 경우에만 Firebase 짧은 URL 생성 후 공유
                        if (webShareData.hashtag != null && webShareData.urltype != null)
                            context?.let {
                                ShareUtils.setFireBaseShortUrl(it, webShareData.url, this, webShareData.snstype, webShareData.hashtag, webShareData.urltype)
                            }
                    }
                }
            } catch (ignore: Exception) {
            }
        }

        /**
         * Callback from the short-URL request; only the "F" type is shared, the rest are ignored.
         */
        override fun setShareApp(shortUrl: String, snsType: String, hashTag: String) {
            if ("F" == snsType) {
                context?.let {
                    ShareUtils.shareFacebook(it, shortUrl, hashTag)
                }
            }
        }

        @JavascriptInterface
        override fun setQuery(query: String) {
            // Both overloads end in setQueryJson; the one-argument form uses an empty rType.
            setQuery(query, "")
        }

        @JavascriptInterface
        override fun setQuery(query: String, rType: String) {
            // The option text is built by string concatenation, for example rType "A" gives
            // "{rtype:A}" and an empty rType gives "{rtype:}".
            setQueryJson(query, "{rtype:$rType}")
        }

        @JavascriptInterface
        override fun setQueryJson(query: String, json: String) {
            DLog.d("debug", "setQueryJson query = $query, optionJson = $json")
            val bundle = Bundle().apply {
                putString("wquery", query)
                putString("Optioncd", json)
            }
            // The query and options go out on the event bus under the search action, for any
            // screen that listens.
            EventBus.send(
                EventBusData("kr.co.draralia.webappalba.m.SEARCH_WEB_QUERY", bundle)
            )
        }

        @JavascriptInterface
        override fun removeTodayAd(adid: String) {
            if (adid.isNotEmpty()) {
                // Takes a comma-separated list, for example "101,202" removes two recent jobs; the
                // parts are not trimmed.
                adid.split(",").forEach {
                    RecentViewedJobs.removeJob(context, it)
                }
            }
        }

        @JavascriptInterface
        override fun removeScrapAd(adid: String) {
            if (adid.isNotEmpty()) {
                // Tells receivers the scrap was turned off for the given adid; an empty adid sends
                // nothing.
                Intent("kr.co.draralia.webappalba.m.WEB_SCRAP_CHANGE")
                    .putExtra("adid", adid)
                    .putExtra("scrap_stat", "off")
                    .sendBroadcast(context)
            }
        }

        @JavascriptInterface
        override fun applyChanged(adid: String, stat: String) {
            // Sends the apply state as given, for any receiver that tracks application status.
            if (adid.isNotEmpty()) {
                Intent("kr.co.draralia.webappalba.m.WEB_APPLY_CHANGE")
                    .putExtra("adid", adid)
                    .putExtra("apply_stat", stat)
                    .sendBroadcast(context)
            }
        }

        /**
         * Resolves permission, then the device GPS setting, then broadcasts a location; each
         * resolved step calls this method again.
         */
        @JavascriptInterface
        override fun getGeolocation() {
            DLog.d("debug", " from : @JavascriptInterface : getGeolocation")
            when {
                PermissionHelper2.canGrant(context, PermissionHelper.PERMISSION_GPS).not() ->
                    // 권한이 없는 경우
                    (context as ComponentActivity).apply {
                        PermissionHelper2.requestPermissions(
                            this,
                            ActivityResultContracts.RequestMultiplePermissions(),
                            PermissionHelper.PERMISSION_GPS
                        ) { permissions ->
                            val grantedPermissions = permissions.filterValues { granted -> granted == true }
                            if (grantedPermissions.isNotEmpty())
                                getGeolocation()
                            else {
                                // After a refusal the guide dialog appears only when the system
                                // will no longer show its rationale; nothing is sent to the page
                                // on refusal.
                                if (PermissionHelper2.shouldShowRequestPermissionRationale(context as Activity, PermissionHelper.PERMISSION_GPS).not()) {
                                    // 권한 안내 다이얼로그
                                    PermissionHelper2.showPermissionEnableDialog(context, context.getString(R.string.permission_gps_location)) {
                                        if (PermissionHelper2.canGrant(context, PermissionHelper.PERMISSION_GPS))
                                            getGeolocation()
                                    }
                                }
                            }
                        }
                    }
                GpsHelper2.isGpsEnabled(context).not() ->
                    // 기기 GPS 상태가 활성화되어 있이지 않은 경우
                    GpsHelper2.showGpsEnableDialog(context) {
                        // Any other result from the GPS dialog ends the request without a
                        // broadcast.
                        if (it.resultCode == Activity.RESULT_OK)
                            getGeolocation()
                    }
                else ->
                    GpsHelper2.getMyLocation(context, object : LocationCallback() {
                        override fun onLocationResult(result: LocationResult) {
                            // The hashcode extra lets receivers tell which view asked; a result
                            // with no last location sends nothing.
                            result.lastLocation?.let { location ->
                                Intent("kr.co.draralia.webappalba.m.WEB_LOCATION_CHANGE")
                                    .putExtra("hashcode", this@CommonWebView.hashCode())
                                    .putExtra("result", "SUCCESS")
                                    .putExtra("latitude", location.latitude)
                                    .putExtra("longitude", location.longitude)
                                    .sendBroadcast(context)
                            }
                        }
                    })
            }
        }

        @JavascriptInterface
        override fun getGeolocationOrFail() {
            DLog.d("debug", "from : @JavascriptInterface : getGeolocationOrFail")
            // The intent is built once and receives either the SUCCESS or the FAIL extras.
            val intent = Intent("kr.co.draralia.webappalba.m.WEB_LOCATION_OR_FAIL")
                .putExtra("hashcode", this@CommonWebView.hashCode())
            // FAIL is sent at once when permission is missing or GPS is off, without asking the
            // user.
            if (
                PermissionHelper2.canGrant(context, PermissionHelper.PERMISSION_GPS) &&
                GpsHelper.getInstance(context).isGPSEnabled()
            )
                GpsHelper.getInstance(context).getMyLocation {
                    // A null location sends nothing, so the page may get neither SUCCESS nor FAIL.
                    if (it != null)
                        intent
                            .putExtra("result", "SUCCESS")
                            .putExtra("latitude", it.latitude)
                            .putExtra("longitude", it.longitude)
                            .sendBroadcast(context)
                }
            else
                intent.putExtra("result", "FAIL").sendBroadcast(context)
        }

        @JavascriptInterface
        override fun selectCustomArea(value: String, options: String) {
            // Both custom selections send "CUSTOM" as the menu code with the page's field list;
            // only the value extra's key differs.
            Intent("kr.co.draralia.webappalba.m.WEB_CUSTOM_AREA_CHANGED")
                .putExtra("menucd", "CUSTOM")
                .putExtra("fields", options)
                .putExtra("Sch_workareamulti", value)
                .sendBroadcast(context)
        }

        @JavascriptInterface
        override fun selectCustomJobKind(value: String, options: String) {
            Intent("kr.co.draralia.webappalba.m.WEB_CUSTOM_JOBKIND_CHANGED")
                .putExtra("menucd", "CUSTOM")
                .putExtra("fields", options)
                .putExtra("sch_jobkindmulti", value)
                .sendBroadcast(context)
        }

        // Request Vibration during Web Link
        @JavascriptInterface
        override fun vibrate(milliseconds: Long) {
            // Only on API levels above R, where VibratorManager exists; on older devices the call
            // does nothing.
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.R) {
                if (vibrator == null)
                    vibrator = (context.getSystemService(Context.VIBRATOR_MANAGER_SERVICE) as? VibratorManager)?.defaultVibrator

                // Cancelling first means a new call replaces a vibration that is still running
                // instead of waiting for it.
                vibrator?.cancel()
                vibrator?.vibrate(VibrationEffect.createOneShot(milliseconds, VibrationEffect.DEFAULT_AMPLITUDE))
            }
        }

        @JavascriptInterface
        override fun haptic() {
            runCatching {
                if (vibrator == null)
                    // Looks up the vibrator once through the compat helper and reuses it
                    // afterwards.
                    getVibratorCompat(context)?.run {
                        vibrator = this
                    }

                if (vibrator != null) {
                    // A fixed 70 ms pulse at amplitude 1, the lowest non-zero amplitude
                    // VibrationEffect accepts.
                    vibrator?.vibrate(VibrationEffect.createOneShot(70, 1))
                }
                else {
                    // 진동기가 없으면 햅틱 피드백으로 대체
                    setHapticFeedbackEnabled(true)
                    // FLAG_IGNORE_GLOBAL_SETTING makes the view's feedback run even when the
                    // user's touch feedback setting is off.
                    performHapticFeedback(HapticFeedbackConstants.LONG_PRESS, HapticFeedbackConstants.FLAG_IGNORE_GLOBAL_SETTING)
                }
            }
        }

        @JavascriptInterface
        override fun insertCalendarEvent(adid: String) {
            if (calendarContractManager == null)
                calendarContractManager = CalendarContractManager(context)
            // The given adid is passed on to the manager, which fetches the event details.
            calendarContractManager?.requestDetail(adid)
        }
    }
}
