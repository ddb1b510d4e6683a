/*
 * Exposes two methods to JavaScript in a WebView. One returns the app and device environment as a
 * single-line JSON string; the other stores an updated nac in InternalGfpSdk.nacPreferences. Both
 * use the same preference key, so a nac saved by updateNAC is what the next getAppEnvironment
 * reports. An optional Callback sees each built AppEnvParam and each nac update.
 */
package com.naver.gfpsdk.internal

import android.webkit.JavascriptInterface
import com.naver.ads.Nas
import com.naver.gfpsdk.GfpSdk
import org.json.JSONObject

internal class GfpJavascriptInterface(
    private val callback: Callback?,
) {
    data class AppEnvParam(
        val sdkName: String,
        val sdkVersion: String,
        val adid: String?,
        val limitAdTracking: Boolean?,
        val nac: String,
        val device: DeviceEnvParam,
    ) {
        /**
         * String values other than nac are inserted without escaping; a null string field becomes the quoted text
         * "null", while null numbers and booleans become bare null.
         */
        fun toJson(): String =
            """
            {
                "sdkName": "$sdkName",
                "sdkVersion": "$sdkVersion",
                "adid": "$adid",
                "limitAdTracking": $limitAdTracking,
                "nac": ${JSONObject.quote(nac)},
                "device": ${device.toJson()}
            }
        """.trimIndent()
    }

    data class DeviceEnvParam(
        val make: String?,
        val carrier: String?,
        val model: String?,
        val os: String?,
        val osVersion: String?,
        val height: Int?,
        val width: Int?,
    ) {
        fun toJson(): String =
            """
            {
                "make": "$make",
                "carrier": "$carrier",
                "model": "$model",
                "os": "$os",
                "osVersion": "$osVersion",
                "height": $height,
                "width": $width
            }
        """.trimIndent()
    }

    interface Callback {
        fun onAppEnvReady(appEnvParam: AppEnvParam)

        fun onNacUpdated(nac: String?)
    }

    companion object {
        private const val KEY_NAC = "nac"
    }

    @JavascriptInterface
    fun getAppEnvironment(): String {
        val sdkVersion = GfpSdk.getSdkProperties().sdkVersion
        val adProperties = Nas.c()
        val deviceProperties = Nas.d()
        // A missing preference, or a null from getString, becomes an empty string, so nac is never
        // null when it is quoted.
        val nac =
            with(InternalGfpSdk.nacPreferences) {
                getString(KEY_NAC, "")
            } ?: ""

        // The output is flattened by trimming every line and joining them with no separator. For
        // example, "{" and "\"sdkName\": \"ANDROID\"," join into "{\"sdkName\": \"ANDROID\",".
        return AppEnvParam(
            sdkName = "ANDROID",
            sdkVersion = sdkVersion,
            adid = adProperties.b(),
            limitAdTracking = adProperties.a(),
            nac = nac,
            device = deviceProperties.let {
                DeviceEnvParam(
                    make = it.getManufacturer(),
                    carrier = it.d(),
                    model = it.getDeviceModel(),
                    os = "ANDROID",
                    osVersion = it.getOsVersion(),
                    height = it.e(),
                    width = it.i(),
                )
            },
        ).apply {
            // The callback receives the parameter object before it is serialized.
            callback?.onAppEnvReady(this)
        }.toJson().lines().joinToString("") { it.trim() }
    }

    @JavascriptInterface
    fun updateNAC(json: String) {
        // optString returns an empty string when the key is absent, and malformed JSON makes the
        // JSONObject constructor throw before anything is stored.
        val nac = JSONObject(json).optString(KEY_NAC)
        if (!nac.isNullOrBlank()) {
            InternalGfpSdk.nacPreferences.edit().putString(KEY_NAC, nac).apply()
        }
        // The callback fires even when a blank value was not stored, so it may receive an empty
        // string.
        callback?.onNacUpdated(nac)
    }
}
