/*
 * Replaces the history adapter's items with each received list and redraws the whole list.
 */
package kr.co.draralia.webappalba.m.search

class HistoryItemsCollector(private val adapter: SearchActivity.HistoryAdapter) {
    suspend operator fun invoke(list: List<String>) {
        adapter.items.clear()
        adapter.items.addAll(list)
        adapter.notifyDataSetChanged()
    }
}
