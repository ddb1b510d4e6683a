/*
 * Maps a response, through Gson field names, to a result string and a data block holding three
 * separate lists of tips. Each tip pairs an agent string with a message, and result defaults to
 * SUCCESS.
 */
package kr.co.draralia.webappalba.m.response

import com.pelnono.android.library.core.annotation.ResponseFields
import com.pelnono.android.library.core.response.Response
import com.google.gson.annotations.SerializedName

@ResponseFields
data class ResponseAiAgentTipList(
    @SerializedName("result") val result: String = "SUCCESS",
    @SerializedName("data") val data: Data = Data(),
) : Response() {

    data class Data(
        @SerializedName("tipList1") val tipList1: List<Tip> = emptyList(),
        @SerializedName("tipList2") val tipList2: List<Tip> = emptyList(),
        @SerializedName("tipList3") val tipList3: List<Tip> = emptyList(),
    ) {
        /**
         * Every property has a default, so a Tip built without arguments holds two empty strings
         * and a Data built without arguments holds three empty lists.
         */
        data class Tip(
            @SerializedName("agent") val agent: String = "",
            @SerializedName("message") val message: String = "",
        ) {

        }
    }
}
