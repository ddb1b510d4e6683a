/*
 * Maps a response with upper-case keys RESULT, MESSAGE and INPUT onto mutable properties, with
 * result defaulting to FAIL and the others to empty strings.
 */
package kr.co.draralia.webappalba.m.response

import com.pelnono.android.library.core.annotation.ResponseFields
import com.pelnono.android.library.core.response.Response
import com.google.gson.annotations.SerializedName

@ResponseFields()
data class ResponseAiVoiceFilter(
    @SerializedName("RESULT") var result: String = "FAIL",
    @SerializedName("MESSAGE")var message: String = "",
    @SerializedName("INPUT") var input: String = ""
) : Response() {
}
