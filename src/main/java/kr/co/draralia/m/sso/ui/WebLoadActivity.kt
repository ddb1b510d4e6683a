/*
 * Hosts a WebView sign-in page and connects it to the app's single sign-on flow. onCreate reads
 * the "url" extra and hands it to configureWebView, which creates the SSO bridge, attaches the two
 * client classes and loads the page with the app version appended. ChromeClient turns page alerts,
 * confirms and file inputs into native dialogs and pickers. SignWebViewClient sends external
 * schemes to other apps and reports SSL failures to the bridge. filePathCallback is shared by the
 * chooser, the picker result and the permission handler, and sso exists only after
 * configureWebView has run.
 */
package kr.co.draralia.m.sso.ui

import android.annotation.SuppressLint
import android.app.AlertDialog
import android.content.ActivityNotFoundException
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.net.http.SslError
import android.os.Build
import android.os.Bundle
import android.os.Message
import android.provider.Settings
import android.webkit.CookieManager
import android.webkit.JsResult
import android.webkit.SslErrorHandler
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.Toast

import androidx.activity.OnBackPressedCallback
import androidx.activity.addCallback
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.annotation.Keep
import androidx.lifecycle.lifecycleScope

import com.pelnono.android.library.core.utils.CoreAppUtil
import com.pelnono.android.library.core.utils.DLog

import java.net.URISyntaxException
import java.util.Locale

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import kr.co.draralia.m.sso.R
import kr.co.draralia.m.sso.authenticator.AccountAuthenticatorAppCompatActivity
import kr.co.draralia.m.sso.utils.DownloadHelper
import kr.co.draralia.m.sso.utils.SSOUtils
import kr.co.draralia.m.sso.utils.getCompatExtra

/**
 * Closes through finishSSO from the back handler, so cookies are handled before the activity ends.
 */
class WebLoadActivity : AccountAuthenticatorAppCompatActivity() {

    /**
     * onRequestPermissionsResult acts only on results that carry this request code.
     */
    private val permissionRequestCode = 1001
    private lateinit var sso: SSO
    /**
     * Holds the page's pending file-input callback. At most one is kept, and each one is answered
     * once, either with URIs or with null, and then cleared.
     */
    private var filePathCallback: ValueCallback<Array<Uri>>? = null

    /**
     * Registered as a field initializer because AndroidX requires result launchers to be
     * registered before the activity reaches STARTED.
     */
    private val fileChooserLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            onFileChooserResult(result)
        }

    /**
     * WebView 설정 및 초기 리소스 로딩을 담당합니다.
     */
    @SuppressLint("SetJavaScriptEnabled")
    private fun configureWebView(webView: WebView, signUrl: String, bundle: Bundle) {
        val trimmedUrl = when {
            signUrl.endsWith("?") -> signUrl.substring(0, signUrl.length - 1)
            signUrl.endsWith("&") -> signUrl.substring(0, signUrl.length - 1)
            else -> signUrl
        }

        CookieManager.getInstance().setAcceptCookie(true)

        // Remote DevTools inspection is turned on only when DLog reports a debug build.
        if (DLog.isDebug()) {
            WebView.setWebContentsDebuggingEnabled(true)
        }

        with(webView.settings) {
            allowFileAccess = true
            databaseEnabled = true
            domStorageEnabled = true
            javaScriptEnabled = true
            javaScriptCanOpenWindowsAutomatically = true
            builtInZoomControls = true
            displayZoomControls = false
            loadsImagesAutomatically = true
            loadWithOverviewMode = true
            useWideViewPort = true
            setSupportZoom(true)
            saveFormData = false
            // Fixes page text at 100% so the system font scale does not resize the layout.
            textZoom = 100
        }

        // A single SSO instance is exposed under three JavaScript names, so page script using any
        // of them reaches the same object and state. sso is lateinit and is first assigned here.
        sso = SSO(this, bundle)
        webView.addJavascriptInterface(sso, "Certification")
        webView.addJavascriptInterface(sso, "SSO")
        webView.addJavascriptInterface(sso, "webviewlink")
        webView.webChromeClient = ChromeClient()
        webView.webViewClient = SignWebViewClient()
        webView.setDownloadListener { url, userAgent, contentDisposition, mimetype, contentLength ->
            handleDownload(url, userAgent, contentDisposition, mimetype, contentLength)
        }

        // The login URL is upgraded first, then "version=<app version name>" is appended. For
        // example, version 1.2.0 adds "version=1.2.0".
        val url = SSOUtils.appendParams(
            SSOUtils.upgradeLoginUrl(trimmedUrl),
            arrayOf("version=${CoreAppUtil.getVersionName(this)}")
        )
        DLog.log(LOG_TAG, "Load Web Page = $url")

        // If the "set-headers" extra is missing or is not a HashMap, the safe cast yields null and
        // the page loads without headers.
        @Suppress("UNCHECKED_CAST")
        val headers = getCompatExtra(bundle, "set-headers", HashMap::class.java)
                as? HashMap<String, String>

        // If loading with headers throws, control falls through to the plain loadUrl below instead
        // of returning.
        if (headers != null) {
            try {
                webView.loadUrl(url, headers)
                return
            } catch (_: Throwable) {
                // 헤더와 함께 로딩하지 못하면 헤더 없이 로딩합니다.
            }
        }
        webView.loadUrl(url)
    }

    /**
     * 파일 다운로드 요청을 처리합니다.
     */
    private fun handleDownload(
        url: String,
        userAgent: String?,
        contentDisposition: String?,
        mimetype: String?,
        contentLength: Long
    ) {
        // Inline data:image URLs with a known MIME type are decoded on the IO dispatcher in
        // lifecycleScope, so the work stops if the activity is destroyed. A data: URL without a
        // MIME type goes to downloadFile, with null fields passed as empty strings.
        if (url.startsWith("data:image/") && !mimetype.isNullOrEmpty()) {
            lifecycleScope.launch(Dispatchers.IO) {
                DownloadHelper.saveBase64Image(this@WebLoadActivity, url, mimetype)
            }
            return
        }
        DownloadHelper.downloadFile(
            this,
            url,
            userAgent.orEmpty(),
            contentDisposition.orEmpty(),
            mimetype.orEmpty()
        )
    }

    /**
     * 백 버튼 이벤트를 처리합니다.
     */
    private fun handleBackPress(webView: WebView, callback: OnBackPressedCallback) {
        // Walks back through WebView history first. Only when the first page is reached is failure
        // reported to the bridge and the activity closed.
        if (webView.canGoBack()) {
            webView.goBack()
        } else {
            sso.notifyFailure()
            finishSSO()
        }
    }

    /**
     * 파일 첨부 결과를 처리합니다.
     */
    private fun onFileChooserResult(result: ActivityResult) {
        // The field is copied to a local so the success branch works with one stable, non-null
        // value.
        val localCallback = filePathCallback

        // Success needs RESULT_OK, a pending callback and returned data. Any other case, including
        // a cancelled pick, answers null so the page can open the chooser again.
        if (result.resultCode == RESULT_OK && localCallback != null && result.data != null) {
            val resultUris = WebChromeClient.FileChooserParams.parseResult(
                result.resultCode,
                result.data
            )
            localCallback.onReceiveValue(resultUris)
        } else {
            filePathCallback?.onReceiveValue(null)
        }
        // Cleared in both branches, so a later onShowFileChooser never finds an already-answered
        // callback.
        filePathCallback = null
    }

    /**
     * 스토리지 권한 요청 다이얼로그를 표시합니다.
     */
    private fun showStoragePermissionDialog(callback: ValueCallback<Array<Uri>>) {
        val builder = AlertDialog.Builder(this)
        builder.setMessage("저장공간 권한이 없습니다. 설정하시겠습니까?")
        // Both buttons answer the callback with null. The positive button also opens this app's
        // system settings page first.
        builder.setPositiveButton("확인") { dialog, which ->
            val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                .setData(Uri.parse("package:${applicationContext.packageName}"))
            startActivity(intent)

            dialog.cancel()
            callback.onReceiveValue(null)
        }
        builder.setNegativeButton("취소") { dialog, which ->
            dialog.cancel()
            callback.onReceiveValue(null)
        }
        builder.show()
    }

    @Keep
    private fun finishSSO() {
        SSOUtils.acceptCookies()
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Each missing piece (view, extras or "url") finishes the activity at once. In that case
        // configureWebView never runs and no back callback is added.
        setContentView(R.layout.ssoLayoutId)

        val webView: WebView? = findViewById(R.id.ssoViewId)
        if (webView == null) {
            finish()
            return
        }

        val bundle: Bundle? = intent.extras
        if (bundle == null) {
            finish()
            return
        }

        val signUrl = bundle.getString("url")
        if (signUrl == null) {
            finish()
            return
        }

        configureWebView(webView, signUrl, bundle)

        // 백 버튼 처리 (OnBackPressedCallback 사용)
        onBackPressedDispatcher.addCallback {
            handleBackPress(webView, this)
        }
    }

    override fun onPause() {
        super.onPause()
        // Runs the same cookie step as page finish and exit, so cookies are handled when the user
        // leaves mid-flow.
        SSOUtils.acceptCookies()
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        if (requestCode != permissionRequestCode) {
            return
        }
        // An interrupted permission request returns an empty array, which is ignored here.
        if (grantResults.isEmpty()) {
            return
        }

        // Only the first result is checked. A denial while a file chooser is pending shows the
        // settings dialog, which answers the callback with null.
        if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            Toast.makeText(this, "권한이 설정 되었습니다.", Toast.LENGTH_SHORT).show()
        } else {
            filePathCallback?.let {
                showStoragePermissionDialog(it)
            }
        }
    }

    inner class ChromeClient : WebChromeClient() {

        private fun onJsAlertConfirm(result: JsResult, dialog: DialogInterface, which: Int) {
            dialog.dismiss()
            result.confirm()
        }

        override fun onJsAlert(
            view: WebView,
            url: String,
            message: String,
            result: JsResult
        ): Boolean {
            return try {
                val context = this@WebLoadActivity
                // If the activity is no longer alive, the alert is confirmed without any UI so
                // page script can resume. The dialog cannot be cancelled, so the only way to
                // resolve the result is its button.
                if (CoreAppUtil.isActivityAlive(context)) {
                    AlertDialog.Builder(view.context)
                        .setMessage(message)
                        .setPositiveButton(R.string.ssoStringConfirm) { dialog, which ->
                            onJsAlertConfirm(result, dialog, which)
                        }
                        .setCancelable(false)
                        .create()
                        .show()
                } else {
                    result.confirm()
                }
                // Returning true tells WebView the app handled the dialog. If building it throws,
                // WebView's default handling is used.
                true
            } catch (_: Throwable) {
                super.onJsAlert(view, url, message, result)
            }
        }

        private fun onJsConfirmOk(result: JsResult, dialog: DialogInterface, which: Int) {
            dialog.dismiss()
            result.confirm()
        }

        private fun onJsConfirmCancel(result: JsResult, dialog: DialogInterface, which: Int) {
            dialog.dismiss()
            result.cancel()
        }

        override fun onJsConfirm(
            view: WebView,
            url: String,
            message: String,
            result: JsResult
        ): Boolean {
            return try {
                val context = this@WebLoadActivity
                // Same pattern as onJsAlert, except that a dead activity cancels the result, so
                // JavaScript confirm() returns false.
                if (CoreAppUtil.isActivityAlive(context)) {
                    AlertDialog.Builder(view.context)
                        .setMessage(message)
                        .setPositiveButton(R.string.ssoStringConfirm) { dialog, which ->
                            onJsConfirmOk(result, dialog, which)
                        }
                        .setNegativeButton(R.string.ssoStringCancel) { dialog, which ->
                            onJsConfirmCancel(result, dialog, which)
                        }
                        .setCancelable(false)
                        .create()
                        .show()
                } else {
                    result.cancel()
                }
                true
            } catch (_: Throwable) {
                super.onJsConfirm(view, url, message, result)
            }
        }

        override fun onShowFileChooser(
            webView: WebView,
            filePathCallbackLocal: ValueCallback<Array<Uri>>,
            fileChooserParams: FileChooserParams
        ): Boolean {
            DLog.log(LOG_TAG, "SSO onShowFileChooser")

            // Any earlier pending callback is answered with null before it is replaced, so no
            // request is left hanging.
            filePathCallback?.onReceiveValue(null)
            filePathCallback = filePathCallbackLocal

            // The intent comes from the page's accept types. Returning true promises that the
            // callback will be answered later, in onFileChooserResult.
            val intent = fileChooserParams.createIntent()
            fileChooserLauncher.launch(intent)
            return true
        }
    }

    private inner class SignWebViewClient : WebViewClient() {

        /**
         * Any failure to start the activity returns false, which lets WebView try to load the URL
         * itself.
         */
        private fun startActivitySafely(intent: Intent): Boolean {
            return try {
                this@WebLoadActivity.startActivity(intent)
                true
            } catch (_: Throwable) {
                false
            }
        }

        private fun handleIntentUri(url: String): Boolean {
            return try {
                // Clearing the component and selector forces implicit resolution among BROWSABLE
                // activities. setFlags replaces every flag parsed from the URI with NEW_TASK.
                val intent = Intent.parseUri(url, Intent.URI_INTENT_SCHEME)
                intent.component = null
                intent.selector = null
                intent.addCategory(Intent.CATEGORY_BROWSABLE)
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    // On Android 11 and later, this throws ActivityNotFoundException when only
                    // browsers match, which leads to the store fallback below.
                    intent.setFlags(intent.flags or Intent.FLAG_ACTIVITY_REQUIRE_NON_BROWSER)
                }
                this@WebLoadActivity.startActivity(intent)
                true
            } catch (_: ActivityNotFoundException) {
                DLog.log(LOG_TAG, "ActivityNotFoundException")
                openMarketForPackage(url)
            } catch (e: URISyntaxException) {
                e.printStackTrace()
                false
            } catch (_: SecurityException) {
                false
            }
        }

        private fun openMarketForPackage(url: String): Boolean {
            return try {
                val packageName: String? = if (url.lowercase(Locale.ROOT).startsWith("intent:")) {
                    val intent =
                        Intent.parseUri(url, Intent.URI_INTENT_SCHEME)
                    intent.getPackage()
                } else {
                    val uri = Uri.parse(url)
                    uri.getQueryParameter("id")
                }

                DLog.log(LOG_TAG, "package name = $packageName")

                if (packageName.isNullOrBlank()) {
                    false
                } else {
                    val intent = Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse("market://details?id=$packageName")
                    )
                    startActivitySafely(intent)
                }
            } catch (_: Throwable) {
                false
            }
        }

        override fun onPageFinished(view: WebView, url: String) {
            SSOUtils.acceptCookies()
        }

        override fun onReceivedError(
            view: WebView,
            errorCode: Int,
            description: String,
            failingUrl: String
        ) {
            // Cache, including disk files, is cleared only when both one of the two listed hosts
            // and a redirect-related description match.
            val isServiceSite =
                failingUrl.contains("service.example") || failingUrl.contains("svc.example")
            val isRedirectError =
                description.contains("TOO_MANY_REDIRECTS") ||
                        description.contains("TOO_MANY_REQUESTS") ||
                        description.contains("REDIRECT_LOOP")

            if (isServiceSite && isRedirectError) {
                view.clearCache(true)
            }
        }

        override fun onReceivedSslError(
            view: WebView,
            handler: SslErrorHandler,
            error: SslError
        ) {
            // Maps the primary SSL error to a message string. Unlisted codes fall back to the
            // generic SSL message.
            val stringId: Int = when (error.primaryError) {
                SslError.SSL_EXPIRED -> R.string.ssoStringSslExpired
                SslError.SSL_IDMISMATCH -> R.string.ssoStringSslIdMismatch
                SslError.SSL_NOTYETVALID -> R.string.ssoStringSslNotYetValid
                SslError.SSL_UNTRUSTED -> R.string.ssoStringSslUntrusted
                SslError.SSL_DATE_INVALID -> R.string.ssoStringSslDateInvalid
                SslError.SSL_INVALID -> R.string.ssoStringSslInvalid
                else -> R.string.ssoStringSslError
            }

            Toast.makeText(view.context, stringId, Toast.LENGTH_LONG).show()

            // The error text is stored under the key that "id" names, and the bundle is passed to
            // the bridge with message code 1015.
            val logBundle = Bundle().apply {
                putString("id", "ssl\$log")
                putString("ssl\$log", error.toString())
            }

            val message = Message()
            message.what = 1015
            message.obj = logBundle
            sso.handleMessage(message)
            // Cancelling stops the load, so a page with a certificate error never continues.
            handler.cancel()
        }

        override fun shouldOverrideUrlLoading(
            view: WebView?,
            request: WebResourceRequest?
        ): Boolean {
            // Delegates to the string overload when the view, the request and a non-empty URL are
            // all present. Otherwise the default decision is used.
            if (view != null && request != null && request.url != null) {
                val url = request.url.toString()
                if (url.isNotEmpty()) {
                    return shouldOverrideUrlLoading(view, url)
                }
            }
            return super.shouldOverrideUrlLoading(view, request)
        }

        @Deprecated("Deprecated in Java")
        override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
            DLog.log(LOG_TAG, "SSO::shouldOverrideUrlLoading url = $url")

            // Store links are checked before intent: URIs and the other schemes, so they always go
            // to the market app.
            if (url.startsWith("https://play.google.com/store/apps/details?id=")) {
                return openMarketForPackage(url)
            }

            if (url.startsWith("intent:")) {
                return handleIntentUri(url)
            }

            if (
                url.startsWith("market:")
                || url.startsWith("mailto:")
                || url.startsWith("tel:")
                || url.startsWith("sms:")
                || url.startsWith("geo:0,0?q=")
            ) {
                // The listed schemes go to an outside app. If none is found, false is returned and
                // WebView attempts the load itself.
                val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                intent.addCategory(Intent.CATEGORY_BROWSABLE)
                return startActivitySafely(intent)
            }

            // javascript: and about:blank navigations are consumed and never loaded. Every other
            // URL returns false and loads in the WebView.
            if (url.startsWith("javascript:") || url.startsWith("about:blank")) {
                return true
            }

            return false
        }

        override fun onReceivedError(
            view: WebView,
            request: WebResourceRequest,
            error: WebResourceError
        ) {
            // Converts the newer callback's arguments and reuses the legacy overload's
            // redirect-and-cache logic. This overload also fires for subresource failures.
            val errorCode = error.errorCode
            val description = error.description.toString()
            val failingUrl = request.url.toString()
            onReceivedError(view, errorCode, description, failingUrl)
        }
    }

    companion object {
        private const val LOG_TAG = "Sign"
    }
}
