package kr.co.draralia.webappalba.m.ai.agent

private class GreetingLogEventAction(
    private val receiver: AiAgentViewModel,
) : Function1<Map<String, String>, Unit> {
    /**
     * Behaves exactly like LogEventAction and forwards the map to GreetingScreen's onEvent.
     */
    override fun invoke(parameters: Map<String, String>) {
        receiver.trackCurrentPage(parameters)
    }
}
