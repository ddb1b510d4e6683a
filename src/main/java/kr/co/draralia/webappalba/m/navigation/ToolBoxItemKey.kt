/*
 * Key lambda for the toolbox grid: looks up items[index] and returns keyOf(index, item).
 */
package kr.co.draralia.webappalba.m.navigation

class ToolBoxItemKey(private val keyOf: (index: Int, Any?) -> Any, private val items: List<Any?>) : (Int) -> Any {
    override fun invoke(index: Int): Any {
        val item = items[index]
        return keyOf(index, item)
    }
}
