package kr.co.draralia.m.sso.script

import android.webkit.JavascriptInterface

/**
 * <pre>
 * BrowserLink 연동 Interface
 * </pre>
 */
interface BrowserLink {

    /**
     * [구현 필요]
     * BrowserLink 연동
     * @param url Link URL
     */
    @JavascriptInterface
    fun getWebBrowserLink(url: String)

    /**
     * Empty companion gives BrowserLink.Companion as a receiver for companion extension functions.
     */
    companion object {
    }

}
