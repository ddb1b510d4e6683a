package kr.co.draralia.webappalba.m.ai.agent

class ChattingItemContentType(private val items: List<AiAgentMessage>) : (Int) -> Any? {
    override fun invoke(p1: Int): Any? {
        // p1 must be a valid index into items, or this lookup throws.
        val msg = items[p1]
        return null
    }
}
