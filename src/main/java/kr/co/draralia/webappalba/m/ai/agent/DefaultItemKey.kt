package kr.co.draralia.webappalba.m.ai.agent

// Default value for a list item: always null
object DefaultItemKey : (Any?) -> Any? {
    /**
     * The item is ignored, so every item gets the same null key.
     */
    override fun invoke(item: Any?): Any? = null
}
