/*
 * Hosts the app's mobile web pages in a WebView subclass. It sets up settings, cookies and the
 * user agent, sends navigation through a custom WebViewClient, and handles JS dialogs,
 * permissions, popups and file pickers in a custom WebChromeClient. One bridge object is exposed
 * to page scripts under several names. Each constructor runs initialize() and then pulls services
 * from a Hilt entry point, so the lateinit fields are ready once construction returns. Bridge
 * calls reach native code through data listeners, local broadcasts, the event bus and posts to the
 * view. Once attached, the view observes its tree's lifecycle and destroys itself on ON_DESTROY.
 */
package kr.co.draralia.webappalba.m.webkit

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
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
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.NotificationManagerCompat
import androidx.core.net.toUri
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.lifecycle.lifecycleScope

import com.pelnono.android.library.core.security.Sha256
import com.pelnono.android.library.core.utils.CoreAppUtil
import com.pelnono.android.library.core.utils.DLog
import com.pelnono.android.library.core.utils.DeviceUtil
import com.pelnono.android.library.core.utils.UIUtil
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.gson.annotations.SerializedName
import com.google.gson.reflect.TypeToken
import com.igaworks.ssp.part.hybrid.AdPopcornSSPJsBridge

import dagger.hilt.android.EntryPointAccessors

import java.util.Date

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import kr.co.draralia.m.sso.Sign
import kr.co.draralia.webappalba.m.MainActivity
import kr.co.draralia.webappalba.m.R
import kr.co.draralia.webappalba.m.common.CalendarContractManager
import kr.co.draralia.webappalba.m.common.WebSubPopManager
import kr.co.draralia.webappalba.m.customview.GeolocationCallback
import kr.co.draralia.webappalba.m.detail.popup.WebShareData
import kr.co.draralia.webappalba.m.eventbus.EventBus
import kr.co.draralia.webappalba.m.eventbus.EventBusData
import kr.co.draralia.webappalba.m.global.Config
import kr.co.draralia.webappalba.m.jobs.RecentJobDelegate
import kr.co.draralia.webappalba.m.jobs.provider.JobHub
import kr.co.draralia.webappalba.m.keeper.PhishingKeeper
import kr.co.draralia.webappalba.m.menu.MenuStore
import kr.co.draralia.webappalba.m.net.Domain
import kr.co.draralia.webappalba.m.push.PushService
import kr.co.draralia.webappalba.m.push.SystemPushDialog
import kr.co.draralia.webappalba.m.script.AdLinkScript
import kr.co.draralia.webappalba.m.script.AdultCertScript
import kr.co.draralia.webappalba.m.script.AppPropertyScript
import kr.co.draralia.webappalba.m.script.AppPushScript
import kr.co.draralia.webappalba.m.script.AppScriptHandler
import kr.co.draralia.webappalba.m.script.BrowserLink
import kr.co.draralia.webappalba.m.script.JobDetailInfoScript
import kr.co.draralia.webappalba.m.script.MobileAlbaScript
import kr.co.draralia.webappalba.m.script.WebViewLink
import kr.co.draralia.webappalba.m.shared.AlbaSharedPref
import kr.co.draralia.webappalba.m.shared.PreferenceDelegate
import kr.co.draralia.webappalba.m.sign.SignService
import kr.co.draralia.webappalba.m.tracker.AlbaTracker
import kr.co.draralia.webappalba.m.tracker.ExternalSolutionTracker
import kr.co.draralia.webappalba.m.utils.AppUtils
import kr.co.draralia.webappalba.m.utils.DateUtils
import kr.co.draralia.webappalba.m.utils.FileManager
import kr.co.draralia.webappalba.m.utils.GpsHelper
import kr.co.draralia.webappalba.m.utils.PermissionHelper
import kr.co.draralia.webappalba.m.utils.PermissionHelper2
import kr.co.draralia.webappalba.m.utils.ShareUtils
import kr.co.draralia.webappalba.m.utils.allIfTrue
import kr.co.draralia.webappalba.m.utils.containsIgnoreCase
import kr.co.draralia.webappalba.m.utils.fromJson
import kr.co.draralia.webappalba.m.utils.getLifecycleScope
import kr.co.draralia.webappalba.m.utils.getQueryParam
import kr.co.draralia.webappalba.m.utils.getUrlParam
import kr.co.draralia.webappalba.m.utils.getVibrator
import kr.co.draralia.webappalba.m.utils.isDigitsOnly
import kr.co.draralia.webappalba.m.utils.registerContextActivityResult
import kr.co.draralia.webappalba.m.utils.runScriptOnActivity
import kr.co.draralia.webappalba.m.utils.sendLocalBroadcast
import kr.co.draralia.webappalba.m.utils.startActivityOrToast
import kr.co.draralia.webappalba.m.utils.toJsonSafe
import kr.co.draralia.webappalba.m.utils.toYesNo
import kr.co.draralia.webappalba.m.utils.tryStartActivity
import kr.co.draralia.webappalba.m.utils.urlDecodeSafe
import kr.co.draralia.webappalba.m.widget.AppDialog
import kr.co.draralia.webappalba.m.widget.AppToast
import kr.co.draralia.webappalba.m.widget.LoadingDialogCompat

/**
 * Implements LifecycleEventObserver so the view can tear itself down with its screen; it registers
 * in onAttachedToWindow, not at construction, because the view tree owner exists only after
 * attachment.
 */
class CommonWebView : WebView, LifecycleEventObserver {
    /**
     * Receivers of the menu name, url and action triples coming from the bridge; addDataListener
     * keeps out duplicates and notifyDataListeners walks them in insertion order.
     */
    private val dataListeners = ArrayList<JavaScriptDataListener>()
    /**
     * Error page found in the enclosing layout on attach; when the layout has none it stays null
     * and every show or hide of it does nothing.
     */
    private var errorView: View? = null
    private var jsInterface: WebJavaScriptInterface? = null

    /**
     * Alert or confirm result whose dialog is currently open; the dialog callback confirms or
     * cancels it, and ON_DESTROY cancels it so the page script does not stay blocked after the
     * screen goes away.
     */
    private var pendingJsResult: JsResult? = null
    /**
     * Optional detector that sees every touch before the default WebView handling; set from
     * outside through setGestureDetector.
     */
    private var gestureDetector: GestureDetector? = null
    private lateinit var phishingKeeper: PhishingKeeper
    /**
     * Filled lazily by haptic() or vibrate(), whichever runs first, and reused by both afterwards.
     */
    private var vibrator: Vibrator? = null

    // The page shown, kept on the UI thread for the bridge, which runs on another thread
    @Volatile
    private var pageUrl: String? = null

    /**
     * This and the next three services are assigned in injectPoints; reading them before a
     * constructor finishes throws UninitializedPropertyAccessException.
     */
    private lateinit var preferenceDelegate: PreferenceDelegate

    private lateinit var signService: SignService

    private lateinit var recentJobDelegate: RecentJobDelegate

    /**
     * Internal rather than private so other code in the module can read the push service held by
     * this view.
     */
    internal lateinit var pushService: PushService

    /**
     * initialize() runs before injectPoints(); this order holds because initialize only registers
     * clients and bridges and reads none of the injected services, which are first used from later
     * callbacks.
     */
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initialize()
        injectPoints()
    }

    constructor(context: Context) : super(context) {
        initialize()
        injectPoints()
    }

    private fun injectPoints() {
        // Resolves from the application-level Hilt component, so the instances come from the
        // application graph rather than from the hosting activity.
        val entryPoint = EntryPointAccessors.fromApplication(context, WebViewEntryPoint::class.java)
        preferenceDelegate = entryPoint.getPreferenceDelegate()
        signService = entryPoint.getSignService()
        recentJobDelegate = entryPoint.getRecentJobDelegate()
        pushService = entryPoint.getPushService()
    }

    /**
     * Callback for bridge events that pick a menu; menuName may be empty only when the page passed
     * an empty menu, and url and action are empty when setDetailTermAlbaMap fires.
     */
    interface JavaScriptDataListener {
        fun onDataReceived(menuName: String, url: String, action: String)
    }

    /**
     * Records, per signed-in user, when certain management lists were last opened. The stored
     * value sits under the SHA-256 of the uid and is a JSON map from a list key to a timestamp.
     * Example: a signed-in user loading a URL with menucd=ECONTRACT gets map["contractmgrdate"]
     * set to the current time in yyyy-MM-dd HH:mm:ss. Any exception, such as unreadable stored
     * JSON, is swallowed by runCatching, so a page load never fails because of this bookkeeping.
     */
    private fun checkLoadUrlCountRefresh(url: String) {
        runCatching {
            val signedInfo = signService.signedInfoFlow.value

            val gid = signedInfo.uid
            // A blank uid means nobody is signed in, and nothing is stored.
            if (gid.isNotBlank()) {
                val menucd = url.getUrlParam("menucd")
                if (menucd.isNotBlank()) {
                    // Only three menu codes map to keys; any other code leaves key null and skips
                    // the write entirely.
                    var key: String? = null
                    when (menucd) {
                        "APPLICANTS" -> key = "applicantalldate" //지원자 리스트
                        "ECONTRACT" -> key = "contractmgrdate" //계약서 리스트
                        "APPLICATIONREAD" -> key = "resumereaddate" //접수자 리스트
                    }
                    key?.let {
                        val preferenceKey = Sha256.hash(gid)

                        val value =
                            preferenceDelegate.getPreferences().getString(preferenceKey)

                        // map size로 limit 설정할것인지
                        // 앱설치 되어있는 시간정도 뒤로 가져갈 것인지
                        val map =
                            value.ifEmpty { null }?.let { json ->
                                json.fromJson<MutableMap<String, String>>(
                                    object : TypeToken<MutableMap<String, String>>() {}.type
                                )
                            }
                                ?: HashMap()

                        map[it] = DateUtils.formatDate("yyyy-MM-dd HH:mm:ss", Date())

                        preferenceDelegate.getPreferences()
                            .putString(preferenceKey, map.toJsonSafe())
                    }
                }
            }
        }
    }

    /**
     * Configures the view once per instance: debugging, cookies, settings, user agent, both
     * clients, the script bridges and the download listener.
     */
    private fun initialize() {
        phishingKeeper = PhishingKeeper(context)

        // Remote inspection of page content is switched on only for debug builds.
        if (DLog.isDebug()) {
            setWebContentsDebuggingEnabled(true)
        }

        // Compatibility mode lets some insecure subresources load inside https pages instead of
        // blocking all of them.
        settings.mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE

        //웹뷰 쿠키설정
        CookieManager.getInstance().run {
            setAcceptCookie(true)
            // Third-party cookies are enabled per WebView, so this call is needed in addition to
            // the process-wide setAcceptCookie.
            setAcceptThirdPartyCookies(this@CommonWebView, true)
        }
        settings.apply {
            textZoom = 100
            javaScriptEnabled = true
            // Guarded by SDK level so databaseEnabled is set only below VANILLA_ICE_CREAM.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.VANILLA_ICE_CREAM)
                databaseEnabled = true

            setGeolocationEnabled(true)
            domStorageEnabled = true
            loadsImagesAutomatically = true
            loadWithOverviewMode = true
            useWideViewPort = true
            setSupportZoom(true)
            builtInZoomControls = true
            displayZoomControls = false

            // Both window settings together are what let window.open and target=_blank reach
            // onCreateWindow in the chrome client.
            javaScriptCanOpenWindowsAutomatically = true
            setSupportMultipleWindows(true)
            // Appends the app's own agent and then replaces every "Android" in the whole string,
            // including any in the appended part. Example: "...(Linux; Android 14; ...)" becomes
            // "...(Linux; MobileApp Android 14; ...)".
            this.userAgentString =
                "${this.userAgentString} ${AppUtils.getUserAgent()()}".replace("Android","MobileApp Android")
        }
        scrollBarStyle = SCROLLBARS_INSIDE_OVERLAY
        setWebViewClient(CustomWebViewClient())
        webChromeClient = CustomWebChromeClient()

        // The same bridge instance is registered under five script names, so pages written against
        // any of them share one lastClickTime, inAction and calendar manager. The instance is also
        // handed to Sign.createOpenCore for the SSO object.
        this.jsInterface = WebJavaScriptInterface().also {
            addJavascriptInterface(it,"browserlink")
            addJavascriptInterface(it,"webviewlink")
            addJavascriptInterface(it,"adlink")
            addJavascriptInterface(it,"malba")
            addJavascriptInterface(it,"AppScriptHandler")
            addJavascriptInterface(Sign.createOpenCore(context,it),"SSO")
        }

        // Separate bridge for the ad library's hybrid ads, bound to this view.
        addJavascriptInterface(AdPopcornSSPJsBridge(context, this), "apssp")

        // Every download the page starts is routed through handleDownload.
        setDownloadListener { url, userAgent, contentDisposition, mimeType, contentLength ->
            handleDownload(url, userAgent, contentDisposition, mimeType, contentLength)
        }
    }

    /**
     * Inline data:image URLs with a known mime type are saved on the IO dispatcher inside the view
     * tree's lifecycle scope; when no lifecycle owner is found, nothing is saved. Any other URL is
     * URL-decoded and handed to FileManager with null strings turned into empty ones, and the
     * download receiver is registered after the download starts.
     */
    private fun handleDownload(
        url: String,
        userAgent: String?,
        contentDisposition: String?,
        mimeType: String?,
        contentLength: Long
    ) {
        if (url.startsWith("data:image/") && !mimeType.isNullOrEmpty()) {
            findViewTreeLifecycleOwner()?.lifecycleScope?.launch(Dispatchers.IO) {
                saveImageFromWebView(this@CommonWebView, url, mimeType)
            }
        } else {
            FileManager.startDownload(
                context,
                url.urlDecodeSafe(),
                userAgent ?: "",
                contentDisposition ?: "",
                mimeType ?: "",
                contentLength
            )
            FileManager.registerDownloadReceiver(context)
        }
    }

    /**
     * Reports the page about to be shown to the tracker before navigating back. Any failure of the
     * lookup, for example when there is no earlier history entry, is swallowed by runCatching, so
     * super.goBack still runs.
     */
    override fun goBack() {
        runCatching {
            val backForwardList = copyBackForwardList()
            val prevUrl = backForwardList.getItemAtIndex(backForwardList.currentIndex - 1).url
            prevUrl?.let { it ->
                AlbaTracker.getInstance().trackPageUrl(it, null)
            }
        }
        super.goBack()
    }

    /**
     * Adding the same listener twice has no effect; membership is checked with equals.
     */
    fun addDataListener(listener: JavaScriptDataListener) {
        if (!dataListeners.contains(listener)) dataListeners.add(listener)
    }

    /**
     * javascript: URLs pass straight through without headers and do not change pageUrl. Job detail
     * popup URLs get a fixed set of three headers. Every other URL gets the tracker's login
     * headers and a visit record, plus NOWEBTRK, which is "Y" only for URLs containing "/Store?".
     * Example: ".../Store?cat=1" is sent with NOWEBTRK=Y and ".../list" with NOWEBTRK=N.
     */
    override fun loadUrl(url: String) {
        DLog.debug("TEST", "loadUrl : $url")
        var headers: MutableMap<String, String>? = null

        if (!url.startsWith("javascript:")) {
            // Set before the load starts, so the bridge's isAppPage already sees the new target
            // before onPageStarted runs.
            pageUrl = url
            headers = if (url.containsIgnoreCase("/JobDetailViewPopup")) {
                mutableMapOf(
                    "NOWEBTRK" to "Y",
                    "nativelogin" to Config.isNativeLogin.allIfTrue(),
                    "MbizLogin" to Config.bizLogin
                )
            } else {
                val loginHeaders = AlbaTracker.getInstance().getLoginHeaders(url)
                checkLoadUrlCountRefresh(url)
                loginHeaders["NOWEBTRK"] = url.containsIgnoreCase("/Store?").toYesNo()
                loginHeaders
            }
            if (headers.isNullOrEmpty()) headers = null
        }

        // The overload taking headers is used only when there is a non-empty map to send.
        if (headers != null)
            super.loadUrl(url, headers)
        else super.loadUrl(url)
    }

    /**
     * Iterates the live list, so a listener must not add or remove listeners from inside
     * onDataReceived. setDetailTermAlbaMap calls this on the bridge thread, not the UI thread.
     */
    fun notifyDataListeners(menuName: String, url: String, action: String) {
        for (listener in dataListeners) {
            listener.onDataReceived(menuName, url, action)
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        // Find the error page in the enclosing layout and hook up its reload button
        errorView =
            (UIUtil.findAncestorById(this, R.id.template_main, 10) as? View)?.let { root ->
                root.findViewById<View>(R.id.browser_error_page)?.also { error ->
                    error.findViewById<View>(R.id.browser_error_page_btn_reload)
                        ?.setOnClickListener { reload() }
                }
            }

        // LifecycleRegistry ignores an observer that is already added, so attaching the view again
        // does not register it twice.
        findViewTreeLifecycleOwner()?.lifecycle?.addObserver(this)
    }

    /**
     * Only ON_DESTROY is acted on: the view unregisters, cancels any JS dialog still waiting, then
     * destroys itself, after which it must not be used.
     */
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        if (event == Lifecycle.Event.ON_DESTROY) {
            findViewTreeLifecycleOwner()?.lifecycle?.removeObserver(this)

            pendingJsResult?.cancel()
            pendingJsResult = null
            destroy()
        }
    }

    /**
     * The detector sees the event first. If it consumes the event, the default WebView handling is
     * skipped because of the short-circuit, so for example a consumed fling does not also scroll
     * the page.
     */
    override fun onTouchEvent(event: MotionEvent): Boolean {
        return gestureDetector?.let {
            it.onTouchEvent(event) || super.onTouchEvent(event)
        } ?: super.onTouchEvent(event)
    }

    /**
     * Runs the default click handling and always reports the click as handled.
     */
    override fun performClick(): Boolean {
        super.performClick()
        return true
    }

    fun removeDataListener(listener: JavaScriptDataListener) {
        dataListeners.remove(listener)
    }

    /**
     * Replaces any earlier detector; only one is active at a time.
     */
    fun setGestureDetector(gd: GestureDetector) {
        this.gestureDetector = gd
    }

    /**
     * Handles window creation, JS dialogs, geolocation, media permissions, progress and file
     * choosing for the main view. Results of permission requests come back through the helper
     * methods, which either answer the WebView callback or re-enter the prompt flow.
     */
    private inner class CustomWebChromeClient : WebChromeClient() {
        /**
         * Called on return from the location settings screen. RESULT_OK re-runs the whole prompt
         * flow, which checks everything again; any other code stamps the request time and denies
         * the origin.
         */
        fun onGeoSettingsResult(
            origin: String,
            callback: GeolocationPermissions.Callback,
            result: ActivityResult
        ) {
            if (result.resultCode == Activity.RESULT_OK) {
                onGeolocationPermissionsShowPrompt(origin, callback)
            } else {
                // The timestamp lets onGeolocationPermissionsShowPrompt spot an immediate
                // re-request within one second and deny it once, instead of opening the dialogs
                // again in a loop.
                PermissionHelper.setLastRequestTime(System.currentTimeMillis())
                callback.invoke(origin, false, false)
            }
        }

        /**
         * Re-enters the prompt when at least one location permission was granted. The re-entry
         * checks all permissions again, so a partial grant, such as coarse without fine, leads
         * back to the rationale or request branch. With no grant at all the origin is denied
         * without stamping the request time.
         */
        fun grantGeolocationIfAllowed(
            origin: String,
            callback: GeolocationPermissions.Callback,
            grantResults: Map<String, Boolean>
        ) {
            grantResults.filterValues { it }.takeIf { it.isNotEmpty() }?.let {
                onGeolocationPermissionsShowPrompt(
                    origin,
                    callback
                )
            } ?: run {
                callback.invoke(origin, false, false)
            }

        }

        /**
         * Called on return from the app settings screen; it ignores the result code and checks the
         * real permission state instead.
         */
        fun onGeoPermissionResult(
            origin: String,
            callback: GeolocationPermissions.Callback,
            result: ActivityResult
        ) {
            if (PermissionHelper2.hasAllPermissions(
                    context,
                    PermissionHelper.LOCATION_PERMISSIONS
                )
            ) {
                onGeolocationPermissionsShowPrompt(origin, callback)
            } else {
                PermissionHelper.setLastRequestTime(System.currentTimeMillis())
                callback.invoke(origin, false, false)
            }
        }


        override fun getDefaultVideoPoster(): Bitmap? {
            // 1x1 transparent poster
            val intArray = intArrayOf(0)
            return Bitmap.createBitmap(intArray, 1, 1, Bitmap.Config.ARGB_8888)
        }

        /**
         * Sends page console output to logcat with its line and source; returning true marks the
         * message handled.
         */
        override fun onConsoleMessage(cm: ConsoleMessage): Boolean {
            Log.d(
                "console",
                "${cm.message()} -- From line${cm.lineNumber()} of ${cm.sourceId()}"
            )
            return true
        }

        /**
         * hitTestResult.extra holds the link under the last touch. A youtu.be link opens in an
         * external app and no popup is created. Any other request gets a dialog holding a fresh
         * WebView that receives the new window. True is returned in both cases.
         */
        override fun onCreateWindow(
            view: WebView,
            isDialog: Boolean,
            isUserGesture: Boolean,
            resultMsg: Message?
        ): Boolean {
            val result = view.hitTestResult

            val data = result.extra

            if (data != null && data.startsWith("https://youtu.be")) {

                (view.context as? Activity)?.apply {
                    this.startActivityOrToast(Intent(Intent.ACTION_VIEW, data.toUri()), ""
                    )

                }
            } else {
                val popupDialog = Dialog(context, R.style.AlbaTheme_WebPopup)
                val popupWebView = WebView(context)

                // A plain WebViewClient keeps navigations inside the popup view rather than
                // handing them to an external browser.
                popupWebView.webViewClient = WebViewClient()

                // window.close() from the popup page dismisses the dialog.
                popupWebView.webChromeClient = object : WebChromeClient() {
                    override fun onCloseWindow(window: WebView?) {
                        popupDialog.dismiss()
                    }
                }

                popupWebView.settings.javaScriptEnabled = true
                popupWebView.settings.javaScriptCanOpenWindowsAutomatically = true
                popupWebView.settings.setSupportMultipleWindows(true)

                (resultMsg?.obj as? WebView.WebViewTransport)?.apply {
                    setWebView(popupWebView)
                }
                resultMsg?.sendToTarget()
                popupDialog.setContentView(popupWebView)
                // Dismissing the dialog by any route destroys the popup WebView so it is not left
                // running.
                popupDialog.setOnDismissListener { popupWebView.destroy() }
                popupDialog.show()
            }
            return true
        }

        /**
         * Answers a page's geolocation request in order: a one-second guard, the runtime
         * permission, the rationale or request path, the device location switch, and finally a
         * grant. It requires the view's context to be an Activity, and a ComponentActivity on the
         * request path; any other context throws ClassCastException.
         */
        override fun onGeolocationPermissionsShowPrompt(
            origin: String,
            callback: GeolocationPermissions.Callback
        ) {
            DLog.debug("debug", "onGeolocationPermissionsShowPrompt")

            val currentTime = System.currentTimeMillis()
            // Example: a denial stamps time 5000, and the page asks again at 5400. Since 400 <
            // 1000 the stamp is reset to 0 and the origin is denied. The next request then runs
            // the normal flow.
            if (PermissionHelper.lastRequestTime != 0L && currentTime - PermissionHelper.lastRequestTime < 1000L) {
                PermissionHelper.setLastRequestTime(0L)
                callback.invoke(origin, false, false)
                return
            }

            if (!PermissionHelper2.hasAllPermissions(
                    context,
                    PermissionHelper.LOCATION_PERMISSIONS
                )
            ) {
                // When the system says a rationale should be shown, the user is sent to a settings
                // dialog; otherwise the runtime permission dialog is requested.
                if (PermissionHelper2.shouldShowRationale(
                        context as Activity,
                        PermissionHelper.LOCATION_PERMISSIONS
                    )
                ) {
                    var msg = context.getString(R.string.webview_getGeolocationOrFail)
                    PermissionHelper2.showSettingsDialog(context, msg) {
                        onGeoPermissionResult(origin, callback, it)
                    }
                } else {
                    PermissionHelper2.requestPermissionsWithContract(
                        context as ComponentActivity,
                        ActivityResultContracts.RequestMultiplePermissions(),
                        PermissionHelper.LOCATION_PERMISSIONS
                    ) {
                        grantGeolocationIfAllowed(origin, callback, it)
                    }
                }
            } else if (!GpsHelper.isLocationEnabled(context)) {
                GpsHelper.showLocationSettingsDialog(context) {
                    onGeoSettingsResult(origin, callback, it)
                }
            } else {
                // Grants the origin without asking WebView to remember it, so the next request
                // goes through this flow again.
                callback.invoke(origin, true, false)
            }
        }

        /**
         * Grants every requested resource only when no entry was denied; an empty result map
         * counts as nothing denied and is granted. Example: {CAMERA=true, RECORD_AUDIO=false}
         * leads to deny().
         */
        fun onPermissionResultMap(
            request: PermissionRequest,
            map: Map<String, Boolean>
        ) {
            map.filter { !it.value }.takeIf { it.isEmpty() }?.let {
                request.grant(request.resources)
            } ?: run {
                request.deny()
            }

        }

        /**
         * Shows alerts only for MainActivity or the activity whose hash matches
         * Config.resumedActivityHash's. Any other activity is finished, and the block is left
         * early, falling through to the cancel below. A null view throws inside runCatching and
         * ends in the same cancel path. Returning true tells WebView the app owns the dialog, and
         * the script stays blocked until the result is confirmed or cancelled.
         */
        override fun onJsAlert(
            view: WebView?,
            url: String?,
            message: String?,
            result: JsResult?
        ): Boolean {

            runCatching {
                val activity = view?.context as? Activity
                activity?.let {
                    if (it is MainActivity || it.hashCode() == Config.resumedActivityHash.hashCode()) {
                    } else {
                        DLog.error("debug", "onJsAlert running background !!")
                        it.finish()
                        return@runCatching
                    }
                }

                if (CoreAppUtil.isValidContext(view!!.context)) {
                    // Kept in the field so ON_DESTROY can cancel it if the screen goes away while
                    // the dialog is still up.
                    pendingJsResult = result

                    AppDialog.showMessage(
                        view.context,
                        message ?: "",
                        view.context.resources.getString(R.string.common_ok)
                    ) {
                        pendingJsResult?.confirm()
                        pendingJsResult = null
                    }
                    return true

                } else {
                    DLog.debug("debug", "NONE")
                }
            }

            // Reached whenever no dialog was shown; a non-null result is cancelled so the script
            // resumes, and only a null result goes to the default handling.
            if (result != null) {
                result.cancel()
                return true
            }
            return super.onJsAlert(view, url, message, result)
        }

        /**
         * Same activity gate and fallback as onJsAlert. The dialog callback confirms only when it
         * receives exactly true; false or null cancels, so the page's confirm() returns false.
         */
        override fun onJsConfirm(
            view: WebView?,
            url: String?,
            message: String?,
            result: JsResult?
        ): Boolean {
            runCatching {
                val activity = view?.context as? Activity
                activity?.let {
                    if (it is MainActivity || it.hashCode() == Config.resumedActivityHash.hashCode()) {
                    } else {
                        DLog.error("debug", "onJsConfirm running background !!")
                        it.finish()
                        return@runCatching
                    }
                }

                if (CoreAppUtil.isValidContext(view!!.context)) {
                    pendingJsResult = result
                    AppDialog.showDialogWithoutTitle(
                        view.context,
                        message ?: "",
                        arrayOf(
                            view.context.resources.getString(R.string.common_ok),
                            view.context.resources.getString(R.string.common_cancel)
                        )
                    ) {
                        if (it == true) {
                            pendingJsResult?.confirm()
                        } else {
                            pendingJsResult?.cancel()
                        }
                        pendingJsResult = null
                    }
                    return true
                } else {
                    DLog.debug("debug", "NONE")
                }
            }

            if (result != null) {
                result.cancel()
                return true
            }
            return super.onJsConfirm(view, url, message, result)
        }

        /**
         * Requests runtime permissions for the page's resources only when the app lacks some of
         * them, passing request.resources to the helper unchanged. The answer goes through
         * onPermissionResultMap. A null request goes to the default handling.
         */
        override fun onPermissionRequest(request: PermissionRequest?) {
            if (request != null) {
                if (!PermissionHelper2.hasAllPermissions(context, request.resources)) {
                    PermissionHelper2.requestPermissionsWithContract(
                        context as ComponentActivity,
                        ActivityResultContracts.RequestMultiplePermissions(),
                        request.resources
                    ) {
                        onPermissionResultMap(
                            request,
                            it
                        )
                    }
                } else {
                    request.grant(request.resources)
                }
            } else {
                super.onPermissionRequest(request)
            }
        }

        /**
         * Runs on every progress update at or above 70, for example 70, 85 and 100, so the dismiss
         * calls repeat within one load. The loading indicator therefore usually closes before
         * onPageFinished.
         */
        override fun onProgressChanged(view: WebView?, newProgress: Int) {
            if (newProgress >= 70) {
                view?.let {
                    LoadingDialogCompat.dismissForWebView(it)
                    LoadingDialogCompat.dismissForActivity(it.context as? Activity)
                }
            }
        }

        /**
         * Registers a result launcher on the view's context. When the chosen files come back,
         * parseResult turns the result code and data into a Uri array, or null when the pick is
         * cancelled. Because true is returned, the callback has to receive exactly one value, so
         * the paths where no launcher exists or the launch fails both send null. Without that,
         * later file inputs on the page would not open a picker.
         */
        override fun onShowFileChooser(
            webView: WebView,
            callback: ValueCallback<Array<Uri>?>?,
            fileChooserParams: FileChooserParams
        ): Boolean {
            DLog.debug("debug", "@onShowFileChooser 5.0+")
            val launcher = webView.context.registerContextActivityResult {
                callback?.onReceiveValue(
                    FileChooserParams.parseResult(
                        it.resultCode,
                        it.data
                    )
                )
            }

            if (launcher == null) {
                callback?.onReceiveValue(null)
                return true
            }

            launcher?.runCatching {
                val intent = fileChooserParams.createIntent()
                this.launch(intent)
            }?.onFailure {
                AppToast.showShortToast(context, "실행 가능한 서비스를 찾을 수 없습니다.")
                callback?.onReceiveValue(null)
            }

            return true
        }

    }

    /**
     * Decides which URLs stay in the view and which go to other apps; it also manages the loading
     * indicator and the error page, records job visits and reports SSL problems.
     */
    private inner class CustomWebViewClient : WebViewClient() {
        /**
         * The request-based overload just extracts the URL and delegates to the string overload
         * below, so all routing lives in one place; a null or empty URL falls back to the default.
         */
        override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
            if (view != null && request?.url != null) {
                val url = request.url.toString()
                if (url.isNotEmpty())
                    return shouldOverrideUrlLoading(view, url)
            }
            return super.shouldOverrideUrlLoading(view, request)
        }

        /**
         * The default handling cancels the load, so the page is not shown. The toast only explains
         * why, choosing a message from the primary error, with a generic message for any other
         * code.
         */
        override fun onReceivedSslError(view: WebView, handler: SslErrorHandler, error: SslError?) {
            super.onReceivedSslError(view, handler, error)
            var message = R.string.ssl_error_default
            when (error?.primaryError) {
                SslError.SSL_UNTRUSTED ->
                    message = R.string.ssl_error_untrusted

                SslError.SSL_EXPIRED ->
                    message = R.string.ssl_error_expired

                SslError.SSL_IDMISMATCH ->
                    message = R.string.ssl_error_id_mismatch

                SslError.SSL_NOTYETVALID ->
                    message = R.string.ssl_error_not_yet_valid

                SslError.SSL_DATE_INVALID ->
                    message = R.string.ssl_error_date_invalid

                SslError.SSL_INVALID ->
                    message = R.string.ssl_error_invalid
            }

            if (error != null) {
                AppToast.showShortToastRes(view.context, message)
            }
        }

        /**
         * Also runs for redirects, so pageUrl follows the page actually being loaded. A stale
         * error page is hidden at the start of each new load.
         */
        override fun onPageStarted(view: WebView, url: String, favicon: Bitmap?) {
            super.onPageStarted(view, url, favicon)
            DLog.debug("debug", " +++++++++++ onPageStarted url = $url +++++++++++")
            pageUrl = url
            errorView?.visibility = View.GONE
            LoadingDialogCompat.showLoadingForWebView(view)
        }

        /**
         * Records job detail views. Example: ".../job/JobDetail.asp?adid=12345" adds "12345" to
         * the recent jobs; an adid such as "12a" is ignored, and any other path is not matched.
         */
        override fun onPageFinished(view: WebView, url: String) {
            super.onPageFinished(view, url)
            LoadingDialogCompat.dismissForWebView(view)

            url.toUri().let {
                when (it.path) {
                    "/job/JobDetail.asp", "/job/JobDetail" -> {
                        val adid = it.getQueryParam("adid")
                        if (adid.isDigitsOnly()) {
                            recentJobDelegate.addRecentJob(adid)
                        }
                    }
                }
            }
        }

        /**
         * The request-based overload funnels into the legacy one. It also fires for failed
         * subresources such as scripts, which is why the URL filters below exist. A null view
         * throws here.
         */
        override fun onReceivedError(
            view: WebView?,
            request: WebResourceRequest,
            error: WebResourceError
        ) {
            return onReceivedError(
                view!!,
                error.errorCode,
                error.description.toString(),
                request.url.toString()
            )
        }

        override fun onReceivedError(
            view: WebView,
            errorCode: Int,
            description: String,
            failingUrl: String
        ) {
            // Failures on the two applicant pages are also recorded in Crashlytics as non-fatal
            // exceptions carrying the code, description and URL.
            DLog.error("debug", "onReceivedError errorCode =$errorCode // failingUrl : $failingUrl")
            if (failingUrl.containsIgnoreCase(".jobsite.example/biz/ApplicantsAllList.asp")
                || failingUrl.containsIgnoreCase(".jobsite.example/biz/ApplicantsResumeView.asp")
            ) {
                FirebaseCrashlytics.getInstance()
                    .recordException(IllegalStateException("errorCode=$errorCode,description=$description,failingUrl=$failingUrl"))
            }
            LoadingDialogCompat.dismissForWebView(view)
            when (errorCode) {
                // Show the error page when the main site cannot be reached
                ERROR_CONNECT, ERROR_TIMEOUT -> {
                    if (failingUrl.startsWith("https://m.jobsite.example")
                        && !failingUrl.endsWith("/biz/ApplicantsChatNewMsgDataLoaderAjax.asp") // 채팅당 계속 불러대는애 예외처리
                        && !failingUrl.endsWith(".js")
                    ) {
                        errorView?.visibility = View.VISIBLE
                    }
                }
            }
        }

        /**
         * Returns true when the app has handled the URL and WebView must not load it. Checks run
         * in order: store links, http(s), external app schemes, standard schemes, payment schemes,
         * then javascript: and about:blank, which are blocked. Any other scheme returns false and
         * WebView tries to load it itself.
         */
        override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
            DLog.debug("TEST", "shouldOverrideUrlLoading url : $url")

            if (url.startsWith("https://play.google.com/store/apps/details?id=")) {
                return with(url.getUrlParam("id")) {
                    if (isNotEmpty()) {
                        (view.context as? Activity)?.let { ctx ->
                            ctx.startActivityOrToast(Intent(Intent.ACTION_VIEW, "market://details?id=$this".toUri()),
                                ""
                            )
                        }
                    } else null
                } ?: false
            }

            if (URLUtil.isHttpUrl(url) || URLUtil.isHttpsUrl(url)) {

                AlbaTracker.getInstance().trackPageUrl(url, null)

                // Ordinary http(s) pages are tracked and then loaded in the view. Only URLs
                // containing "url=albaAdbrix" are tried by handleAdbrixUrl, thanks to the
                // short-circuit, and a failure there also lets the view load the URL.
                return url.contains("url=albaAdbrix") && handleAdbrixUrl(url)
            }

            // These schemes are parsed as intent URIs and launched outside the view.
            if (url.startsWith("hanaansim://")
                || url.startsWith("lottesmartpay://")
                || url.startsWith("intent:")
                || url.startsWith("nidlogin://")
                || url.startsWith("mtworldapp2://")
                || url.startsWith("shinhan-sr-ansimclick://")
                || url.startsWith("http://m.ahnlab.com/kr/site/download")
                || url.startsWith("smhyundaiansimclick://")
                || url.startsWith("smshinhanansimclick://")
                || url.startsWith("smshinhancardusim://")
                || url.startsWith("smartwall://")
                || url.startsWith("appfree://")
                || url.startsWith("samsungpay://")
            ) {
                return handleIntentUrl(view.context, url)
            }

            // Standard schemes open through a VIEW intent built from the URL. A non-Activity
            // context returns false.
            if (url.startsWith("mailto:")
                || url.startsWith("tel:")
                || url.startsWith("sms:")
                || url.startsWith("geo:0,0?q=")
                || url.startsWith("market://")
            ) {
                return (view.context as? Activity)?.let { activity ->
                    activity.startActivityOrToast(AppUtils.buildViewIntentFromUrl(url), "")
                } ?: false
            }

            // Payment schemes that may need a fallback when their app is missing.
            if (url.startsWith("smartxpay-transfer://")
                || url.startsWith("ispmobile://")
                || url.startsWith("paypin://")
                || url.startsWith("lguthepay://")
                || url.startsWith("lguthepay-xpay://")
                || url.startsWith("kakaotalk://kakaopay")
            ) {
                return handleCardPayUrl(view, url)
            }

            return url.startsWith("javascript:") || url.startsWith("about:blank")
        }

        /**
         * Decodes the whole URL, then splits its "url" query parameter on '?'. Example:
         * "a?b?action=c" gives parts [a, b, action=c], so LOAD_MENU_URL becomes "b" and
         * LOAD_ACTION becomes "c". Fewer than three parts throws, which is caught and returns
         * false. On success MainActivity is reopened with CLEAR_TOP, and the current activity
         * finishes.
         */
        private fun handleAdbrixUrl(url: String): Boolean {
            try {
                val decodedUrl = url.urlDecodeSafe() ?: return false
                val uri = decodedUrl.toUri() ?: return false

                val urlDecoded: Array<String> =
                    uri.getQueryParam("url").split("\\?".toRegex()).toTypedArray()

                (this@CommonWebView.context as? Activity)?.let {
                    val intent = Intent()
                    intent.setClass(this@CommonWebView.context, MainActivity::class.java)
                    intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
                    val bundle = Bundle()
                    bundle.putString("LOAD_MENU", uri.getQueryParam("menunm"))
                    bundle.putString("LOAD_MENU_URL", urlDecoded[1])
                    bundle.putString("LOAD_ACTION", urlDecoded[2].replace("action=", ""))
                    intent.putExtras(bundle)
                    it.startActivityOrToast(intent, "")
                }

                (this@CommonWebView.context as? Activity)?.finish()
                return true
            } catch (ex: Throwable) {
                return false
            }
        }

        /**
         * Parsing failures return false. The component and selector are stripped and BROWSABLE is
         * added, so only activities that match the intent's action and data and accept browsable
         * links can receive it. When the start fails, the store page for the intent's package is
         * opened if a package is named. Any parsed URL returns true, so WebView never loads it.
         */
        private fun handleIntentUrl(context: Context, url: String): Boolean {
            val intent = runCatching { Intent.parseUri(url, Intent.URI_INTENT_SCHEME) }.getOrNull() ?: return false
            intent.addCategory(Intent.CATEGORY_BROWSABLE)
            intent.component = null
            intent.selector = null

            runCatching {
                context.startActivity(intent)
            }.onFailure {
                runCatching {
                    val packageName = intent.`package`?.takeIf { it.isNotBlank() }
                    packageName?.let {
                        context.tryStartActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$it")))
                    }
                }
            }

            return true
        }

        private fun handleCardPayUrl(view: WebView, url: String): Boolean {
            var intentUrl = url
            val patterns = arrayOf(
                arrayOf(
                    "smartxpay-transfer://",
                    "kr.co.uplus.ecredit",
                    "market://details?id=kr.co.uplus.ecredit"
                ),
                arrayOf(
                    "ispmobile://",
                    "kvp.jjy.MispAndroid320",
                    "http://mobile.vpay.co.kr/jsp/MISP/andown.jsp"
                ),
                arrayOf(
                    "paypin://",
                    "com.skp.android.paypin",
                    "market://details?id=com.skp.android.paypin&feature=search_result#?t=W251bGwsMSwxLDEsImNvbS5za3AuYW5kcm9pZC5wYXlwaW4iXQ.."
                ),
                arrayOf(
                    "lguthepay://",
                    "com.lguplus.paynow",
                    "market://details?id=com.lguplus.paynow"
                ),
                arrayOf(
                    "lguthepay-xpay://",
                    "com.lguplus.paynow",
                    "market://details?id=com.lguplus.paynow"
                ),
                arrayOf(
                    "kakaotalk://kakaopay",
                    "com.kakaopay.app",
                    "market://details?id=com.kakaopay.app"
                )
            )

            for (value in patterns) {
                if (intentUrl.startsWith(value[0])) {
                    if (!DeviceUtil.isAppEnabled(view.context, value[1])) {
                        intentUrl = value[2]
                    }
                    break
                }
            }

            // Only the http scheme counts here; any other URL, including https, goes out as a VIEW
            // intent.
            return if (!URLUtil.isHttpUrl(intentUrl)) {
                (view.context as? Activity)?.let { context ->
                    val intent = AppUtils.buildViewIntentFromUrl(intentUrl).apply {
                        addCategory(Intent.CATEGORY_BROWSABLE)
                        // Names this app as the sender under the application id extra defined by
                        // the platform Browser class.
                        putExtra("com.android.browser.application_id", view.context.packageName)
                    }
                    context.startActivityOrToast(intent, "")
                } ?: false
            } else {
                view.loadUrl(intentUrl)
                true
            }
        }
    }

    /**
     * Bridge called from page scripts. Its methods run on a WebView background thread, so those
     * that touch views post to the view or to the activity's UI thread. Most methods return
     * nothing and report through listeners, broadcasts or the event bus.
     */
    private inner class WebJavaScriptInterface :
        BrowserLink, WebViewLink, AdLinkScript, JobDetailInfoScript, MobileAlbaScript,
        AppPropertyScript, AppPushScript, AppScriptHandler, AdultCertScript {

        /**
         * Time and action of the last accepted getWebViewLink call, used for its one-second repeat
         * guard.
         */
        private var lastClickTime: Long = 0
        private var inAction: String? = ""
        private var calendarContractManager: CalendarContractManager? = null

        /**
         * Example: the same action arriving 400 ms after the previous one is dropped, while a
         * different action is accepted. Accepted calls go to JobHub.openDeepLink. The lambda
         * passed to it works out a menu name and URL and notifies the listeners. Exceptions are
         * swallowed.
         */
        @JavascriptInterface
        override fun getWebViewLink(menu: String, url: String, action: String) {
            DLog.debug("TEST", "getWebViewLink menu = $menu, url = $url, action = $action")

            // Ignore the same action repeated within one second
            if (inAction == action
                && System.currentTimeMillis() - this.lastClickTime < 1000
            ) {
                return
            }
            try {
                JobHub.getInstance(context).openDeepLink(context, url) {

                    // Job selection and parameter app links keep the page's menu and URL. Other
                    // URLs are resolved through MenuStore, and the menu name is looked up from the
                    // resolved URL when the page sent none.
                    val (menuName, menuUrl) = if (
                        url.startsWith("app://job_select")
                        || url.startsWith("app://job_parameter")
                    ) {
                        menu to url
                    } else {
                        val store = MenuStore.getOrCreate(context)
                        val resolvedUrl = store.resolveMenuUrl("", url)
                        val menuName = menu.ifEmpty { store.getMenuNmFromUrl(resolvedUrl) }
                        menuName to resolvedUrl
                    }

                    notifyDataListeners(menuName, menuUrl, action)
                }
            } catch (e: java.lang.Exception) {
            }
            // Recorded after every call that passes the guard, including ones that threw.
            inAction = action
            lastClickTime = System.currentTimeMillis()
        }

        /**
         * setQuery(q) calls setQuery(q, ""), which calls setQueryJson(q, "{rtype:}"). With rType
         * "A" the option string is "{rtype:A}".
         */
        @JavascriptInterface
        override fun setQuery(query: String) {
            setQuery(query, "")
        }

        @JavascriptInterface
        override fun setQuery(query: String, rType: String) {
            setQueryJson(query, "{rtype:$rType}")
        }

        /**
         * The keyword and option string are sent on the event bus under the search action; the
         * event bus subscribers decide what to search.
         */
        @JavascriptInterface
        override fun setQueryJson(query: String, json: String) {
            DLog.debug("debug", "setQueryJson query = $query, optionJson = $json")

            val data = Bundle()
            data.putString("wquery", query) //검색 키워드
            data.putString("Optioncd", json) //json
            EventBus.send(EventBusData("kr.co.draralia.webappalba.m.SEARCH_WEB_QUERY", data))
        }

        /**
         * Shows the received string itself as a short toast.
         */
        @JavascriptInterface
        override fun putTodayJobList(json: String) {
            AppToast.showShortToast(context, json)
        }

        /**
         * Posted to the UI thread. Only valid URLs and the listed schemes open through a VIEW
         * intent; anything else, and any empty string, is ignored.
         */
        @JavascriptInterface
        override fun getWebBrowserLink(url: String) {
            DLog.debug("debug", "getWebBrowserLink : $url")

            url.takeIf { it.isNotEmpty() }?.let {
                this@CommonWebView.post {
                    if (URLUtil.isValidUrl(url)
                        || url.startsWith("mailto:")
                        || url.startsWith("tel:")
                        || url.startsWith("geo:0,0?q=")
                        || url.startsWith("sms:")
                        || url.startsWith("market://")
                    ) {
                        (context as? Activity)?.let { activity ->
                            activity.startActivityOrToast(AppUtils.buildViewIntentFromUrl(url),
                                ""
                            )
                        }
                    }
                }
            }
        }

        /**
         * Passes param as the menu name with empty url and action, on the bridge thread.
         */
        @JavascriptInterface
        override fun setDetailTermAlbaMap(param: String) {
            notifyDataListeners(param, "", "")
        }

        @JavascriptInterface
        override fun getJobDetailTitle(title: String) {

        }

        /**
         * Vibrates for 70 ms at amplitude 1, the lowest non-zero level. When no vibrator service
         * exists it falls back to the view's long-press haptic, ignoring the global haptic
         * setting. The lint suppression covers the API level of VibrationEffect. All errors are
         * swallowed.
         */
        @JavascriptInterface
        @SuppressLint("NewApi")
        override fun haptic() {
            try {
                if (vibrator == null) {
                    vibrator = context.getVibrator()
                }

                if (vibrator != null) {
                    vibrator!!.vibrate(
                        VibrationEffect.createOneShot(
                            70,
                            1
                        )
                    )
                } else {
                    this@CommonWebView.isHapticFeedbackEnabled = true
                    this@CommonWebView.performHapticFeedback(
                        HapticFeedbackConstants.LONG_PRESS,
                        HapticFeedbackConstants.FLAG_IGNORE_GLOBAL_SETTING
                    )
                }
            } catch (e: Throwable) {
            }
        }

        // Only the app's own pages (https on its mobile web, or the main site the error page names) use its preferences
        private fun isAppPage(): Boolean = pageUrl?.toUri()?.let {
            it.scheme == "https" && (it.host.equals(Domain.DOMAIN_WEB.toUri().host, true) || it.host.equals("m.jobsite.example", true))
        } ?: false

        /**
         * Pages that fail isAppPage get "". PHISHING_KEEPER reports "on" or "off" from the keeper.
         * Any other name reads the default preferences, giving "" when it is missing.
         */
        @JavascriptInterface
        override fun getAppProperty(property: String): String {
            if (!isAppPage()) return ""
            if (property == "PHISHING_KEEPER") {
                return if (phishingKeeper.isSet()) "on" else "off"
            }
            return AlbaSharedPref.getInstance(context).getDefaultPreferences().getString(property, "") ?: ""
        }

        /**
         * Ignored unless isAppPage passes. For PHISHING_KEEPER, "on" enables the keeper with the
         * outcome of its asynchronous service request, and any other value disables it. Other
         * names are stored with apply(), which writes to disk asynchronously.
         */
        @JavascriptInterface
        override fun setAppProperty(property: String, value: String) {
            if (!isAppPage()) return
            if ("PHISHING_KEEPER" == property) {
                if (value == "on") {
                    phishingKeeper.requestServiceResult {
                        phishingKeeper.setEnabled(this@CommonWebView, it)
                    }
                } else {
                    phishingKeeper.setEnabled(this@CommonWebView, false)
                }
            } else {
                val preferences =
                    AlbaSharedPref.getInstance(context).getDefaultPreferences()
                preferences.edit().putString(property, value).apply()
            }
        }

        /**
         * Reports whether the system lets this app post notifications, as "on" or "off".
         */
        @JavascriptInterface
        override fun getSystemPushEnabled(): String {
            return if (NotificationManagerCompat.from(
                    context
                ).areNotificationsEnabled()
            ) "on" else "off"
        }

        /**
         * Opens the system push dialog only while notifications are off; any failure, such as a
         * context that cannot show a dialog, is swallowed.
         */
        @JavascriptInterface
        override fun setSystemPushEnabled() {
            runCatching {
                if (!NotificationManagerCompat.from(context)
                        .areNotificationsEnabled()
                ) {
                    SystemPushDialog().show(context) { }
                }
            }
        }

        /**
         * Always returns "". When the push token is empty it only shows a toast. PUSH_ON maps to
         * "Y" and PUSH_OFF to "N", and any other state is ignored. The agreement is sent in the
         * context's lifecycle scope, so nothing happens when the context has none.
         */
        @JavascriptInterface
        override fun getAppPushState(state: String): String {
            val token = pushService.token

            if (token.isEmpty()) {
                AppToast.showShortToastRes(context, R.string.setting_push_fail_not_allowed)
            } else {
                val value = when (state) {
                    "PUSH_ON" -> "Y"
                    "PUSH_OFF" -> "N"
                    else -> ""
                }

                if (value.isNotEmpty()) {
                    context.getLifecycleScope()?.launch {
                        setAppPushAgreement(this@CommonWebView, value)
                    }
                }
            }
            return ""
        }

        /**
         * Only logs the action; nothing is forwarded.
         */
        @JavascriptInterface
        override fun getAdjustLink(action: String, data: String) {
            DLog.debug("TEST", "getAdjustLink action = $action")
        }

        /**
         * This and the following tracker methods pass action and data to ExternalSolutionTracker
         * unchanged; each picks a different sender.
         */
        @JavascriptInterface
        override fun getAppsFlyerLink(action: String, data: String) {
            DLog.debug("TEST", "getAppsFlyerLink action = $action")
            ExternalSolutionTracker.sendToAppsFlyer(context, action, data)
        }

        @JavascriptInterface
        override fun getAppboyLink(action: String, data: String) {
            ExternalSolutionTracker.sendToBrazeApp(context, action, data)
        }

        @JavascriptInterface
        override fun getAppboySetCustomLink(action: String, data: String) {
            ExternalSolutionTracker.sendToBraze(context, action, data)
        }

        @JavascriptInterface
        override fun getAppboyAddCustomAttr(action: String, data: String) {
            ExternalSolutionTracker.sendBrazeOnly(context, action, data)
        }

        @JavascriptInterface
        override fun getAirbridgeLink(action: String, data: String) {
            DLog.debug("TEST", "getAirBridgeLink action = $action, data=$data")
            ExternalSolutionTracker.sendToAirBridge(action, data)
        }

        /**
         * Returns the device id held in Config to any page that calls it.
         */
        @JavascriptInterface
        override fun getAndroidId(): String {
            return Config.deviceId
        }

        /**
         * Posted so that url, a WebView property that has to be read on the UI thread, is taken
         * from there. The broadcast carries the current page URL with the page's data.
         */
        @JavascriptInterface
        override fun postScriptToBroadcast(loadData: String) {
            DLog.debug("TEST", "postScriptToBroadcast loadData :  $loadData")
            this@CommonWebView.post {
                Intent("kr.co.draralia.webappalba.m.POSTSCRIPT_TO_BROADCAST")
                    .putExtra("link", this@CommonWebView.url)
                    .putExtra("loadData", loadData)
                    .sendLocalBroadcast(context)
            }
        }

        /**
         * Empty options are ignored. Otherwise the sub-popup opens on the UI thread with this view
         * as its parent; the context must be an Activity.
         */
        @JavascriptInterface
        override fun postMessage(options: String) {
            if (options.isNotEmpty()) {
                this@CommonWebView.post {
                    WebSubPopManager.getOrCreateInstance().openPopup(context as Activity, this@CommonWebView, options)
                }
            }
        }

        /**
         * Parses the link string as WebShareData JSON. Type "I" shares the data's image and type
         * "B" shares with no image. Other types, a missing type and parse errors do nothing.
         */
        @JavascriptInterface
        override fun shareSNS(link: String) {
            try {
                link.takeIf { it.isNotEmpty() }?.let {
                    val data = it.fromJson(WebShareData::class.java)
                    data?.snstype?.let {
                        when (it) {
                            "I" -> {
                                ShareUtils.shareToInstagram(context, data.image)
                            }

                            "B" -> {
                                ShareUtils.shareToBand(context)
                            }
                        }
                    }
                }
            } catch (e: Exception) {

            }
        }

        /**
         * Takes a JSON array of {"PACKAGE", "INSTYN"} entries and sets INSTYN to "Y" for each
         * enabled package, leaving the other entries as received. Example:
         * [{"PACKAGE":"a","INSTYN":"N"}] with a enabled returns INSTYN "Y". Unparseable input
         * returns "[]".
         */
        @JavascriptInterface
        override fun getInstalledAppList(apps: String): String {
            val listType = object : TypeToken<ArrayList<InstalledAppInfo>>() {}.type
            return (apps.fromJson<ArrayList<InstalledAppInfo>>(listType)?.apply {
                this.forEach { item ->
                    if (DeviceUtil.isAppEnabled(context, item.packageName)) {
                        item.installedYn = "Y"
                    }
                }
            } ?: ArrayList()).toJsonSafe()
        }

        /**
         * Gets through permission and location checks before fetching the last known location.
         * Each successful step calls this method again, so every check runs again. The location
         * goes to GeolocationCallback for this view. Denials where the system still allows a
         * rationale stop silently.
         */
        @JavascriptInterface
        override fun getGeolocation() {
            DLog.debug("debug", " from : @JavascriptInterface : getGeolocation")
            if (!PermissionHelper2.hasAllPermissions(
                    context,
                    PermissionHelper.LOCATION_PERMISSIONS
                )
            ) {
                PermissionHelper2.requestPermissionsWithContract(
                    context as ComponentActivity,
                    ActivityResultContracts.RequestMultiplePermissions(),
                    PermissionHelper.LOCATION_PERMISSIONS
                ) {
                    // Any single grant retries; the retry checks all permissions again, so a
                    // partial grant starts another request.
                    it.filter { it.value }.takeIf { it.isNotEmpty() }?.let {
                        getGeolocation()
                    } ?: run {
                        if (!PermissionHelper2.shouldShowRationale(
                                context as Activity,
                                PermissionHelper.LOCATION_PERMISSIONS
                            )
                        ) {
                            // Reached only when the system will not show a rationale. The settings
                            // dialog retries only if all permissions are held when it closes.
                            PermissionHelper2.showSettingsDialog(
                                context,
                                context.getString(R.string.webview_getGeolocation)
                            ) { result ->
                                if (PermissionHelper2.hasAllPermissions(
                                        context,
                                        PermissionHelper.LOCATION_PERMISSIONS
                                    )
                                ) {
                                    getGeolocation()
                                }
                            }
                        }
                    }


                }
            } else if (!GpsHelper.isLocationEnabled(context)) {
                // Retries only when the settings screen returns RESULT_OK.
                GpsHelper.showLocationSettingsDialog(context) {
                    if (it.resultCode == Activity.RESULT_OK) {
                        getGeolocation()
                    }
                }
            } else {
                GpsHelper.requestLastLocation(context, GeolocationCallback(this@CommonWebView))
            }
        }

        /**
         * Unlike getGeolocation it never prompts. It broadcasts "FAIL" at once when a permission
         * or the device location is off. The view's hashCode in the broadcast lets the receiver
         * match the answer to this view.
         */
        @JavascriptInterface
        override fun getGeolocationOrFail() {

            DLog.debug("debug", "from : @JavascriptInterface : getGeolocationOrFail")
            val intent = Intent("kr.co.draralia.webappalba.m.WEB_LOCATION_OR_FAIL")
                .putExtra("hashcode", this@CommonWebView.hashCode())

            if (
                PermissionHelper2.hasAllPermissions(
                    context,
                    PermissionHelper.LOCATION_PERMISSIONS
                ) && GpsHelper.isLocationEnabled(context)
            ) {
                GpsHelper.requestLastLocation(context, GeolocationOrFailCallback(intent, this@CommonWebView))
            } else {
                intent.putExtra("result", "FAIL").sendLocalBroadcast(context)
            }
        }

        /**
         * Works only above API R, through the default vibrator of VibratorManager; on older
         * devices it does nothing. Any running vibration is cancelled first. createOneShot rejects
         * a non-positive duration with IllegalArgumentException, which is not caught here.
         */
        @JavascriptInterface
        override fun vibrate(milliseconds: Long) {
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.R) {
                if (vibrator == null) {
                    val vibratorManager = context.getSystemService(Context.VIBRATOR_MANAGER_SERVICE) as? VibratorManager
                    vibrator = vibratorManager?.defaultVibrator
                }
                vibrator?.cancel()
                vibrator?.vibrate(
                    VibrationEffect.createOneShot(
                        milliseconds,
                        VibrationEffect.DEFAULT_AMPLITUDE
                    )
                )
            }
        }

        @JavascriptInterface
        override fun showToast(msg: String) {
            AppToast.showShortToast(context, msg)
        }

        /**
         * Splits a comma list without trimming. Example: "1,2" removes "1" and "2", while "1, 2"
         * passes " 2" with its space.
         */
        @JavascriptInterface
        override fun removeTodayAd(adid: String) {
            adid.takeIf { it.isNotEmpty() }?.let {
                it.split(",").forEach { item ->
                    recentJobDelegate.removeRecentJob(item)
                }
            }
        }

        /**
         * Broadcasts the chosen areas and field options under menucd CUSTOM.
         */
        @JavascriptInterface
        override fun selectCustomArea(value: String, options: String) {
            Intent("kr.co.draralia.webappalba.m.WEB_CUSTOM_AREA_CHANGED")
                .putExtra("menucd", "CUSTOM")
                .putExtra("fields", options)
                .putExtra("Sch_workareamulti", value)
                .sendLocalBroadcast(context)
        }

        /**
         * Same as selectCustomArea, but for job kinds, under its own action and key.
         */
        @JavascriptInterface
        override fun selectCustomJobKind(value: String, options: String) {
            Intent("kr.co.draralia.webappalba.m.WEB_CUSTOM_JOBKIND_CHANGED")
                .putExtra("menucd", "CUSTOM")
                .putExtra("fields", options)
                .putExtra("sch_jobkindmulti", value)
                .sendLocalBroadcast(context)
        }

        /**
         * Any value other than exactly "true", including "TRUE", closes the window through the
         * activity's script runner on the UI thread.
         */
        @JavascriptInterface
        override fun getAdultCertificateComplete(complete: String) {
            if (complete != "true") {
                (context as? Activity)?.run {
                    runOnUiThread {
                        this.runScriptOnActivity(
                            "",
                            "",
                            "CLOSE_WINDOW"
                        )
                    }
                }
            }
        }

        /**
         * Broadcasts the new apply status for the ad; an empty adid sends nothing.
         */
        @JavascriptInterface
        override fun applyChanged(adid: String, stat: String) {
            adid.takeIf { it.isNotEmpty() }?.let {
                //applied submission status
                val intent =
                    Intent("kr.co.draralia.webappalba.m.WEB_APPLY_CHANGE").putExtra("adid", adid).putExtra("apply_stat", stat)
                intent.sendLocalBroadcast(context)
            }
        }

        /**
         * Broadcasts that the ad's scrap status is now "off"; an empty adid sends nothing.
         */
        @JavascriptInterface
        override fun removeScrapAd(adid: String) {
            adid.takeIf { it.isNotEmpty() }?.let {
                val intent = Intent("kr.co.draralia.webappalba.m.WEB_SCRAP_CHANGE").putExtra("adid", adid)
                    .putExtra("scrap_stat", "off")
                intent.sendLocalBroadcast(context)
            }
        }

        /**
         * The calendar manager is created on first use and shared by both overloads for the life
         * of this bridge.
         */
        @JavascriptInterface
        override fun insertCalendarEvent(adid: String, date: String, title: String) {
            if (calendarContractManager == null) {
                calendarContractManager = CalendarContractManager(context)
            }
            calendarContractManager?.fetchJobDetail(adid = adid, date = date, title = title)
        }

        @JavascriptInterface
        override fun insertCalendarEvent(adid: String) {
            if (calendarContractManager == null) {
                calendarContractManager = CalendarContractManager(context)
            }
            calendarContractManager?.fetchJobDetail(adid = adid)
        }

        /**
         * Gson shape of one entry in getInstalledAppList; the JSON keys PACKAGE and INSTYN map to
         * the two fields.
         */
        private inner class InstalledAppInfo {
            @SerializedName("PACKAGE")
            lateinit var packageName: String

            @SerializedName("INSTYN")
            lateinit var installedYn: String
        }
    }

}
