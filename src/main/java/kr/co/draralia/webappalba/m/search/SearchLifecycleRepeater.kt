/*
 * Ties two coroutine collectors to the activity lifecycle so that both run only while it is at
 * least the given state. One collector reacts to event bus broadcasts, and the other reacts to
 * view model messages. A search-execution event becomes a query plus an ampersand-joined option
 * string that is passed to postSearch, while an update event only resyncs the edit text. A view
 * model message fills the edit text and starts a search tagged as voice. run must be called from a
 * coroutine and suspends until the lifecycle is destroyed.
 */
package kr.co.draralia.webappalba.m.search

import androidx.activity.ComponentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import kr.co.draralia.webappalba.m.eventbus.EventBus
import kr.co.draralia.webappalba.m.eventbus.EventBusData
import kr.co.draralia.webappalba.m.utils.fromJsonType

internal class SearchLifecycleRepeater(
    private val activity: ComponentActivity,
    private val state: Lifecycle.State,
    private val searchActivity: SearchActivity
) {
    suspend fun run() {
        // Both collectors are cancelled whenever the lifecycle falls below state and are
        // relaunched fresh when it climbs back.
        activity.lifecycle.repeatOnLifecycle(state) {
            launch {
                // collectLatest cancels the handling of an event when a newer one arrives, and the
                // ensureActive check stops that stale work before it touches the UI.
                EventBus.eventFlow.collectLatest {
                    when (it) {
                        is EventBusData -> {
                            currentCoroutineContext().ensureActive()
                            if (it.action == "kr.co.draralia.webappalba.m.SEARCH_WEB_QUERY") {
                                // A missing bundle or key yields an empty query, so postSearch is
                                // still called.
                                val wquery = it.pack?.getString("wquery")?:""
                                val stringBuilder = StringBuilder()
                                
                                // Join the non-empty option entries as key=value pairs separated by '&'
                                (it.pack?.getString("Optioncd"))?.let { str ->
                                    val type = object : TypeToken<HashMap<String, String>>(){}.type
                                    (str.fromJsonType(type) as HashMap<String, String>?)?.let { mutableSet ->
                                        mutableSet.forEach {
                                            item ->
                                            if(item.key.isNotEmpty() && item.value.isNotEmpty()) {
                                                if(stringBuilder.isNotEmpty())
                                                    stringBuilder.append("&")
                                                stringBuilder.append(item.key)
                                                stringBuilder.append("=")
                                                stringBuilder.append(item.value)
                                            }
                                        }
                                    }
                                }
                                
                                searchActivity.postSearch(
                                    wquery,
                                    stringBuilder.toString()
                                )
                            }else if (it.action == "kr.co.draralia.webappalba.m.SEARCH_UPDATE_QUERY") {
                                val wquery = it.pack?.getString("wquery")
                                // Null or empty queries are ignored, and identical text is not
                                // rewritten, which avoids resetting the cursor and retriggering
                                // text watchers.
                                if(wquery != null && wquery.isNotEmpty() && searchActivity.searchEditText.text.toString() != wquery)
                                    searchActivity.searchEditText.setText(wquery)
                            }
                        }
                    }
                }
            }

            launch {
                searchActivity.searchViewModel.messageFlow.collectLatest {
                    searchActivity.searchEditText.setText(it)
                    searchActivity.startSearch(it,
                        "voice"
                    )
                }
            }
        }
    }
}
