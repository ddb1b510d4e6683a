/*
 * Models a brand and store lookup reply as a Gson-mapped data class; each field is read from the
 * JSON key named in its SerializedName, and utype is the only mutable field, so it can be set
 * after parsing.
 */
package kr.co.draralia.m.sso.response

import com.pelnono.android.library.core.annotation.ResponseFields
import com.pelnono.android.library.core.response.Response
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin generates a no-argument constructor, and a missing key
 * keeps its default, such as resultcode staying -1.
 */
@ResponseFields
data class ResponseBrandInfo(
        @SerializedName(value = "resultcode")
        val resultcode: Int = -1,
        @SerializedName(value = "resulttext")
        val resulttext: String = "",
        @SerializedName(value = "providercd")
        val providercd: String = "",
        @SerializedName(value = "comnm")
        val comnm: String = "",
        @SerializedName(value = "storecd")
        val storecd: String = "",
        @SerializedName(value = "storetype")
        val storetype: String = "",
        @SerializedName(value = "storenm")
        val storenm: String = "",
        @Expose
        var utype: String = ""
) : Response()
