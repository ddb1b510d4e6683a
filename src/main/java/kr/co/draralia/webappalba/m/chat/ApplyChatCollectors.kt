package kr.co.draralia.webappalba.m.chat

import kotlinx.coroutines.flow.collectLatest
import kr.co.draralia.webappalba.m.response.ResponseChatBanWords
import kr.co.draralia.webappalba.m.response.ResponseChatRoomInfo
import kr.co.draralia.webappalba.m.response.ResponseCloseInterview
import kr.co.draralia.webappalba.m.response.ResponseMessageList
import kr.co.draralia.webappalba.m.response.ResponseSendMessage

// 채금단어
internal suspend fun ApplyChatActivity.collectBanWords() {
    // collectLatest cancels a still-running handler when a newer response arrives, so only the
    // latest state is acted on. State -1 is skipped; here, unlike the other collectors, any state
    // besides 1 gets no failure handling.
    viewModel.banWords.collectLatest { response: ResponseChatBanWords ->
        when (response.isState()) {
            -1 -> return@collectLatest
            1 -> handleSuccess(response)
        }
    }
}

// 채팅방 정보 조회
internal suspend fun ApplyChatActivity.collectRoomInfo() {
    viewModel.roomInfo.collectLatest { response: ResponseChatRoomInfo ->
        when (response.isState()) {
            -1 -> return@collectLatest
            // Any state other than -1 and 1 goes to handleFailure; the message list, send and
            // close-interview collectors split states the same way.
            1 -> handleSuccess(response)
            else -> handleFailure(response)
        }
    }
}

// 채팅 메시지 목록 조회
internal suspend fun ApplyChatActivity.collectMessageList() {
    viewModel.messageList.collectLatest { response: ResponseMessageList ->
        when (response.isState()) {
            -1 -> return@collectLatest
            1 -> handleSuccess(response)
            else -> handleFailure(response)
        }
    }
}

// 메시지 전송
internal suspend fun ApplyChatActivity.collectSendMessage() {
    viewModel.sendMessage.collectLatest { response: ResponseSendMessage ->
        when (response.isState()) {
            -1 -> return@collectLatest
            1 -> handleSuccess(response)
            else -> handleFailure(response)
        }
    }
}

// 면접 마감
internal suspend fun ApplyChatActivity.collectCloseInterview() {
    viewModel.closeInterview.collectLatest { response: ResponseCloseInterview ->
        when (response.isState()) {
            -1 -> return@collectLatest
            1 -> handleSuccess(response)
            else -> handleFailure(response)
        }
    }
}
