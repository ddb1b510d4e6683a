/*
 * Declares a single bridge entry that takes an options string from page script and returns
 * nothing.
 */
package kr.co.draralia.webappalba.m.script

import android.webkit.JavascriptInterface

interface AppScriptHandler {
    @JavascriptInterface
    fun postMessage(options: String)

    companion object
}
