/*
 * Hosts a WebView sign-in page: onCreate builds the start URL from the launching intent's extras,
 * configureWebView sets up the view and loads it, and one SSO object is exposed to page scripts
 * under three names. ChromeClient shows JS alert/confirm dialogs and runs the file chooser,
 * keeping the pending JsResult and file callback in activity fields until they are answered.
 * SignWebViewClient hands non-web schemes to other apps, falling back to the market, retries one
 * redirect-loop error, and rejects every SSL error after reporting it to the SSO object. Cookies
 * are flushed on page finish, on pause and before the activity finishes.
 */
package kr.co.draralia.m.sso.ui

import android.app.Activity
import android.app.AlertDialog
import android.content.ActivityNotFoundException
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.net.http.SslError
import android.os.Build
import android.os.Bundle
import android.os.Message
import android.provider.Settings
import android.webkit.CookieManager
import android.webkit.DownloadListener
import android.webkit.JsResult
import android.webkit.SslErrorHandler
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.Toast

import androidx.activity.addCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.annotation.Keep
import androidx.lifecycle.lifecycleScope

import com.pelnono.android.library.core.utils.CoreAppUtil
import com.pelnono.android.library.core.utils.DLog
import com.pelnono.android.library.core.utils.HttpUtil

import java.net.URISyntaxException
import java.util.Locale

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import kr.co.draralia.m.sso.R
import kr.co.draralia.m.sso.authenticator.AccountAuthenticatorAppCompatActivity
import kr.co.draralia.m.sso.utils.DownloadHelper
import kr.co.draralia.m.sso.utils.SSOUtils
import kr.co.draralia.m.sso.utils.getSerializableCompat

class WebSignActivity: AccountAuthenticatorAppCompatActivity() {
	/**
	 * Raised from 0 to 1 on the first matching redirect error and never reset, so at most one
	 * delayed reload happens per activity.
	 */
	private var retryCount = 0
	/**
	 * Set in configureWebView; the back callback and the SSL handler read it, and both are only
	 * wired up after it is set.
	 */
	private lateinit var sso: SSO
	private lateinit var webView: WebView
	// 표시 중인 JS alert/confirm 의 JsResult (onDestroy 에서 cancel).
	private var pendingJsResult: JsResult? = null

	/**
	 * Holds the chooser callback between onShowFileChooser and the launcher result; it is nulled
	 * after each answer so the next chooser starts clean.
	 */
	private var filePathCallback: ValueCallback<Array<Uri>>? = null
	private val permissionRequestCode = 1001
	/**
	 * Registered as a field initializer because AndroidX requires registration before the activity
	 * reaches STARTED. A cancelled chooser, a failure or empty data all answer null.
	 */
	private val fileChooserLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
		if (it.resultCode == Activity.RESULT_OK && filePathCallback != null && it.data != null) {
			val results = WebChromeClient.FileChooserParams.parseResult(it.resultCode, it.data)
			filePathCallback?.onReceiveValue(results)
		} else
			filePathCallback?.onReceiveValue(null)
		filePathCallback = null
	}
	/**
	 * Trims the URL, applies debug and WebSettings, installs the JS interface, clients and
	 * download listener, then loads the page with or without extra headers.
	 */
	private fun configureWebView(webview: WebView, url: String, extras: Bundle?) {
		// Parameter 정리.
		var trimmedUrl = url
		// Only one trailing character is removed: "a?b=1&" becomes "a?b=1", but "a&&" becomes
		// "a&".
		if (trimmedUrl.endsWith("?") || trimmedUrl.endsWith("&"))
			trimmedUrl = trimmedUrl.substring(0, trimmedUrl.length - 1)

		// Debug 설정.
		if (DLog.isDebug())
			WebView.setWebContentsDebuggingEnabled(true)

		// WebSettings.
		val settings = webview.settings
		settings.setSupportZoom(true)
		settings.displayZoomControls = false
		settings.saveFormData = false
		settings.allowFileAccess = true
		settings.databaseEnabled = true
		settings.domStorageEnabled = true
		settings.javaScriptEnabled = true
		settings.javaScriptCanOpenWindowsAutomatically = true
		settings.builtInZoomControls = true
		settings.loadsImagesAutomatically = true
		settings.loadWithOverviewMode = true
		settings.useWideViewPort = true
		settings.textZoom = 100

		// Javascript interface.
		sso = SSO(this, extras)
		// One object is bound under all three names, so calls through any of them share its state.
		webview.addJavascriptInterface(sso, "Certification")
		webview.addJavascriptInterface(sso, "SSO")
		webview.addJavascriptInterface(sso, "webviewlink")

		// Chrome/Web client.
		webview.setWebChromeClient(ChromeClient())
		webview.setWebViewClient(SignWebViewClient())

		// Download image/other.
		webview.setDownloadListener(DownloadListener { url, userAgent, contentDisposition, mimetype, contentLength ->
			if (url.startsWith("data:image/") && mimetype != null && mimetype.isNotEmpty()) {
				// data: 이미지는 I/O 스레드에서 저장한다.
				lifecycleScope.launch(Dispatchers.IO) {
					DownloadHelper.saveBase64Image(this@WebSignActivity, url, mimetype)
				}
			} else {
				DownloadHelper.downloadFile(this, url, userAgent ?: "", contentDisposition ?: "", mimetype ?: "")
			}
		})

		// 접속.
		val baseUrl = SSOUtils.appendParams(SSOUtils.upgradeLoginUrl(trimmedUrl), arrayOf("version=${CoreAppUtil.getVersionName(this@WebSignActivity)}"))
		DLog.debug("Sign", "load sign page = $baseUrl")

		// Header Param.
		if (extras != null) {
			// The "set-headers" extra is cast unchecked to a String map. If loading with headers
			// throws, control falls through to the plain load below.
			val headers = extras.getSerializableCompat("set-headers", HashMap::class.java) as HashMap<String, String>?
			if (headers != null) {
				try {
					webview.loadUrl(baseUrl, headers)
					return
				} catch (err: Throwable) {}
			}
		}

		webview.loadUrl(baseUrl)
	}
	/**
	 * Both buttons answer the callback with null, so the page's chooser is never left waiting.
	 */
	private fun showStoragePermissionDialog(filePathCallback: ValueCallback<Array<Uri>>) {
		AlertDialog.Builder(this@WebSignActivity)
			.setMessage("저장공간 권한이 없습니다. 설정하시겠습니까?").apply {
				setPositiveButton("확인") { dialog, which ->
					val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
					intent.data = Uri.parse("package:${applicationContext.packageName}")
					startActivity(intent)
					dialog.cancel()
					filePathCallback.onReceiveValue(null)
				}
				setNegativeButton("취소") { dialog, which ->
					dialog.cancel()
					filePathCallback.onReceiveValue(null)
				}
			}.show()
	}
	@Keep
	private fun finishSSO() {
		DLog.debug("Sign", "WebSignActivity::finishSSO")
		HttpUtil.enableAndFlushCookies()
		finish()
	}
	//region WebChromeClient
	inner class ChromeClient: WebChromeClient() {
		/**
		 * Returning true tells WebView the app owns the dialog. If the activity is no longer alive
		 * the alert is confirmed at once; otherwise the result is stored so onDestroy can cancel
		 * it if the dialog is never answered.
		 */
		override fun onJsAlert(view: WebView, url: String, message: String, result: JsResult): Boolean {
			return try {
				val activity = this@WebSignActivity
				if (!CoreAppUtil.isActivityAlive(activity)) {
					result.confirm()
				} else {
					activity.pendingJsResult = result
					AlertDialog.Builder(view.context).setMessage(message)
						.setPositiveButton(R.string.ssoStringConfirm) { dialog, _ -> dialog.dismiss(); result.confirm(); activity.pendingJsResult = null }
						.setCancelable(false).create().show()
				}
				true
			} catch (err: Throwable) {
				super.onJsAlert(view, url, message, result)
			}
		}
		/**
		 * With a dead activity the confirm is cancelled, so the page's confirm() returns false. A
		 * thrown exception falls back to the default handling.
		 */
		override fun onJsConfirm(view: WebView, url: String, message: String, result: JsResult): Boolean {
			return try {
				val activity = this@WebSignActivity
				if (!CoreAppUtil.isActivityAlive(activity)) {
					result.cancel()
				} else {
					activity.pendingJsResult = result
					AlertDialog.Builder(view.context).setMessage(message)
						.setPositiveButton(R.string.ssoStringConfirm) { dialog, _ -> dialog.dismiss(); result.confirm(); activity.pendingJsResult = null }
						.setNegativeButton(R.string.ssoStringCancel) { dialog, _ -> dialog.dismiss(); result.cancel(); activity.pendingJsResult = null }
						.setCancelable(false).create().show()
				}
				true
			} catch (err: Throwable) {
				super.onJsConfirm(view, url, message, result)
			}
		}
		//region File Chooser
		override fun onShowFileChooser(webView: WebView, filePathCallback: ValueCallback<Array<Uri>>, fileChooserParams: FileChooserParams): Boolean {
			DLog.debug("Sign", "SSO onShowFileChooser")
			// Any earlier callback is answered with null before it is replaced.
			this@WebSignActivity.filePathCallback?.onReceiveValue(null)
			this@WebSignActivity.filePathCallback = filePathCallback
			fileChooserLauncher.launch(fileChooserParams.createIntent())
			return true
		}
		//endregion
	}
	//endregion
	//region WebViewClient
	private inner class SignWebViewClient: WebViewClient() {
		/**
		 * Runs after every page load so cookies set by the sign-in pages are persisted.
		 */
		override fun onPageFinished(view: WebView, url: String) {
			HttpUtil.enableAndFlushCookies()
		}
		override fun onReceivedError(view: WebView, errorCode: Int, description: String, failingUrl: String) {
			// On a redirect-loop or too-many-requests error from the two checked hosts, the cache
			// is cleared each time, but only the first such error schedules a reload 1000 ms
			// later.
			if ((failingUrl.contains("jobsite.example") || failingUrl.contains("jobsite-alt.example")) && (description.contains("TOO_MANY_REDIRECTS") || description.contains("TOO_MANY_REQUESTS") || description.contains("REDIRECT_LOOP"))) {
				// redirect url is too many.
				view.clearCache(true)
				if (retryCount == 0) {
					retryCount++
					view.postDelayed({ view.reload() }, 1000)
				}
			}
		}
		override fun onReceivedError(view: WebView, request: WebResourceRequest, error: WebResourceError) {
			// The newer callback is routed to the older overload so both API paths share one
			// handler.
			onReceivedError(view, error.errorCode, error.description.toString(), request.url.toString())
		}
		/**
		 * The error is shown as a toast and reported to the SSO object as a message with what 1015
		 * and a bundle whose "id" is "ssl$log" and whose "ssl$log" entry is the error text;
		 * handler.cancel() then stops the load.
		 */
		override fun onReceivedSslError(view: WebView, handler: SslErrorHandler, error: SslError) {
			val msg = when (error.primaryError) {
				SslError.SSL_NOTYETVALID -> R.string.ssoStringSslNotYetValid // 인증서 유효기간이 아직 시작되지 않음
				SslError.SSL_UNTRUSTED -> R.string.ssoStringSslUntrusted // 신뢰할 수 없는 인증서
				SslError.SSL_IDMISMATCH -> R.string.ssoStringSslIdMismatch // 호스트 이름이 일치하지 않음
				SslError.SSL_DATE_INVALID -> R.string.ssoStringSslDateInvalid // 날짜가 잘못된 인증서
				SslError.SSL_EXPIRED -> R.string.ssoStringSslExpired // 만료된 인증서
				SslError.SSL_INVALID -> R.string.ssoStringSslInvalid // 잘못된 인증서
				else -> R.string.ssoStringSslError
			}
			Toast.makeText(view.context, msg, Toast.LENGTH_LONG).show()

			val data = Bundle()
			data.putString("id", "ssl\$log")
			data.putString("ssl\$log", error.toString())
			val msg2 = Message()
			msg2.what = 1015
			msg2.obj = data
			sso.handleMessage(msg2)

			handler.cancel()
		}
		override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
			// Null or empty requests go to the default handling; otherwise the string overload
			// decides.
			if (view != null && request != null && request.url != null && request.url.toString().isNotEmpty())
				return shouldOverrideUrlLoading(view, request.url.toString())
			return super.shouldOverrideUrlLoading(view, request)
		}
		/**
		 * Returning true means the app handled the URL and WebView will not load it; false lets
		 * WebView load it. Play Store detail links go to the market app, and javascript: and
		 * about:blank URLs are swallowed.
		 */
		override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
			DLog.debug("Sign", "SSO::shouldOverrideUrlLoading url = $url")
			when {
				url.startsWith("https://play.google.com/store/apps/details?id=") -> return openMarketFallback(url)

				//region intent
				url.startsWith("intent:") -> return handleIntentUrl(url)
				//endregion

				//region other
				url.startsWith("market:") ||
					url.startsWith("mailto:") ||
					url.startsWith("tel:") ||
					url.startsWith("sms:") ||
					url.startsWith("geo:0,0?q=") -> {

					return startIntentActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)).apply {
						addCategory(Intent.CATEGORY_BROWSABLE)
					})
				}
				//endregion

				//region Pure
				url.startsWith("javascript:") ||
				url.startsWith("about:blank") ->
					return true
				//endregion
			}

			return false
		}
		private fun handleIntentUrl(url: String): Boolean {
			try {
				// Component and selector are cleared so only the action, data and category pick
				// the target. Setting flags replaces any flags parsed from the URI.
				val intent = Intent.parseUri(url, Intent.URI_INTENT_SCHEME)
				intent.addCategory(Intent.CATEGORY_BROWSABLE)
				intent.component = null
				intent.selector = null
				intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
					// On Android 11 and up this flag makes the launch fail when only a browser
					// would handle it, which sends control to the market fallback.
					intent.flags = intent.flags or Intent.FLAG_ACTIVITY_REQUIRE_NON_BROWSER
				}
				startActivity(intent)
				return true
			} catch (err: ActivityNotFoundException) {
				DLog.debug("Sign", "ActivityNotFoundException")
				return openMarketFallback(url)
			} catch (err: URISyntaxException) {
				err.printStackTrace()
			} catch (_: SecurityException) {
			}

			// A malformed URI or a SecurityException returns false, so WebView tries to load the
			// URL itself.
			return false
		}
		private fun openMarketFallback(url: String): Boolean {
			try {
				val packageName = if (url.lowercase(Locale.ROOT).startsWith("intent:")) {
					Intent.parseUri(url, Intent.URI_INTENT_SCHEME).`package`
				} else {
					Uri.parse(url).getQueryParameter("id")
				}
				DLog.debug("Sign", "package name = $packageName")

				return if (packageName.isNullOrBlank()) {
					false
				} else {
					startIntentActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$packageName")))
				}
			} catch (err: Throwable) {
				return false
			}
		}
		/**
		 * Reports whether the launch succeeded instead of letting ActivityNotFoundException or
		 * other errors escape.
		 */
		private fun startIntentActivity(intent: Intent): Boolean {
			return try {
				this@WebSignActivity.startActivity(intent)
				true
			} catch (_: Throwable) {
				false
			}
		}
	}
	//endregion

	//region Override
	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		setContentView(R.layout.ssoLayoutId)

		// Get Parameter.
		var myUrl = ""
		val extras = intent.extras
		if (extras != null) {
			// A "from" extra selects a fixed account-add page with cookies refused; otherwise
			// cookies are accepted and "sso_url" is used.
			if (extras.getString("from") != null) {
				CookieManager.getInstance().setAcceptCookie(false)
				myUrl = "http://m0.jobsite.example/login/SSOAccountAdd.asp"
			} else {
				CookieManager.getInstance().setAcceptCookie(true)
				myUrl = extras.getString("sso_url", "")
			}

			// 0 means no colour was given, so the status bar keeps its theme colour.
			val status = extras.getInt("status_bar_color", 0)
			if (status != 0)
				window.statusBarColor = status

			// Built parameters are appended to the URL verbatim, so the URL must already end in a
			// form that accepts them.
			val params = SSOUtils.buildParams(extras, extras.getString("sso\$params", ""))
			if (params.isNotEmpty())
				myUrl += params
		}

		val webview = findViewById<WebView>(R.id.ssoViewId)
		// An empty URL or a missing view finishes at once, leaving webView uninitialized, which
		// onDestroy checks.
		if (myUrl.isEmpty() || webview == null) {
			finish()
			return
		}
		webView = webview

		configureWebView(webview, myUrl, extras)

		// Back walks the WebView history first; only at its start does it report failure through
		// the SSO object and finish.
		onBackPressedDispatcher.addCallback {
			if (webview.canGoBack())
				webview.goBack()
			else {
				sso.notifyFailure()
				finishSSO()
			}
		}
	}
	override fun onDestroy() {
		super.onDestroy()
		// 열린 JsResult 를 cancel 한다.
		pendingJsResult?.cancel(); pendingJsResult = null
		// onCreate 에서 일찍 finish() 한 경우 WebView 가 없다.
		if (!::webView.isInitialized)
			return
		// Loading is stopped before destroy() so no callbacks arrive for a destroyed view.
		webView.stopLoading()
		webView.destroy()
	}
	override fun onPause() {
		super.onPause()
		// Flushed here as well, since the activity may be killed while paused.
		HttpUtil.enableAndFlushCookies()
	}
	override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
		super.onRequestPermissionsResult(requestCode, permissions, grantResults)

		// Only the first grant result is checked; on denial the pending chooser callback, if any,
		// gets the settings dialog.
		if (requestCode == permissionRequestCode && grantResults.isNotEmpty()) {
			val permissionResult = grantResults[0]
			if (permissionResult == PackageManager.PERMISSION_GRANTED)
				Toast.makeText(this, "권한이 설정 되었습니다.", Toast.LENGTH_SHORT).show()
			else {
				filePathCallback?.let { showStoragePermissionDialog(it) }
			}
		}
	}
	//endregion
}
