/*
 * Holds a chat room info reply as a state code, a result string and an optional Data block. Data
 * groups the room, the other participant and the chat status flags. The state code starts at -1
 * until a value is assigned.
 */
package kr.co.draralia.webappalba.m.response

import com.pelnono.android.library.core.annotation.ResponseFields
import com.pelnono.android.library.core.response.Response
import com.google.gson.annotations.Expose

@ResponseFields
class ResponseChatRoomInfo : Response() {
    @Expose
    var isState: Int = -1
    var result: String = ""
    /**
     * Null until assigned, so callers must check it before reading room, otherUser or chatStatus.
     */
    var data: Data? = null

    /**
     * interviewStatus is the only nullable field here, and it stays mutable after construction.
     */
    data class Data(
        val room: Room,
        val otherUser: OtherUser,
        val chatStatus: ChatStatus,
        var interviewStatus: String? = null,
    )

    data class Room(
        val roomIdx: Int = 0,
        val adid: Int = 0,
        val title: String = "",
    )

    data class OtherUser(
        val userNo: Int = 0,
        val userType: String = "",
        val gender: String = "",
        val display: String = "",
        val profileImage: String = "",
        val lastReadMessageIdx: Int = 0,
    )

    /**
     * Flags are Ints defaulting to 0, not Booleans, so readers compare against numbers; enable is
     * read with description, the message for a disabled chat.
     */
    data class ChatStatus(
        var isBadUserOther: Int = 0,
        var isExpiredRoom: Int = 0, //동일 구인광고에 대해 다른 알바생 면접 확정시 true
        var isBan: Int = 0,
        var isBanOther: Int = 0,
        var isOutOther: Int = 0,
        var enable: Int = 0, // 채팅가능여부
        val description: String = "", //채팅 비활성화시 메시지
    )
}
