/*
 * Declares push-related bridge calls: one takes and returns a string, one returns a string, and
 * one takes nothing.
 */
package kr.co.draralia.webappalba.m.script

import android.webkit.JavascriptInterface

/**
 * No companion object.
 */
interface AppPushScript {
    @JavascriptInterface
    fun getAppPushState(state: String): String

    @JavascriptInterface
    fun setSystemPushEnabled()

    @JavascriptInterface
    fun getSystemPushEnabled(): String

}
