/*
 * Declares the contract for enabling, requesting and abandoning audio focus, with callbacks for
 * focus loss and for no focus.
 */
package com.naver.ads.video

import android.content.Context
import android.os.Handler
import com.naver.ads.internal.video.AudioFocusManagerImpl

interface AudioFocusManager {
    interface AudioFocusChangeCallbacks {
        fun onAudioFocusLoss()
        fun onAudioFocusNone()
    }

    fun enable(callback: AudioFocusChangeCallbacks?)
    fun disable()
    fun requestAudioFocus()
    fun abandonAudioFocusIfHeld()
    fun getAudioFocusChangeCallbacks(): AudioFocusChangeCallbacks?

    companion object {
        /**
         * Creates the default [AudioFocusManager].
         */
        fun create(context: Context, eventHandler: Handler): AudioFocusManager {
            // Each call builds a new AudioFocusManagerImpl and passes it the given context and
            // handler.
            return AudioFocusManagerImpl(context, eventHandler)
        }
    }
}
