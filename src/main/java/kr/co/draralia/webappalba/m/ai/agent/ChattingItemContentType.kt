package kr.co.draralia.webappalba.m.ai.agent

class ChattingItemContentType(private val items: List<AiAgentMessage>) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        // index must be a valid index into items, or this lookup throws.
        val msg = items[index]
        return null
    }
}
