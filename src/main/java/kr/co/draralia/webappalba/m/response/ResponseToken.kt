/*
 * Holds a token reply: a result string, the token and an error message, all read-only and empty by
 * default.
 */
package kr.co.draralia.webappalba.m.response

import com.pelnono.android.library.core.annotation.ResponseFields
import com.pelnono.android.library.core.response.Response
import com.google.gson.annotations.SerializedName

@ResponseFields
class ResponseToken (
    @SerializedName("result")
    val result: String = "",
    @SerializedName("token")
    val token: String = "",
    @SerializedName("errorMsg")
    val errorMsg: String = "",
): Response()
