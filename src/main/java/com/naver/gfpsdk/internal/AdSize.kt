/*
 * Holds a width and height pair that can be parceled and read from JSON, with value-based equality
 * so two sizes with the same numbers compare equal.
 */
package com.naver.gfpsdk.internal

import android.os.Parcelable

import com.naver.ads.util.json.JSONUnmarshallable

import kotlinx.parcelize.Parcelize

import org.json.JSONObject

@Parcelize
internal class AdSize(
    val width: Int,
    val height: Int,
) : Parcelable {

    companion object : JSONUnmarshallable<AdSize> {
        /**
         * Returns null for a null object or for any thrown exception; a missing "width" or
         * "height" becomes 0 through optInt.
         */
        override fun d(jsonObject: JSONObject?): AdSize? {
            return jsonObject?.runCatching<JSONObject, AdSize> {
                AdSize(width = optInt("width"), height = optInt("height"))
            }?.getOrNull()
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AdSize) return false

        if (width != other.width) return false
        if (height != other.height) return false

        return true
    }

    override fun hashCode(): Int {
        // For width 320 and height 50 this gives 31*320+50 = 9970.
        return 31 * width.hashCode() + height.hashCode()
    }

    override fun toString(): String {
        return "AdSize(width=$width, height=$height)"
    }
}
