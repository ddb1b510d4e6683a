/*
 * Sits between callers and SearchRepository. execute publishes a successful hot-search result into
 * a StateFlow that starts as a default ResponseHotSearch. The other fetches return the
 * repository's Result unchanged. Search history is stored in preferences as a JSON string array,
 * parsed on every read of historyList and replaced whole by saveHistory.
 */
package kr.co.draralia.webappalba.m.search

import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kr.co.draralia.webappalba.m.response.ResponseHotSearch
import kr.co.draralia.webappalba.m.shared.PreferenceDelegate
import kr.co.draralia.webappalba.m.utils.fromJsonType

class SearchDelegate(
    private val searchRepository: SearchRepository,
    private val preferenceDelegate: PreferenceDelegate
) {

    private var mutableHotSearch: MutableStateFlow<ResponseHotSearch> = MutableStateFlow(ResponseHotSearch())
    val hotSearch: StateFlow<ResponseHotSearch> = mutableHotSearch.asStateFlow()

    suspend fun execute() {
        // A failed Result is dropped without touching the flow, so collectors keep the previous
        // value.
        searchRepository.fetchHotSearch().onSuccess { mutableHotSearch.value = it }
    }

    suspend fun fetchAiVoiceFilter(voice: String) = searchRepository.fetchAiVoiceFilter(voice)

    suspend fun fetchPattenVoiceFilter() = searchRepository.fetchPatternVoiceFilter()

    suspend fun fetchRecommendList(keywords: String) = searchRepository.fetchRecommendList(keywords)

    suspend fun fetchAutoComplete(query: String) = searchRepository.fetchAutoComplete(query)

    /**
     * An empty stored string is turned into null so it is never parsed. A null parse result also
     * falls back to a new empty list, so this never yields null.
     */
    val historyList: ArrayList<String>
        get() = (preferenceDelegate.getPreferences().searchHistory.ifEmpty { null })?.let { json ->
            json.fromJsonType(object : TypeToken<ArrayList<String>>() {}.type) as ArrayList<String>?
        } ?: arrayListOf()

    /**
     * Overwrites whatever was stored, so the caller must pass the complete serialized list.
     */
    fun saveHistory(json: String) {
        preferenceDelegate.getPreferences().searchHistory = json
    }
}
