/*
 * Forwards each message string to the view model's single-argument onSendMessage overload.
 */
package kr.co.draralia.webappalba.m.ai.agent

private class SendMessageAction(
    private val receiver: AiAgentViewModel,
) : Function1<String, Unit> {
    override fun invoke(message: String) {
        receiver.onSendMessage(message)
    }
}
