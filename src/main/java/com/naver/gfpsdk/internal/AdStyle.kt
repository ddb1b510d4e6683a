/*
 * Parses a style object from JSON and hands its "visual" and "slots" children to their own
 * parsers; styles compare equal only when all four fields match.
 */
package com.naver.gfpsdk.internal

import android.os.Parcelable

import com.naver.ads.util.json.JSONUnmarshallable

import kotlinx.parcelize.Parcelize

import org.json.JSONObject

@Parcelize
internal class AdStyle(
    val type: String,
    val id: String,
    val visual: AdStyleVisual?,
    val slots: AdStyleSlots?,
): Parcelable {

    companion object : JSONUnmarshallable<AdStyle> {

        /**
         * A missing "type" or "id" becomes an empty string through optString. A missing or
         * unparsable child gives a null field rather than failing the whole style. Any exception
         * thrown while parsing makes the result null.
         */
        override fun d(jsonObject: JSONObject?): AdStyle? {
            return jsonObject?.runCatching {
                val type = optString("type")
                val id = optString("id")
                val visual = AdStyleVisual.d(optJSONObject("visual"))
                val slots = AdStyleSlots.d(optJSONObject("slots"))
                AdStyle(type, id, visual, slots)
            }?.getOrDefault(null)
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AdStyle) return false

        if (type != other.type) return false
        if (id != other.id) return false
        if (visual != other.visual) return false
        if (slots != other.slots) return false

        return true
    }

    override fun hashCode(): Int {
        var result = type.hashCode()
        result = 31 * result + id.hashCode()
        // A null visual or slots adds 0 here, which fits equals treating two nulls as equal.
        result = 31 * result + (visual?.hashCode() ?: 0)
        result = 31 * result + (slots?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "AdStyle(type=$type, id=$id, visual=$visual, slots=$slots)"
    }
}
