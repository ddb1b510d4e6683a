/*
 * Declares one bridge call that passes a URL string in from page script.
 */
package kr.co.draralia.webappalba.m.script

import android.webkit.JavascriptInterface

interface BrowserLink {
    @JavascriptInterface
    fun getWebBrowserLink(url: String)

    companion object
}
