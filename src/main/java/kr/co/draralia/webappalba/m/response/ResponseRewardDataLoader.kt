/*
 * Maps the reply's "code" and "message" JSON keys onto a result code and text, which default to 0
 * and empty.
 */
package kr.co.draralia.webappalba.m.response

import com.pelnono.android.library.core.annotation.ResponseFields
import com.pelnono.android.library.core.response.Response
import com.google.gson.annotations.SerializedName

@ResponseFields
data class ResponseRewardDataLoader(
    @SerializedName("code")
    val resultCode: Int = 0,

    @SerializedName("message")
    val message: String = "",
) : Response()
