/*
 * Maps a JSON reply about an AI agent room onto Kotlin objects through Gson, nesting room, job and
 * pay details in Data and a list of Tip entries inside that. Every constructor parameter has a
 * default, so Kotlin emits a no-argument constructor and keys missing from the JSON keep those
 * defaults.
 */
package kr.co.draralia.webappalba.m.response

import com.pelnono.android.library.core.annotation.ResponseFields
import com.pelnono.android.library.core.response.Response
import com.google.gson.annotations.SerializedName

/**
 * The JSON key "code" is read into the property named status, not one named code.
 */
@ResponseFields
data class ResponseAiAgentRoomInfo(
    @SerializedName("result")
    val result: String = "",
    @SerializedName("code")
    val status: String = "",
    @SerializedName("data")
    val data: Data = Data(),
) : Response() {
    /**
     * Flags are "Y"/"N" strings, not booleans; a missing noticeyn, updneedyn or scrapyn reads as
     * "N", while enableyn, sleepyn and scrapenableyn read as "Y".
     */
    data class Data(
        @SerializedName("roomIdx")
        val roomIdx: String = "",
        @SerializedName("workcomnm")
        val comName: String = "",
        @SerializedName("title")
        val jobTitle: String = "",
        @SerializedName("workAddr")
        val workAddress: String = "",
        @SerializedName("pay")
        val pay: String = "",
        @SerializedName("paycd")
        val payCode: String = "",
        @SerializedName("paynm")
        val payName: String = "",
        @SerializedName("noticeyn")
        val noticeyn: String = "N",
        @SerializedName("updneedyn")
        val updneedyn: String = "N",
        @SerializedName("enableyn")
        val enableyn: String = "Y",
        @SerializedName("sleepyn")
        val sleepyn: String = "Y",
        @SerializedName("scrapyn")
        val scrapyn: String = "N",
        @SerializedName("scrapenableyn")
        val scrapEnabled: String = "Y",
        @SerializedName("tipList")
        val tipList: List<Tip> = listOf(),
    ) {
        /**
         * Pairs an agent string with its message text; when tipList is absent the list is empty.
         */
        data class Tip(
            @SerializedName("agent")
            val agent: String = "",
            @SerializedName("message")
            val message: String = "",
        )
    }
}
