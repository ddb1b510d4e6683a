/*
 * Declares the main set of bridge calls for page script. Most take strings and return nothing, but
 * getAndroidId and getInstalledAppList return strings to the page, and vibrate takes a Long
 * duration in milliseconds. setQuery is overloaded, with a second form that adds rType.
 */
package kr.co.draralia.webappalba.m.script

import android.webkit.JavascriptInterface

interface MobileAlbaScript {
    @JavascriptInterface
    fun setQuery(query: String)

    @JavascriptInterface
    fun setQuery(query: String, rType: String)

    @JavascriptInterface
    fun setQueryJson(query: String, json: String)

    @JavascriptInterface
    fun setDetailTermAlbaMap(param: String)

    @JavascriptInterface
    fun haptic()

    @JavascriptInterface
    fun vibrate(milliseconds: Long)

    @JavascriptInterface
    fun getAndroidId(): String

    @JavascriptInterface
    fun getInstalledAppList(apps: String): String

    @JavascriptInterface
    fun shareSNS(link: String)

    /**
     * Both geolocation calls return nothing, so any location result must reach the page by a route
     * other than the return value.
     */
    @JavascriptInterface
    fun getGeolocation()

    @JavascriptInterface
    fun getGeolocationOrFail()

    @JavascriptInterface
    fun showToast(msg: String)

    @JavascriptInterface
    fun removeTodayAd(adid: String)

    @JavascriptInterface
    fun selectCustomArea(value: String, options: String)

    @JavascriptInterface
    fun selectCustomJobKind(value: String, options: String)

    @JavascriptInterface
    fun applyChanged(adid: String, stat: String)

    @JavascriptInterface
    fun removeScrapAd(adid: String)

    @JavascriptInterface
    fun postScriptToBroadcast(loadData: String)

    companion object
}
