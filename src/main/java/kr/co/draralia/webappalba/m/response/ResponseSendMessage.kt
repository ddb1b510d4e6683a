/*
 * Carries a send result string, an optional Data payload and an isState integer that starts at -1.
 * Data holds a message index, send time, apply flag and a nullable ChatStatus.
 */
package kr.co.draralia.webappalba.m.response

import com.pelnono.android.library.core.annotation.ResponseFields
import com.pelnono.android.library.core.response.Response
import com.google.gson.annotations.Expose

@ResponseFields
class ResponseSendMessage : Response() {
    var result: String = ""
    var data: Data? = null
        /**
         * Only this class can assign data; others just read it.
         */
        private set

    @Expose
    var isState: Int = -1

    data class Data(val messageIdx: Int = 0, val sendDt: String = "", val isApply: Int = 0,
                    val chatStatus: ChatStatus? = null)

    data class ChatStatus(val enable: Int = 0, val description: String = "")
}
