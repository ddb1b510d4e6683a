package kr.co.draralia.webappalba.m.drawers.left

/**
 * Content type of the item at the given index of the flexible menu grid.
 */
class FlexibleMenusContentTypeAt(private val items: List<Any?>) {
    // No content type is set, so every item reports none.
    fun contentTypeAt(index: Int): Any? {
        // The lookup still bounds-checks: an out-of-range index throws before null is returned.
        items[index]
        return null
    }
}
