package kr.co.draralia.webappalba.m.search

import android.text.Editable
import kotlinx.coroutines.delay

internal class SearchQueryDebounce(
    private val activity: SearchActivity,
    private val editable: Editable
) {
    suspend fun run() {
        // Wait before handing the typed text to the view model
        delay(500)
        activity.searchViewModel.fetchSearchAutoComplete(editable.toString())
    }
}
