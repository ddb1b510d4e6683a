/*
 * Observes the autocomplete LiveData with a new QueryResultObserver bound to the search activity's
 * lifecycle, so updates stop once that activity is destroyed.
 */
package kr.co.draralia.webappalba.m.search

class QueryResultObserveBlock(private val activity: SearchActivity, private val adapter: SearchActivity.QueryResultAdapter) {
    operator fun invoke() {
        activity.searchViewModel.autoCompleteLiveData.observe(activity, QueryResultObserver(adapter))
    }
}
