/*
 * Holds a result string, default "N", and an empty-by-default errMsg.
 */
package kr.co.draralia.webappalba.m.response

import com.pelnono.android.library.core.annotation.ResponseFields
import com.pelnono.android.library.core.response.Response
import com.google.gson.annotations.SerializedName

@ResponseFields
data class ResponseSimple(
    @SerializedName(value = "result", alternate = ["Result"])
    val result: String = "N",
    val errMsg: String = ""): Response()
