package kr.co.draralia.webappalba.m.script

import android.webkit.JavascriptInterface

interface WebViewLink {
    @JavascriptInterface
    fun getWebViewLink(menu: String, url: String, action: String)

    /**
     * Empty companion, so extension functions can be declared on WebViewLink.Companion.
     */
    companion object
}
