package kr.co.draralia.webappalba.m.ai.agent

class ChattingItemKey(
    private val keyOf: (index: Int, msg: AiAgentMessage) -> Any,
    private val items: List<AiAgentMessage>
) : (Int) -> Any {
    /**
     * p1 must be a valid index into items, or the lookup throws.
     */
    override fun invoke(p1: Int): Any = keyOf(p1, items[p1])
}
