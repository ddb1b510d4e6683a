/*
 * Parses a parcelable version and description record from JSON, returning null when the object is
 * null or building it fails.
 */
package com.naver.gfpsdk.internal

import android.os.Parcelable

import com.naver.ads.util.json.JSONUnmarshallable

import kotlinx.parcelize.Parcelize

import org.json.JSONObject

@Parcelize
internal data class Head(
    val version: String,
    val description: String
) : Parcelable {
    companion object : JSONUnmarshallable<Head?> {
        override fun d(jsonObject: JSONObject?): Head? {
            // Absent keys become empty strings through optString rather than nulls.
            return jsonObject?.runCatching {
                Head(
                    version = jsonObject.optString("version"),
                    description = jsonObject.optString("description")
                )
            }?.getOrNull()
        }
    }
}
