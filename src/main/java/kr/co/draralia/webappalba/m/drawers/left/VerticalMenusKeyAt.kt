package kr.co.draralia.webappalba.m.drawers.left

/**
 * Resolves the key of the item at the given index of the category list.
 */
class VerticalMenusKeyAt(
    private val items: List<Any?>,
    private val key: (Int, Any?) -> Any
) {
    /**
     * Passes the index and its item; an index outside items throws IndexOutOfBoundsException.
     */
    fun keyAt(index: Int) =
        key(index, items[index])
}
