/*
 * Parses reward settings from JSON: a grant time, two integer flags and an optional
 * server-to-server callback. The outer d reads the plain fields and hands the nested "s2sCallback"
 * object to S2SCallback.d. A missing callback therefore leaves s2sCallback null while the other
 * fields still parse.
 */
package com.naver.gfpsdk.internal

import android.os.Parcelable
import com.naver.ads.util.json.JSONUnmarshallable
import kotlinx.parcelize.Parcelize
import org.json.JSONObject

@Parcelize
internal data class RewardedInfo(
    val rewardGrantSec: Long,
    val showCloseButton: Int,
    val preventLeave: Int,
    val s2sCallback: S2SCallback?
) : Parcelable {

    @Parcelize
    internal data class S2SCallback(
        val url: String,
        val callTimeoutMillis: Long
    ) : Parcelable {
        internal companion object : JSONUnmarshallable<S2SCallback> {
            /**
             * A null object gives null through the safe call, and any exception becomes null
             * through runCatching.
             */
            override fun d(jsonObject: JSONObject?): S2SCallback? {
                return runCatching {
                    jsonObject?.let {
                        // A missing or non-numeric callTimeoutMillis falls back to 1000, so
                        // {"url": "u"} gives a 1000 ms timeout. A missing url gives optString's
                        // default.
                        it.optString("url") to it.optLong("callTimeoutMillis", 1000)
                    }?.let { (url, callTimeoutMillis) ->
                        S2SCallback(url, callTimeoutMillis)
                    }
                }.getOrNull()
            }
        }
    }

    internal companion object : JSONUnmarshallable<RewardedInfo> {
        override fun d(jsonObject: JSONObject?): RewardedInfo? {
            return runCatching {
                jsonObject?.let {
                    // The JSON key is "rewardGrant" but it fills rewardGrantSec. When absent it
                    // defaults to 0, and so do showCloseButton and preventLeave.
                    RewardedInfo(it.optLong("rewardGrant"),
                        it.optInt("showCloseButton", 0),
                        it.optInt("preventLeave", 0),
                        S2SCallback.d(it.optJSONObject("s2sCallback")))
                }
            }.getOrNull()
        }

    }
}
