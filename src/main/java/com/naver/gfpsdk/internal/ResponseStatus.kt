/*
 * Maps a reward callback response to a request status.
 */
package com.naver.gfpsdk.internal

internal enum class ResponseStatus {
    IDLE,
    WAIT,
    SUCCESS,
    FAIL;

    val index: Int
        get() = ordinal

    companion object {
        @JvmStatic
        fun resolve(value: RewardCallbackResponse?): ResponseStatus {
            // A null response or a non-numeric code such as "abc" gives WAIT, because toIntOrNull
            // returns null. Any code outside the listed ranges, such as 900 or -1, also gives
            // WAIT.
            return when (value?.code?.toIntOrNull()) {
                0 -> SUCCESS
                in 1..199 -> FAIL
                in 200..299 -> WAIT
                in 300..899 -> FAIL
                999 -> WAIT
                else -> WAIT
            }
        }
    }
}
