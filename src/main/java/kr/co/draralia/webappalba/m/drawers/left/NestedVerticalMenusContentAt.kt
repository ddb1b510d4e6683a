package kr.co.draralia.webappalba.m.drawers.left

/**
 * Resolves the key of the item at the given index of the nested menu list.
 */
class NestedVerticalMenusContentAt(
    private val items: List<Any?>,
    private val content: (Int, Any?) -> Any
) {
    /**
     * Passes the index and its item; an index outside items throws IndexOutOfBoundsException.
     */
    fun contentAt(index: Int) =
        content(index, items[index])
}
