package com.naver.ads.video

import com.naver.ads.internal.video.TimeFormatter

object TimeUtils {

    /**
     * Formats the given time in milliseconds as a string.
     */
    @JvmStatic
    fun formatTime(millis: Long): String {
        return TimeFormatter.format(millis)
    }
}
