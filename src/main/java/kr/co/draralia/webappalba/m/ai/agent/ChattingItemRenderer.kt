/*
 * Renders one chat-list row inside a lazy list. It picks the bubble for the message's sender type,
 * then may add a date separator after it. Bot bubbles get the shared UI state and every action
 * callback passed in at construction. User and system rows get only the message text.
 */
package kr.co.draralia.webappalba.m.ai.agent

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import kr.co.draralia.webappalba.m.common.LinkPack

class ChattingItemRenderer(
    private val items: List<AiAgentMessage>,
    private val state: AiAgentUiState,
    private val onThumbUp: (String) -> Unit,
    private val onThumbDown: (String) -> Unit,
    private val onScrap: () -> Unit,
    private val onApply: () -> Unit,
    private val onSend: (String) -> Unit,
    private val onOutLink: (LinkPack) -> Unit,
    private val onLogEvent: (Map<String, String>) -> Unit
) {
    @Composable
    fun LazyItemScope.renderItem(index: Int) {
        val msg = items[index]
        // Sender types other than user, bot or system render nothing, but the date check below
        // still runs.
        when (msg.getUserType()) {
            SenderType.USER -> UserMessageBubble(msg.message)
            SenderType.BOT -> AgentMessageBubble(
                state,
                msg,
                onThumbUp,
                onThumbDown,
                onScrap,
                onApply,
                onSend,
                onOutLink,
                onLogEvent
            )

            SenderType.SYSTEM -> renderSystemMessage(msg.message)
            else -> Unit
        }

        // The neighbour comes from state.chatMessages, not items. For the last entry getOrNull
        // yields null, so the comparison is against null.
        val nextMsg = state.chatMessages.getOrNull(index + 1)
        // Keyed on both messages, so the date comparison is redone only when either one changes.
        val isDateChanged = remember(msg, nextMsg) {
            msg.getFormattedRegdt() != nextMsg?.getFormattedRegdt()
        }
        if (isDateChanged) renderDateSeparator(msg.getFormattedRegdt())
    }
}
