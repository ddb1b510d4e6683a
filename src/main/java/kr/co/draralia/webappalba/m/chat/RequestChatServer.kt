/*
 * Builds request parameters for a chat server call and passes them to ChatViewModel.fetch. The
 * service is picked by comparing serviceName with the fully qualified class names of HttpHandlers
 * types. Each branch copies the fields that service needs from the view model's current state
 * values. The extras map is read to choose lastIdx and is also passed unchanged to fetch.
 */
package kr.co.draralia.webappalba.m.chat

import android.app.Activity
import android.os.Bundle

import com.pelnono.android.library.core.utils.DLog

import kr.co.draralia.webappalba.m.net.HttpHandlers
import kr.co.draralia.webappalba.m.net.HttpParams

class RequestChatServer (private val activity: Activity) {

    fun requestChatService(serviceName: String, extras: Map<String, Any>, chatViewModel: ChatViewModel) {
        HttpParams.clear()
        val params = HttpParams.getInstance(activity, Bundle())
        DLog.d("TEST", "serviceName : $serviceName")
        if (serviceName == HttpHandlers.ChatCreateRoom::class.java.name) {
            params.adid = chatViewModel.createRoomParams.value.adid
            DLog.d("TEST", "ChatCreateRoom adid : ${params.adid}")
        } else if (serviceName == HttpHandlers.ChatRoomInfo::class.java.name ||
            serviceName == HttpHandlers.ChatSendMessage::class.java.name      ||
            serviceName == HttpHandlers.ChatMessageList::class.java.name   ) {
            if (serviceName == HttpHandlers.ChatMessageList::class.java.name) {
                // When the extra equals "MESSAGES_LIST", lastIdx is firstMessageIdx as text (for
                // example 120 gives "120"). A missing key or any other value gives "0".
                params.lastIdx = if (extras["GETMESSGES_LIST_TYPE"]=="MESSAGES_LIST") chatViewModel.firstMessageIdx.value.toString() else "0"
                DLog.d("TEST", "params.lastIdx : ${params.lastIdx}")
            } else if (serviceName == HttpHandlers.ChatSendMessage::class.java.name) {
                params.message = chatViewModel.chatInput.value // 전송ViewModel.입력받은채팅내용
                DLog.d("TEST", "params.message : ${params.message}")
            } else {
                DLog.d("TEST", "else")
            }
            // These two fields are set for all three services, after the per-service field.
            params.roomIdx = chatViewModel.roomIdx.value.toString()
            // roomType is sent as the header text of the current room UI state, not as a separate
            // type field.
            params.roomType = chatViewModel.chatUiByRoomType.value.headerText
            DLog.d("TEST", "params.roomType  : ${params.roomType}")
        } else if (serviceName == HttpHandlers.ChatCloseInterView::class.java.name ||
            serviceName == HttpHandlers.ChatExitRoom::class.java.name      ||
            serviceName == HttpHandlers.ChatJoinRoom::class.java.name   ) {
            // Closing an interview, leaving a room and joining a room need only the room index.
            params.roomIdx = chatViewModel.roomIdx.value.toString()
            DLog.d("TEST", "roomIdx : ${params.roomIdx}")
        } else if (serviceName == HttpHandlers.ChatBanUser::class.java.name) {
            // All three ban fields come from one BanUserParams value.
            params.roomIdx = chatViewModel.banUserParams.value.roomIdx
            params.target = chatViewModel.banUserParams.value.target
            params.banYn = chatViewModel.banUserParams.value.banYn
            DLog.d("TEST", "roomIdx : ${params.roomIdx} // target : ${params.target} // banYn : ${params.banYn}")
        }
        // fetch runs for every serviceName. A name that matched no branch is sent with none of the
        // chat fields set here.
        chatViewModel.fetch(serviceName, params, extras)
    }
}
