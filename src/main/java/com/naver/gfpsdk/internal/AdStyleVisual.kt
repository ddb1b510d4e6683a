/*
 * Holds a parcelable id and key pair and builds it from JSON through the companion's d. The result
 * is null when the object is null or when parsing throws.
 */
package com.naver.gfpsdk.internal

import android.os.Parcelable
import com.naver.ads.util.json.JSONUnmarshallable
import kotlinx.parcelize.Parcelize
import org.json.JSONObject

@Parcelize
internal data class AdStyleVisual(
    val id: String,
    val key: String,
) : Parcelable {

    companion object : JSONUnmarshallable<AdStyleVisual> {
        override fun d(jsonObject: JSONObject?): AdStyleVisual? {
            if (jsonObject == null) {
                return null
            }
            return runCatching {
                val id = jsonObject.optString("id")
                // getString throws when "key" is absent, and runCatching turns that into a null
                // result. The optString call above instead yields an empty id when "id" is
                // missing.
                val key = jsonObject.getString("key")
                AdStyleVisual(
                    id = id,
                    key = key,
                )
            }.getOrNull()
        }
    }

}
