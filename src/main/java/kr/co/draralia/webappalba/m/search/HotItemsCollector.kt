/*
 * Replaces the hot adapter's items with each received list of hot-search entries and redraws the
 * whole list, so an empty list clears it.
 */
package kr.co.draralia.webappalba.m.search

import kr.co.draralia.webappalba.m.response.ResponseHotSearch

class HotItemsCollector(private val adapter: SearchActivity.HotAdapter) {
    suspend operator fun invoke(list: ArrayList<ResponseHotSearch.Item>) {
        adapter.items.clear()
        adapter.items.addAll(list)
        adapter.notifyDataSetChanged()
    }
}
