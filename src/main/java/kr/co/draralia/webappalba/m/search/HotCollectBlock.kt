/*
 * Feeds the view model's hot-search flow to the hot adapter, dropping an unfinished update when a
 * newer list arrives.
 */
package kr.co.draralia.webappalba.m.search

import kotlinx.coroutines.flow.collectLatest

class HotCollectBlock(private val activity: SearchActivity, private val adapter: SearchActivity.HotAdapter) {
    suspend operator fun invoke() {
        activity.searchViewModel.hotSearchFlow.collectLatest(HotItemsCollector(adapter)::invoke)
    }
}
