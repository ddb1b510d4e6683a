/*
 * Returns null for every index within items. An index outside the list throws from the lookup.
 */
package kr.co.draralia.webappalba.m.drawers.biz

import kr.co.draralia.webappalba.m.response.ResponseRightDrawerList

private class BizHomeMenuTouch(
    private val items: List<ResponseRightDrawerList.Item>,
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        items[index]
        return null
    }
}
