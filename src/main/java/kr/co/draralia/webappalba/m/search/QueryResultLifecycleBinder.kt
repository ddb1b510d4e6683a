package kr.co.draralia.webappalba.m.search

import androidx.activity.ComponentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle

class QueryResultLifecycleBinder(
    private val activity: ComponentActivity,
    private val state: Lifecycle.State,
    private val searchActivity: SearchActivity,
    private val adapter: SearchActivity.QueryResultAdapter
) {
    suspend operator fun invoke() {
        // observe returns at once, and each re-entry into state runs it again with a new observer.
        activity.lifecycle.repeatOnLifecycle(state) {
            QueryResultObserveBlock(searchActivity, adapter)()
        }
    }
}
