/*
 * Runs history collection only while the given activity's lifecycle is at least the given state;
 * repeatOnLifecycle cancels collection below it and starts a fresh collector on each re-entry.
 */
package kr.co.draralia.webappalba.m.search

import androidx.activity.ComponentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle

class HistoryLifecycleBinder(
    private val activity: ComponentActivity,
    private val state: Lifecycle.State,
    private val searchActivity: SearchActivity,
    private val adapter: SearchActivity.HistoryAdapter
) {
    suspend operator fun invoke() {
        activity.lifecycle.repeatOnLifecycle(state) {
            HistoryCollectBlock(searchActivity, adapter)()
        }
    }
}
