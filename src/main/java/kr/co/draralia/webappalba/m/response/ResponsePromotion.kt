/*
 * Holds eight promotion fields, all strings defaulting to empty, so building one without arguments
 * never leaves a field null.
 */
package kr.co.draralia.webappalba.m.response

import com.pelnono.android.library.core.annotation.ResponseFields
import com.pelnono.android.library.core.response.Response
import com.google.gson.annotations.SerializedName

@ResponseFields
data class ResponsePromotion(
        @SerializedName("idx")
        val idx : String = "",
        @SerializedName("url")
        val url : String = "",
        @SerializedName("modalurl")
        val modalurl : String = "",
        @SerializedName("murl")
        val murl : String = "",
        @SerializedName("linkurl")
        val linkurl : String = "",
        @SerializedName("target")
        val target : String = "",
        @SerializedName("type")
        val type : String = "",
        @SerializedName("category")
        val category : String = ""
) : Response()
