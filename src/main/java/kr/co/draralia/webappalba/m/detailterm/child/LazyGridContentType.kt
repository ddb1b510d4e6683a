package kr.co.draralia.webappalba.m.detailterm.child

class LazyGridContentType(
    private val items: Array<Any?>
) : (Int) -> Any? {
    fun getContentType(index: Int): Any? {
        // the item is looked up, but every item gets the same null content type
        items[index]
        return null
    }

    /**
     * Every valid index gives null; an out-of-range index still throws at the items lookup.
     */
    override fun invoke(index: Int): Any? {
        return getContentType(index)
    }
}
