/*
 * Click handler that navigates to the toolbox link at index, passing the triple to LinkPack in the
 * order second, third, first, then closes search.
 */
package kr.co.draralia.webappalba.m.navigation

import kr.co.draralia.webappalba.m.common.LinkPack

class ItemClick(
    val model: AppBarViewModel,
    val items: ArrayList<Triple<String, String, String>>,
    val index: Int
) : () -> Unit {
    override fun invoke() {
        model.navigate(LinkPack(items[index].second, items[index].third, items[index].first))
        model.setSearchOpen(false)
    }
}
