package kr.co.draralia.webappalba.m.ai.agent

class ItemContentTypeAtIndex(
    private val contentTypeOf: (Any?) -> Any?,
    private val items: List<*>,
) : (Int) -> Any? {
    /**
     * Maps a list index to the content type contentTypeOf returns for that item.
     */
    override fun invoke(index: Int): Any? = contentTypeOf(items[index])
}
