/*
 * Holds the whole screen state of an AI agent chat as one immutable value, and its defaults
 * describe a room with no messages, tips or open panels before any data loads. Because it is a
 * data class, an update is made by copying with changed fields. hasUserMessage is computed from
 * chatMessages rather than stored, so it cannot disagree with the list.
 */
package kr.co.draralia.webappalba.m.ai.agent

import kr.co.draralia.webappalba.m.response.ResponseAiAgentRoomInfo
import kr.co.draralia.webappalba.m.response.ResponseAiAgentTipList

data class AiAgentUiState(
    val adid: String = "",
    val url: String = "",
    val listMenuCode: String = "JOBCHATBOT",

    val jobInfo: AiAgentMessage.Job? = null,


    val inputText: String = "",
    val isMenuVisible: Boolean = false,
    val isTopSheetVisible: Boolean = false,


    val roomIdx: String = "",
    val roomStatus: String = "",

    val tipList1: List<ResponseAiAgentTipList.Data.Tip> = emptyList(),
    val tipList2: List<ResponseAiAgentTipList.Data.Tip> = emptyList(),
    val tipList3: List<ResponseAiAgentTipList.Data.Tip> = emptyList(),
    val bottomTipList: List<ResponseAiAgentRoomInfo.Data.Tip> = emptyList(),


    val chatMessages: List<AiAgentMessage> = emptyList(),
    val lastMessageTimestamp: Long = 0L,
    val feedbackMessageId: String? = null,
    val isBottomTipListVisible: Boolean = false,
    val isShowExitChatDialog: Boolean = false,

    val isEnableSleep: Boolean = true,
    val isNotificationEnabled: Boolean = true,
    val isNotificationPermissionEnabled: Boolean = true,
    val isEnableRoom: Boolean = false,
    val isNeedUpdate: Boolean = false,
    val isOnline: Boolean = false,

    val isScraped: Boolean = false,
    val isScrapEnabled: Boolean = true,
    val isPrivateSign: Boolean = true,
    val isReplying: Boolean = false,
) {
    /**
     * True once any message reports SenderType.USER, and false for an empty list. It is recomputed
     * on every read and scans only until the first match.
     */
    val hasUserMessage: Boolean
        get() = chatMessages.any { it.getUserType() == SenderType.USER }
}
