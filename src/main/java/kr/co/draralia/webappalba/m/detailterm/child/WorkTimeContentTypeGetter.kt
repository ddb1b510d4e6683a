package kr.co.draralia.webappalba.m.detailterm.child

import kr.co.draralia.webappalba.m.picker.CodeContentValues

class WorkTimeContentTypeGetter(
    private val items: List<CodeContentValues>
) : (Int) -> Any?{
    // the item is read, but no content type is given
    override fun invoke(index: Int): Any? {
        // The read still fails at once on an index outside items.
        items[index]
        return null
    }
}
