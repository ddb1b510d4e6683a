/*
 * Lets OkHttp read and write cookies through Android's WebView CookieManager, so requests using
 * this jar and WebView pages share one cookie store. Saving hands each cookie's string form to the
 * manager under the response URL. Loading reads the manager's combined cookie string for the
 * request URL and parses it back into Cookie objects.
 */
package com.pelnono.android.library.core.http

import android.webkit.CookieManager
import java.util.ArrayList
import okhttp3.Cookie
import okhttp3.CookieJar
import okhttp3.HttpUrl
import okhttp3.internal.delimiterOffset
import okhttp3.internal.trimSubstring

class NetCookieJar : CookieJar {

    override fun saveFromResponse(url: HttpUrl, cookies: List<Cookie>) {
        cookies.forEach { cookie -> CookieManager.getInstance().setCookie(url.toString(), cookie.toString()) }
    }

    override fun loadForRequest(url: HttpUrl): List<Cookie> {
        val list: List<Cookie>
        val cookie: String? = CookieManager.getInstance().getCookie(url.toString())
        list = if (cookie != null) {
            parseCookies(url, cookie)
        } else {
            emptyList()
        }
        return list
    }

    private fun parseCookies(url: HttpUrl, header: String): List<Cookie> {
        val cookies: MutableList<Cookie> = ArrayList()
        var pos = 0
        val limit: Int = header.length
        while (pos < limit) {
            // Pairs end at ';' or ','. Names starting with '$' are skipped, and a pair without '='
            // gets an empty value. For example, 'a=1; b="x"' gives a=1 and b=x.
            val pairEnd: Int = header.delimiterOffset(";,", pos, limit)
            val equalsSign = header.delimiterOffset('=', pos, pairEnd)
            val name = header.trimSubstring(pos, equalsSign)
            if (!name.startsWith("$")) {
                val rawValue = if (equalsSign < pairEnd) header.trimSubstring(equalsSign + 1, pairEnd) else ""
                val startsWithDoubleQuote = rawValue.startsWith("\"")
                val endsWithDoubleQuote = rawValue.endsWith("\"")
                val value = if (startsWithDoubleQuote && endsWithDoubleQuote && rawValue.length >= 2) rawValue.substring(
                    1,
                    rawValue.length - 1
                ) else rawValue
                // Only name, value and the request host as domain are set, since the manager's
                // string carries no path or expiry.
                val cookieBuilder: Cookie.Builder = Cookie.Builder()
                    .name(name)
                    .value(value)
                    .domain(url.host)
                cookies.add(cookieBuilder.build())
            }
            pos = pairEnd + 1
        }
        return cookies
    }

}
