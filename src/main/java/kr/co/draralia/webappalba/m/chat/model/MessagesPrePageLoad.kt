/*
 * Stores the latest message page and derives chat state flags and the first message index from it.
 * updateMessages must run first, or getFirstMessageIdx returns 0.
 */
package kr.co.draralia.webappalba.m.chat.model

import kr.co.draralia.webappalba.m.chat.ChatViewModel
import kr.co.draralia.webappalba.m.response.ResponseMessageList

class MessagesPrePageLoad : ChatGetMessagesControll {

    private lateinit var messages: ArrayList<ResponseMessageList.Message>

    fun updateMessages(messages: ArrayList<ResponseMessageList.Message>, chatViewModel: ChatViewModel) {
        this.messages = messages

        // A page of zero or one entries marks the user kicked. With an empty header, that same
        // page also opens the interview; a non-empty header always closes it.
        chatViewModel.isKicked.setValue(messages.size <= 1)
        if (chatViewModel.chatUiByRoomType.value.headerText.isNullOrEmpty()) {
            chatViewModel.isInterviewOpen.setValue(messages.size <= 1)
        } else {
            chatViewModel.isInterviewOpen.setValue(false)
        }
    }

    fun getFirstMessageIdx(): Int {
        // Also catches the read of messages before updateMessages has set it.
        return try {
            messages.firstOrNull {        // 첫번째 채팅 검색 1
                it.type == "message"
            }?.let {
                it.idx
            } ?: 0
        } catch (_: Throwable) {
            0
        }
    }
}
