/*
 * Wraps a key function of index and item as a function of index alone, by looking the item up in
 * items. An out-of-range index throws.
 */
package kr.co.draralia.webappalba.m.drawers.biz

import kr.co.draralia.webappalba.m.response.ResponseRightDrawerList

private class BizHomeMenuKey(
    private val key: (Int, ResponseRightDrawerList.Item) -> Any,
    private val items: List<ResponseRightDrawerList.Item>,
) : (Int) -> Any {
    override fun invoke(index: Int): Any {
        return key.invoke(index, items[index])
    }
}
