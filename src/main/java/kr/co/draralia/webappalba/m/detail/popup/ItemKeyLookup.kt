/*
 * Turns an index into a key by passing items[index] to keyOf; an out-of-range index throws.
 */
package kr.co.draralia.webappalba.m.detail.popup

class ItemKeyLookup(private val keyOf: (Any?) -> Any?, private val items: List<Any?>) : (Int) -> Any? {
    override fun invoke(index: Int): Any? = this@ItemKeyLookup.keyOf(this@ItemKeyLookup.items[index])
}
