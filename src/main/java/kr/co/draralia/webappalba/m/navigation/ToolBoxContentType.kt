/*
 * Returns null as the grid content type for every item index.
 */
package kr.co.draralia.webappalba.m.navigation

class ToolBoxContentType(
    private val items: List<Any?>
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        val item = items[index]
        return null
    }

}
