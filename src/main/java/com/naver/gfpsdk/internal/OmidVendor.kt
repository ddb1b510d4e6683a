/*
 * Holds one OMID verification vendor read from JSON: its key, optional parameters and script URL.
 * The URL string is parsed while the object is constructed, so a malformed URL makes construction
 * throw. The JSON factory turns that, or a missing required field, into a logged null.
 */
package com.naver.gfpsdk.internal

import android.os.Parcelable
import com.naver.ads.NasLogger
import com.naver.ads.util.json.JSONUnmarshallable
import kotlinx.parcelize.Parcelize
import org.json.JSONObject
import java.net.MalformedURLException
import java.net.URL
import java.security.InvalidParameterException

@Parcelize
internal data class OmidVendor(
    val vendorKey: String,
    val verificationParameters: String?,
    val mJavaScriptResourceUrl: String,
) : Parcelable {
    /**
     * Runs in the constructor, including when Parcelize rebuilds the object; a
     * MalformedURLException is rethrown as InvalidParameterException.
     */
    val url = try {
        URL(mJavaScriptResourceUrl)
    } catch (e: MalformedURLException) {
        throw InvalidParameterException("Not ready to read omid verification script - ${e.message}")
    }

    companion object : JSONUnmarshallable<OmidVendor> {
        /**
         * getString throws when vendorKey or url is missing, which ends in null. optString gives
         * an empty string, not null, when verificationParameters is absent.
         */
        override fun d(jsonObject: JSONObject?): OmidVendor? {
            if (jsonObject == null) {
                return null
            }
            return runCatching {
                OmidVendor(
                    vendorKey = jsonObject.getString("vendorKey"),
                    verificationParameters = jsonObject.optString("verificationParameters"),
                    mJavaScriptResourceUrl = jsonObject.getString("url"),
                )
            }.onFailure {
                NasLogger.a("OmidVendor", "Failed to create OmidVendor from JSONObject: $jsonObject")
            }.getOrNull()
        }
    }
}
