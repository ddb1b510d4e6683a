/*
 * Sits between callers and SearchRepository. It passes autocomplete and recommendation queries
 * straight through, caches the latest hot-search result in a state flow, and reads and writes the
 * recent-search history, which preferences hold as one JSON array string. hotListInfo holds only
 * an empty ResponseHotSearch until execute() succeeds. A failed fetch keeps the previous value.
 */
package kr.co.draralia.webappalba.m.search

import com.google.gson.reflect.TypeToken

import javax.inject.Inject

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

import kr.co.draralia.webappalba.m.response.ResponseHotSearch
import kr.co.draralia.webappalba.m.shared.PreferenceDelegate
import kr.co.draralia.webappalba.m.utils.fromJson

class SearchUseCase @Inject constructor(
    private val searchRepository: SearchRepository,
    private val preferenceDelegate: PreferenceDelegate
) {
    private var _hotListInfo = MutableStateFlow(ResponseHotSearch())
    val hotListInfo: StateFlow<ResponseHotSearch> = _hotListInfo.asStateFlow()

    suspend fun <T> fetchAutoComplete(query: String): Result<T> =
        searchRepository.fetchAutoComplete(query)

    suspend fun <T> fetchRecommendList(keywords: String): Result<T> =
        searchRepository.fetchRecommendList(keywords)

    suspend fun execute() {
        val result = searchRepository.fetchHotList()
        if (result.isSuccess) {
            _hotListInfo.value = result.getOrThrow()
        }
    }

    /**
     * 최근 검색어는 key/value 로 저장되지 않고
     * json Array 문자열로 저장한다.
     */
    fun getHistoryList(): ArrayList<String> =
        preferenceDelegate.preference.searchHistory
            .takeIf { it.isNotEmpty() }?.let {
                // The anonymous TypeToken subclass keeps the generic ArrayList<String> type at
                // runtime, so the JSON parser can build a list of strings.
                val stringType = object : TypeToken<ArrayList<String>>() {}.type
                // A parse that returns null still yields an empty mutable list, just as an empty
                // stored string does.
                it.fromJson(stringType) ?: arrayListOf()
            } ?: arrayListOf()

    /**
     * Replaces the whole stored history with the given string, so callers must pass the full JSON
     * array and not a single term.
     */
    fun syncHistory(json: String) {
        preferenceDelegate.preference.searchHistory = json
    }
}
