/*
 * Maps the response's result, code and data fields by their Gson names onto a Response subclass,
 * reading data as a list of AiAgentMessage, and fields missing from the body keep their defaults.
 */
package kr.co.draralia.webappalba.m.response

import com.pelnono.android.library.core.annotation.ResponseFields
import com.pelnono.android.library.core.response.Response
import com.google.gson.annotations.SerializedName
import kr.co.draralia.webappalba.m.ai.agent.AiAgentMessage

@ResponseFields
data class ResponseAiAgentMessage(
    @SerializedName("result")
    val result: String = "",
    @SerializedName("code")
    val code: Int = 0,
    @SerializedName("data")
    val chatList: List<AiAgentMessage> = listOf()
) : Response() {

}
