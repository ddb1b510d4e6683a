/*
 * Carries a list payload: result_cnt, the SmartPicData items in result, and the strings more and
 * setting, each read from the JSON key given in its SerializedName annotation.
 */
package kr.co.draralia.webappalba.m.response

import com.pelnono.android.library.core.annotation.ResponseFields
import com.pelnono.android.library.core.response.Response
import com.google.gson.annotations.SerializedName
import java.util.ArrayList

@ResponseFields
data class ResponseSmartPic(
    @SerializedName("result_cnt") val result_cnt: Int = 0,
    @SerializedName("result") val result: ArrayList<SmartPicData> = arrayListOf(),
    @SerializedName("more") val more: String = "",
    @SerializedName("setting") val setting: String = "",
): Response() {
    /**
     * All parameters have defaults, so missing keys leave empty strings; only scrap is a var and
     * can change after parsing.
     */
    data class SmartPicData(
        @SerializedName("adid") val adid: String = "",
        @SerializedName("workcomnm") val workcomnm: String = "",
        @SerializedName("title") val title: String = "",
        @SerializedName("paycd") val paycd: String = "",
        @SerializedName("paycdnm") val paycdnm: String = "",
        @SerializedName("pay") val pay: String = "",
        @SerializedName("endday") val endday: String = "",
        @SerializedName("scrap") var scrap: String = "",
    )
}
