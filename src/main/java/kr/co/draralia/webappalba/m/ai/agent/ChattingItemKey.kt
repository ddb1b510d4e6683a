package kr.co.draralia.webappalba.m.ai.agent

class ChattingItemKey(
    private val keyOf: (index: Int, msg: AiAgentMessage) -> Any,
    private val items: List<AiAgentMessage>
) : (Int) -> Any {
    /**
     * index must be a valid index into items, or the lookup throws.
     */
    override fun invoke(index: Int): Any = keyOf(index, items[index])
}
