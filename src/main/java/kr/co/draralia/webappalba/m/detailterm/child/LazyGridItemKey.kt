/*
 * Builds each key by passing the index and items[index] to keyFactory; an out-of-range index
 * throws.
 */
package kr.co.draralia.webappalba.m.detailterm.child

class LazyGridItemKey(
    private val keyFactory: (Int, Any?) -> Any,
    private val items: Array<Any?>,
) : (Int) -> Any {
    fun getKey(index: Int): Any {
        return keyFactory.invoke(index, items[index])
    }

    override fun invoke(index: Int): Any {
        return getKey(index)
    }
}
