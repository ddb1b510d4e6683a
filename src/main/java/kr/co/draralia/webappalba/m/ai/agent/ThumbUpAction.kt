/*
 * Passes the given message id to the view model's onThumbUpClicked handler.
 */
package kr.co.draralia.webappalba.m.ai.agent

private class ThumbUpAction(
    private val receiver: AiAgentViewModel,
) : Function1<String, Unit> {
    override fun invoke(messageId: String) {
        receiver.onThumbUpClicked(messageId)
    }
}
