/*
 * Declares a bridge pair keyed by a property string: the getter returns a string and the setter
 * takes a value string.
 */
package kr.co.draralia.webappalba.m.script

import android.webkit.JavascriptInterface

interface AppPropertyScript {
    @JavascriptInterface
    fun getAppProperty(property: String): String

    @JavascriptInterface
    fun setAppProperty(property: String, value: String)

    companion object
}
