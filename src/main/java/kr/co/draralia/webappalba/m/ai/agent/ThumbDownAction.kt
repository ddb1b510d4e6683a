/*
 * Passes the given message id to the view model's onThumbDownClicked handler.
 */
package kr.co.draralia.webappalba.m.ai.agent

private class ThumbDownAction(
    private val receiver: AiAgentViewModel,
) : Function1<String, Unit> {
    override fun invoke(messageId: String) {
        receiver.onThumbDownClicked(messageId)
    }
}
