package kr.co.draralia.webappalba.m.response

import com.pelnono.android.library.core.annotation.ResponseFields
import com.pelnono.android.library.core.response.Response
import kr.co.draralia.webappalba.m.common.LinkPack

/**
 * 채팅방 수, 읽지 않은 채팅 수와 채팅 메뉴 링크 (HttpHandlers.ChatListDataLoader)
 */
@ResponseFields
class ResponseChatListDataLoader : Response() {
    var roomCount: Int = 0
    var chatCount: Int = 0
    var jobNoReadCount: Int = 0
    var link: LinkPack = LinkPack()
}
