package com.pelnono.android.library.core.utils

import android.os.SystemClock

/**
 * Guards against repeated taps: a click counts only when at least [INTERVAL] ms have passed since
 * the last click that counted.
 */
object ClickUtils {
    private const val INTERVAL = 1000L

    private var lastClickTime = 0L

    @JvmStatic
    fun isClickable(): Boolean {
        val now = SystemClock.elapsedRealtime()
        if (lastClickTime != 0L && now - lastClickTime < INTERVAL) {
            return false
        }
        lastClickTime = now
        return true
    }
}
