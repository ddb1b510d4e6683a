package kr.co.draralia.webappalba.m.ai.agent

class ItemKeyAtB(
    private val keyOf: (Any?) -> Any?,
    private val items: List<*>,
) : (Int) -> Any? {
    /**
     * Maps a list index to the key keyOf returns for that item.
     */
    override fun invoke(index: Int): Any? = keyOf(items[index])
}
