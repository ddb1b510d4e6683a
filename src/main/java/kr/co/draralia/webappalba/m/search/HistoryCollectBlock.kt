/*
 * Feeds the view model's recent-search flow to the history adapter; collectLatest drops an
 * unfinished update when a newer list arrives.
 */
package kr.co.draralia.webappalba.m.search

import kotlinx.coroutines.flow.collectLatest

class HistoryCollectBlock(private val activity: SearchActivity, private val adapter: SearchActivity.HistoryAdapter) {
    suspend operator fun invoke() {
        activity.searchViewModel.recentSearchesFlow.collectLatest(HistoryItemsCollector(adapter)::invoke)
    }
}
