/*
 * Adapts the view model's loadMoreMessages call into a no-argument function value.
 */
package kr.co.draralia.webappalba.m.ai.agent

private class LoadMoreMessagesAction(
    private val receiver: AiAgentViewModel,
) : Function0<Unit> {
    override fun invoke() {
        receiver.loadMoreMessages()
    }
}
