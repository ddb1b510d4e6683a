package kr.co.draralia.webappalba.m.ai.agent

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import kr.co.draralia.webappalba.m.response.ResponseAiAgentRoomInfo

/**
 * Each index given to content must be below tips.size. The send lambda is rebuilt only when model
 * or tip changes.
 */
class TipItemRenderer(
    private val tips: List<ResponseAiAgentRoomInfo.Data.Tip>,
    private val model: AiAgentViewModel,
) {
    // Renders the tip at the given list index with a click handler remembered per model and tip
    val content: @Composable LazyItemScope.(Int) -> Unit = { index ->
        val tip = tips[index]
        TipItem(
            tip.message,
            remember(model, tip) { { model.onSendMessage(tip.message) } },
        )
    }
}
