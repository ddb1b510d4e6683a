/*
 * Extension functions on ApplyChatActivity each collect one chatViewModel flow and route every
 * emitted response by its isState code: -1 is dropped, 1 goes to success, and other codes go to
 * fail. Each call suspends for as long as it keeps collecting, so running several at once needs
 * separate coroutines.
 */
package kr.co.draralia.webappalba.m.chat

import kotlinx.coroutines.flow.collectLatest
import kr.co.draralia.webappalba.m.response.ResponseChatBanWords
import kr.co.draralia.webappalba.m.response.ResponseChatRoomInfo
import kr.co.draralia.webappalba.m.response.ResponseCloseInterview
import kr.co.draralia.webappalba.m.response.ResponseMessageList
import kr.co.draralia.webappalba.m.response.ResponseSendMessage

// 채금단어
internal suspend fun ApplyChatActivity.collectBanWords() {
    // With collectLatest, a newer value cancels the handling of an older one that is still
    // running; return@collectLatest on -1 skips only that value, not the collection.
    chatViewModel.banWordsState.collectLatest { response: ResponseChatBanWords ->
        when (response.isState) {
            -1 -> return@collectLatest
            // There is no else branch here, so codes other than -1 and 1 are ignored instead of
            // reaching fail.
            1 -> success(response)
        }
    }
}

// 채팅방 정보 조회
internal suspend fun ApplyChatActivity.collectRoomInfo() {
    chatViewModel.chatRoomInfoState.collectLatest { response: ResponseChatRoomInfo ->
        when (response.isState) {
            -1 -> return@collectLatest
            1 -> success(response)
            else -> fail(response)
        }
    }
}

// 채팅 메시지 목록 조회
internal suspend fun ApplyChatActivity.collectMessageList() {
    chatViewModel.messageListState.collectLatest { response: ResponseMessageList ->
        when (response.isState) {
            -1 -> return@collectLatest
            1 -> success(response)
            else -> fail(response)
        }
    }
}

// 메시지 전송
internal suspend fun ApplyChatActivity.collectSendMessage() {
    chatViewModel.sendMessageState.collectLatest { response: ResponseSendMessage ->
        when (response.isState) {
            -1 -> return@collectLatest
            1 -> success(response)
            else -> fail(response)
        }
    }
}

// 면접 마감
internal suspend fun ApplyChatActivity.collectCloseInterview() {
    chatViewModel.closeInterviewState.collectLatest { response: ResponseCloseInterview ->
        when (response.isState) {
            -1 -> return@collectLatest
            1 -> success(response)
            else -> fail(response)
        }
    }
}
