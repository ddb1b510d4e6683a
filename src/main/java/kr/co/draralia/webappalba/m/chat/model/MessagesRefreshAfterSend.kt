/*
 * Edits a message list in place so that, for one user's trailing run of messages, only the newest
 * keeps a repeated send time.
 */
package kr.co.draralia.webappalba.m.chat.model

import kr.co.draralia.webappalba.m.chat.ChatViewModel
import kr.co.draralia.webappalba.m.response.ResponseMessageList

class MessagesRefreshAfterSend : ChatGetMessagesControll {
    fun clearDuplicateSendTimes(
        messages: ArrayList<ResponseMessageList.Message>,
        chatViewModel: ChatViewModel) {
        try {
            var firstUser = ResponseMessageList.Message()
            var firstIndex = 0
            // If no entry has type "message", firstIndex stays 0 and the next loop does not run.
            for (i in messages.size-1 downTo 0) { // 끝에서 역순으로 채팅 검색 2
                if (messages[i].type == "message") {
                    firstUser = messages[i]
                    firstIndex = i
                    break
                }
            }
            var tempUserNo = firstUser.userNo
            val tempSendTime = firstUser.sendTime // 처음서부터 비교 기준 설정
            // Example: entries 0 to 2 by one user with times 10:01, 10:02, 10:02. Entry 1 is
            // blanked and entry 0 is kept.
            for (i in firstIndex-1 downTo 0) { // 기준 메시지 이전부터 역순으로 순회 3
                if (messages[i].type == "message") {
                    if (tempUserNo == messages[i].userNo) { // 이전 채팅의 유저인 경우
                        if (tempSendTime == messages[i].sendTime) {
                            messages[i].sendTime = ""
                            messages[i].sendDt = ""
                        }
                    } else
                        return
                    tempUserNo = messages[i].userNo     // 다음 비교를 위해 다시 설정
                }
            }
        } catch(_: Exception) {
        }
    }
}
