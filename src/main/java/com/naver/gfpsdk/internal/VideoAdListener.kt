/*
 * Declares a nested Callback2 interface through which an implementer receives video ad playback
 * notifications, such as events, progress updates and mute changes.
 */
package com.naver.gfpsdk.internal

import com.naver.ads.video.VideoAdEventType
import com.naver.ads.video.VideoProgressUpdate

interface VideoAdListener {

    interface Callback2 {
        fun onEnded()
        fun onAdEvent(type: VideoAdEventType)
        fun onProgressUpdate(adProgress: VideoProgressUpdate)
        fun onMuteChanged(isMuted: Boolean)
        fun onPause()
        fun onPlay()
    }

}
