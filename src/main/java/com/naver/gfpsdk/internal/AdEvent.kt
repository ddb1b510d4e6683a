/*
 * Enumerates ad events: impression, click, error, and video display modes, progress quartiles,
 * pause, buffering, volume and skip.
 */
package com.naver.gfpsdk.internal

enum class AdEvent {
    IMPRESSION,
    CLICK,

    VD_FULLSCREEN,
    VD_NORMAL,

    ERROR,

    VD_START,
    VD_1Q,
    VD_MID,
    VD_3Q,
    VD_COMPLETE,

    VD_PAUSE,
    VD_RESUME,

    VD_BUFFER_START,
    VD_BUFFER_END,

    VD_VOLUME_CHANGE,
    VD_SKIP,
}
