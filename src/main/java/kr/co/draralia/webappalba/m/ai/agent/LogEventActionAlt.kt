package kr.co.draralia.webappalba.m.ai.agent

private class LogEventActionAlt(
    private val receiver: AiAgentViewModel,
) : Function1<Map<String, String>, Unit> {
    /**
     * Behaves exactly like LogEventAction and forwards the map to onLogEvent.
     */
    override fun invoke(parameters: Map<String, String>) {
        receiver.trackCurrentPage(parameters)
    }
}
