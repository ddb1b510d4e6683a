package kr.co.draralia.webappalba.m.ai.agent

/**
 * Every field has a default, so the no-argument constructor yields the initial state.
 */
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

    val tipList1: List<String> = emptyList(),
    val tipList2: List<String> = emptyList(),
    val tipList3: List<String> = emptyList(),
    val bottomTipList: List<String> = emptyList(),


    val chatMessages: List<AiAgentMessage> = emptyList(),
    val lastMessageTimestamp: Long = 0L,
    val feedbackMessageId: String? = null,
    val isBottomTipListVisible: Boolean = false,
    val showExitChatDialog: Boolean = false,

    val enableSleep: Boolean = true,
    val notificationEnabled: Boolean = true,
    val notificationPermissionEnabled: Boolean = true,
    val enableRoom: Boolean = false,
    val needUpdate: Boolean = false,
    val isOnline: Boolean = false,

    val isScraped: Boolean = false,
    val isScrapEnabled: Boolean = true,
    val isPrivateSign: Boolean = true,
    val isReplying: Boolean = false,
) {
    /**
     * Recomputed on every read by scanning all messages; false for an empty list, true once any
     * message comes from the user.
     */
    val hasUserMessage: Boolean
        get() = chatMessages.any { it.senderType == SenderType.USER }
}
