/*
 * Builds a parcelable Ad record from a JSON object through two entry points that differ only in
 * how the nested adInfo object is parsed. Both return null for a null input. Both wrap the whole
 * construction in runCatching, so an exception thrown anywhere inside, including in the nested
 * parsers, yields null instead of a partial object. Scalar fields use org.json opt getters, so
 * absent keys fall back to defaults rather than failing.
 */
package com.naver.gfpsdk.internal

import android.os.Parcelable
import com.naver.ads.util.json.JSONUnmarshallable
import kotlinx.parcelize.Parcelize
import org.json.JSONObject

@Parcelize
internal data class Ad(
    val encrypted: String,
    val connectionType: String,
    val adProviderName: String,
    val adInfo: AdInfo?,
    val eventTracking: EventTracking?,
    val creativeType: String,
    val renderType: String,
    val layoutType: String,
    val videoOutput: String,
    val vastSkippable: Boolean,
    val vastMaxRedirect: Int,
) : Parcelable {

    internal companion object : JSONUnmarshallable<Ad> {

        /**
         * Parses the nested adInfo with AdInfo.d and the nested eventTracking with
         * EventTracking.d, and passes each the result of optJSONObject for its key.
         */
        override fun d(jsonObject: JSONObject?): Ad? {
            jsonObject ?: return null
            return runCatching {
                with(jsonObject) {
                    // Missing keys take the opt defaults: an input of {"encrypted":"x"} gives
                    // encrypted "x", every other string "", vastSkippable false and
                    // vastMaxRedirect 0.
                    Ad(
                        encrypted = optString(KEY_ENCRYPTED),
                        connectionType = optString(KEY_CONNECTION_TYPE),
                        adProviderName = optString(KEY_AD_PROVIDER_NAME),
                        adInfo = AdInfo.d(optJSONObject(KEY_AD_INFO)),
                        eventTracking = EventTracking.d(optJSONObject(KEY_EVENT_TRACKING)),
                        creativeType = optString(KEY_CREATIVE_TYPE),
                        renderType = optString(KEY_RENDER_TYPE),
                        layoutType = optString(KEY_LAYOUT_TYPE),
                        videoOutput = optString(KEY_VIDEO_OUTPUT),
                        vastSkippable = optBoolean(KEY_VAST_SKIPPABLE),
                        vastMaxRedirect = optInt(KEY_VAST_MAX_REDIRECT),
                    )
                }
            }.getOrNull()
        }

        /**
         * Matches d field for field, except that it passes link to AdInfo.fromJsonWithLink. The
         * eventTracking object is still parsed with EventTracking.d.
         */
        fun fromJsonWithLink(
            jsonObject: JSONObject?,
            link: AdMediaInfo.SourceType?,
        ): Ad? {
            jsonObject ?: return null
            return runCatching {
                with(jsonObject) {
                    Ad(
                        encrypted = optString(KEY_ENCRYPTED),
                        connectionType = optString(KEY_CONNECTION_TYPE),
                        adProviderName = optString(KEY_AD_PROVIDER_NAME),
                        adInfo = AdInfo.fromJsonWithLink(optJSONObject(KEY_AD_INFO), link),
                        eventTracking = EventTracking.d(optJSONObject(KEY_EVENT_TRACKING)),
                        creativeType = optString(KEY_CREATIVE_TYPE),
                        renderType = optString(KEY_RENDER_TYPE),
                        layoutType = optString(KEY_LAYOUT_TYPE),
                        videoOutput = optString(KEY_VIDEO_OUTPUT),
                        vastSkippable = optBoolean(KEY_VAST_SKIPPABLE),
                        vastMaxRedirect = optInt(KEY_VAST_MAX_REDIRECT),
                    )
                }
            }.getOrNull()
        }

        /**
         * Both parsers share these keys. They must match the JSON field names exactly, because a
         * misspelled key does not throw; it quietly yields the default value.
         */
        private const val KEY_ENCRYPTED = "encrypted"
        private const val KEY_CONNECTION_TYPE = "connectionType"
        private const val KEY_AD_PROVIDER_NAME = "adProviderName"
        private const val KEY_AD_INFO = "adInfo"
        private const val KEY_EVENT_TRACKING = "eventTracking"
        private const val KEY_CREATIVE_TYPE = "creativeType"
        private const val KEY_RENDER_TYPE = "renderType"
        private const val KEY_LAYOUT_TYPE = "layoutType"
        private const val KEY_VIDEO_OUTPUT = "videoOutput"
        private const val KEY_VAST_SKIPPABLE = "vastSkippable"
        private const val KEY_VAST_MAX_REDIRECT = "vastMaxRedirect"
    }

}
