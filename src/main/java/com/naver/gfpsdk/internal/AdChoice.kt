/*
 * Holds the two ad-choice strings read from JSON keys "priv" and "mute"; the companion builds an
 * instance from a JSON object, and the class can travel in Android parcels.
 */
package com.naver.gfpsdk.internal

import android.os.Parcelable

import com.naver.ads.util.json.JSONUnmarshallable

import kotlinx.parcelize.Parcelize

import org.json.JSONObject

@Parcelize
internal data class AdChoice(
    val privacy: String,
    val mute: String,
) : Parcelable {
    companion object : JSONUnmarshallable<AdChoice> {
        /**
         * A null object gives null, and a missing key takes optString's default instead of
         * failing.
         */
        override fun d(jsonObject: JSONObject?): AdChoice? {
            return jsonObject?.let {
                runCatching {
                    AdChoice(
                        privacy = it.optString("priv"),
                        mute = it.optString("mute"),
                    )
                }.getOrNull()
            }
        }
    }
}
