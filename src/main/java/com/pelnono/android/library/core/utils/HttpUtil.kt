/*
 * Wraps the WebView CookieManager singleton. Every helper turns cookie acceptance on before
 * acting, and the two clearing helpers flush afterwards so the removals are written to storage.
 */
package com.pelnono.android.library.core.utils

import android.webkit.CookieManager
import android.webkit.ValueCallback

object HttpUtil {
    @JvmStatic
    fun flushCookies() {
        CookieManager.getInstance()?.apply {
            setAcceptCookie(true)
            flush()
        }
    }

    @JvmStatic
    fun clearAllCookies() {
        CookieManager.getInstance()?.apply {
            setAcceptCookie(true)
            removeAllCookies(null)
            flushCookies()
        }
    }

    @JvmStatic
    fun enableAndFlushCookies() {
        CookieManager.getInstance()?.apply {
            setAcceptCookie(true)
            flush()
        }
    }

    /**
     * If no CookieManager instance is returned, the callback is answered with false directly, so
     * the caller still gets a result.
     */
    fun clearSessionCookies(callback: ValueCallback<Boolean>) {
        CookieManager.getInstance()?.apply {
            setAcceptCookie(true)
            removeSessionCookies(callback)
            flushCookies()
        } ?: callback.onReceiveValue(false)
    }
}
