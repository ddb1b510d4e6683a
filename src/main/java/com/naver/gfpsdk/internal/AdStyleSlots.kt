/*
 * Reads one required "type" string from JSON into a parcelable value whose equality and hash
 * depend on that string alone.
 */
package com.naver.gfpsdk.internal

import android.os.Parcelable

import com.naver.ads.util.json.JSONUnmarshallable

import kotlinx.parcelize.Parcelize

import org.json.JSONObject

@Parcelize
internal class AdStyleSlots(val type: String) : Parcelable {

    companion object : JSONUnmarshallable<AdStyleSlots> {

        override fun d(jsonObject: JSONObject?): AdStyleSlots? {
            // getString throws when "type" is absent, and runCatching turns that into null, so
            // AdStyle then gets null slots.
            return jsonObject?.runCatching { AdStyleSlots(type = getString("type")) }?.getOrNull()
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AdStyleSlots) return false

        if (type != other.type) return false

        return true
    }

    override fun hashCode(): Int {
        return type.hashCode()
    }

    override fun toString(): String {
        return "AdStyleSlots(type=$type)"
    }
}
