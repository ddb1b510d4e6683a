/*
 * Reply holder with two strings that both default to empty; SerializedName maps the lowercase JSON
 * keys resultcode and resulttext onto these properties.
 */
package kr.co.draralia.webappalba.m.response

import com.pelnono.android.library.core.annotation.ResponseFields
import com.pelnono.android.library.core.response.Response
import com.google.gson.annotations.SerializedName

@ResponseFields
data class ResponseForceToSignInWeb(
    @SerializedName("resultcode") var resultCode: String = "",
    @SerializedName("resulttext") var resulTtext: String = "",
) : Response()
