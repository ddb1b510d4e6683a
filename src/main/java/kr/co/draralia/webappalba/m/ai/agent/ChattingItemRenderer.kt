package kr.co.draralia.webappalba.m.ai.agent

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import kr.co.draralia.webappalba.m.response.ResponseAiAgentRoomInfo

class ChattingItemRenderer(
    private val items: List<AiAgentMessage>,
    private val state: AiAgentUiState,
    private val onButtonClick: (ResponseAiAgentRoomInfo.Data.MessageOption?) -> Unit,
    private val onJobClick: (ResponseAiAgentRoomInfo.Data.AiJob?) -> Unit,
    private val onRetry: () -> Unit,
    private val onCopy: () -> Unit,
    private val onThumbUp: (AiAgentMessage?) -> Unit,
    private val onThumbDown: (AiAgentMessage?) -> Unit,
    private val onFeedback: (AiAgentMessage?) -> Unit
) {
    @Composable
    fun LazyItemScope.renderItem(index: Int) {
        val msg = items[index]
        // Sender types not listed here draw no bubble, but the date check below still runs for
        // them.
        when (msg.senderType) {
            SenderType.USER -> UserMessageBubble(msg.message)
            SenderType.BOT -> agentMessageBubble(
                state,
                msg,
                onButtonClick,
                onJobClick,
                onRetry,
                onCopy,
                onThumbUp,
                onThumbDown,
                onFeedback
            )

            SenderType.SYSTEM -> renderSystemMessage(msg.message)
            else -> Unit
        }

        // For the last message there is no next message, so the date is compared against null.
        val nextMsg = state.chatMessages.getOrNull(index + 1)
        // Keyed on both messages, so it is recomputed when either one changes. For example, with
        // dates A, A, B a separator follows the second A and follows B.
        val isDateChanged = remember(msg, nextMsg) {
            msg.formattedRegdt != nextMsg?.formattedRegdt
        }
        if (isDateChanged) renderDateSeparator(msg.formattedRegdt)
    }
}
