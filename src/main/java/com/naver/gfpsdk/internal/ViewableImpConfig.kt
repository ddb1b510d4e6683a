/*
 * Holds a viewability threshold parsed from JSON, with ratio as a percentage and ms as the visible
 * time. A null object gives null, missing fields become 0, and any exception during parsing also
 * yields null.
 */
package com.naver.gfpsdk.internal

import android.os.Parcelable
import com.naver.ads.util.json.JSONUnmarshallable
import kotlinx.parcelize.Parcelize
import org.json.JSONObject

@Parcelize
internal data class ViewableImpConfig(
    val ratio: Double,
    val ms: Long
) : Parcelable {
    companion object : JSONUnmarshallable<ViewableImpConfig> {
        override fun d(jsonObject: JSONObject?): ViewableImpConfig? {
            if (jsonObject == null) return null

            return runCatching {
                ViewableImpConfig(
                    ratio = jsonObject.optDouble("ratio", 0.0),
                    ms = jsonObject.optLong("ms")
                )
            }.getOrNull()
        }
    }
}
