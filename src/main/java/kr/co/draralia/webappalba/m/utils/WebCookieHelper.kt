/*
 * Loads sign-in server pages in a WebView (a logout that ends on about:blank, and a token login
 * check), swallowing any load error.
 */
package kr.co.draralia.webappalba.m.utils

import android.webkit.WebView

import com.pelnono.android.library.core.utils.DLog

fun removeWebCookies(webView: WebView) {
    runCatching {
        webView.loadUrl("https://sign.portal.example/login/Logout.asp?gourl=about:blank&device=ANDROID&version=5.5.25")
    }
}

private fun loadWebCookies(
    webView: WebView,
    encodedToken: String,
) {
    runCatching {
        // encodedToken goes into the query as is, so it must already be URL-encoded.
        val url = "https://sign.portal.example/login/LoginStartCheck.asp?userid=$encodedToken&device=ANDROID&version=5.5.25"
        DLog.d("debug", "loadWebCookies")
        webView.loadUrl(url)
    }
}
