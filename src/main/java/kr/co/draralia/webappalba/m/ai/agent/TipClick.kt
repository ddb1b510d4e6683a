/*
 * Zero-argument callback for a tip. It toggles the bottom tip list, sends the tip's message with
 * its agent, then logs the message.
 */
package kr.co.draralia.webappalba.m.ai.agent

import kr.co.draralia.webappalba.m.response.ResponseAiAgentRoomInfo

class TipClick(
    private val model: AiAgentViewModel,
    private val tip: ResponseAiAgentRoomInfo.Data.Tip
) : () -> Unit {

    fun onTipClick() {
        model.toggleBottomTipList()
        model.onSendMessage(tip.message, tip.agent)
        model.trackCurrentPage(
            mapOf(
                "category2" to "브릿지",
                "category3" to tip.message
            )
        )
    }

    override fun invoke() = onTipClick()
}
