/*
 * Forwards a message together with an agent string to the two-argument onSendMessage overload.
 */
package kr.co.draralia.webappalba.m.ai.agent

private class SendMessagePairAction(
    private val receiver: AiAgentViewModel,
) : Function2<String, String, Unit> {
    override fun invoke(message: String, agent: String) {
        receiver.onSendMessage(message, agent)
    }
}
