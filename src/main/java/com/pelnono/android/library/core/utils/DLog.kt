package com.pelnono.android.library.core.utils

import android.util.Log

/**
 * Debug log of the library and the app. Off until [setEnable] turns it on (the launcher's hidden
 * tap counter does); while off nothing is written and [isDebug] / [isEnabled] answer false.
 * Errors ([e], [error]) are written always.
 */
object DLog {
    private var enabled = false

    @JvmStatic
    fun setEnable(enable: Boolean) {
        enabled = enable
    }

    @JvmStatic
    fun isEnabled(): Boolean = enabled

    @JvmStatic
    fun isDebug(): Boolean = enabled

    @JvmStatic
    fun d(tag: String, msg: String) {
        if (enabled) Log.d(tag, msg)
    }

    @JvmStatic
    fun debug(tag: String, msg: String) = d(tag, msg)

    @JvmStatic
    fun log(tag: String, msg: String) = d(tag, msg)

    @JvmStatic
    fun i(tag: String, msg: String) {
        if (enabled) Log.i(tag, msg)
    }

    @JvmStatic
    fun e(tag: String, msg: String) {
        Log.e(tag, msg)
    }

    @JvmStatic
    fun error(tag: String, msg: String) = e(tag, msg)
}
