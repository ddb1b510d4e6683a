package kr.co.draralia.webappalba.m.response

import com.pelnono.android.library.core.annotation.ResponseFields
import com.pelnono.android.library.core.response.Response
import com.google.gson.annotations.Expose

/**
 * 채팅 금지어 목록 (HttpHandlers.ChatBanWords); banWords 는 쉼표로 구분된 문자열
 */
@ResponseFields
class ResponseChatBanWords : Response() {
    var result: String = ""
    var data: Data? = null
    @Expose
    var isState: Int = -1

    class Data {
        var banWords: String = ""
    }
}
