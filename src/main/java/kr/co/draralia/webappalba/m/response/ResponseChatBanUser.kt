/*
 * Carries the ban or unban reply: result is kept as text and isState as a number, which stays -1
 * until it is set.
 */
package kr.co.draralia.webappalba.m.response

import com.pelnono.android.library.core.annotation.ResponseFields
import com.pelnono.android.library.core.response.Response
import com.google.gson.annotations.Expose

/**
 * 채팅 상대 차단/해제 결과 (HttpHandlers.ChatBanUser)
 */
@ResponseFields
class ResponseChatBanUser : Response() {
    var result: String = ""
    @Expose
    var isState: Int = -1
}
