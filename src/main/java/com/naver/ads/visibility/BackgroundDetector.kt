/*
 * Gives Java callers static access to the internal BackgroundStateDetector. Callback registration
 * and the background query are passed straight through, and the state itself lives in that
 * detector.
 */
package com.naver.ads.visibility

import com.naver.ads.internal.BackgroundStateDetector

object BackgroundDetector {

    interface BackgroundStateChangeCallback {

        fun onBackgroundStateChanged(isBackground: Boolean)
    }

    @JvmStatic
    fun addCallback(callback: BackgroundStateChangeCallback) {
        BackgroundStateDetector.addCallback(callback)
    }

    @JvmStatic
    fun isInBackground(): Boolean {
        return BackgroundStateDetector.isInBackground
    }

    @JvmStatic
    fun removeCallback(callback: BackgroundStateChangeCallback) {
        BackgroundStateDetector.removeCallback(callback)
    }
}
