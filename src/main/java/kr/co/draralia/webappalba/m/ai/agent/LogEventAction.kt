/*
 * Passes each parameter map on, unchanged, to the view model's trackCurrentPage.
 */
package kr.co.draralia.webappalba.m.ai.agent

private class LogEventAction(
    private val receiver: AiAgentViewModel,
) : Function1<Map<String, String>, Unit> {
    override fun invoke(parameters: Map<String, String>) {
        receiver.trackCurrentPage(parameters)
    }
}
