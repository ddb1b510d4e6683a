/*
 * Declares six bridge methods that page script can call, each passing an action string and a data
 * string and returning nothing to the page.
 */
package kr.co.draralia.webappalba.m.script

import android.webkit.JavascriptInterface

interface AdLinkScript {
    @JavascriptInterface
    fun getAdjustLink(action: String, data: String)

    @JavascriptInterface
    fun getAppsFlyerLink(action: String, data: String)

    @JavascriptInterface
    fun getAppboyLink(action: String, data: String)

    @JavascriptInterface
    fun getAppboySetCustomLink(action: String, data: String)

    @JavascriptInterface
    fun getAppboyAddCustomAttr(action: String, data: String)

    @JavascriptInterface
    fun getAirbridgeLink(action: String, data: String)

    /**
     * The empty companion object gives the interface a target for companion extension members.
     */
    companion object
}
