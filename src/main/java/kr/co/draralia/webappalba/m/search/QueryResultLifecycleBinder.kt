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
    private var observing = false

    suspend operator fun invoke() {
        // observe returns at once, so the activity-scoped observer is added only on the first entry into state.
        activity.lifecycle.repeatOnLifecycle(state) {
            if (!observing) {
                observing = true
                QueryResultObserveBlock(searchActivity, adapter)()
            }
        }
    }
}
