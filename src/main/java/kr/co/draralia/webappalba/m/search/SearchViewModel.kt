/*
 * Holds the search screen's state: the query text, visibility flags, recent searches, reordered
 * hot searches, auto-complete and recommended keywords, and the voice filter list. Remote data and
 * the stored history come from SearchDelegate, while the voice filter list is read back from
 * PreferenceStorage as JSON. init starts delegate.execute() and a collector for the stored ban
 * list, so fetchPattenVoiceFilter only has to save JSON for voiceFilterState to change. Recent
 * searches are edited in memory by add and remove and are written out only when saveRecentSearches
 * is called.
 */
package kr.co.draralia.webappalba.m.search

import androidx.databinding.ObservableBoolean
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import java.util.Date
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import kr.co.draralia.webappalba.m.common.NonNullMutableLiveData
import kr.co.draralia.webappalba.m.response.ResponseHotSearch
import kr.co.draralia.webappalba.m.response.ResponseInputWord
import kr.co.draralia.webappalba.m.response.ResponsePattenVoiceFilter
import kr.co.draralia.webappalba.m.shared.PreferenceStorage
import kr.co.draralia.webappalba.m.tracker.AppTrackingUseCase
import kr.co.draralia.webappalba.m.utils.DateUtils
import kr.co.draralia.webappalba.m.utils.fromJson
import kr.co.draralia.webappalba.m.utils.toJsonSafe

/**
 * 검색어, 최근 검색어, 인기 검색어, 음성 필터 상태를 관리하는 뷰모델.
 */
@HiltViewModel
class SearchViewModel @Inject constructor(
    appTrackingUseCase: AppTrackingUseCase,
    private val delegate: SearchDelegate,
    private val preferences: PreferenceStorage,
) : ViewModel(), AppTrackingUseCase by appTrackingUseCase {
    private val queryLiveData = MutableLiveData("")
    private val visibilityLiveData = MutableLiveData(true)
    private val visibleFlag = ObservableBoolean(false)
    /**
     * Built on the first read of autoCompleteLiveData, starting as an empty list.
     */
    private val autoCompleteLazy = lazy { createEmptyListLiveData() }

    private val voiceFilterState = MutableStateFlow<List<String>>(emptyList())
    val voiceFilterFlow: StateFlow<List<String>> = voiceFilterState.asStateFlow()

    /**
     * With one buffer slot, tryEmit can hold one message for a slow collector without suspending;
     * when that slot is full, tryEmit drops the message.
     */
    private val messageEvents = MutableSharedFlow<String>(extraBufferCapacity = 1)
    val messageFlow = messageEvents

    /** 검색어 안내 텍스트 */
    val hintLiveData = NonNullMutableLiveData<String>("검색어를 말해보세요")

    /**
     * Seeded once from delegate.historyList at construction; later changes come only from
     * addRecentSearch and removeRecentSearch.
     */
    private val recentSearchesState = MutableStateFlow<List<String>>(delegate.historyList)
    val recentSearchesFlow: StateFlow<List<String>> = recentSearchesState.asStateFlow()

    // 앞쪽 절반과 뒤쪽 절반을 번갈아 배치
    @Suppress("MagicNumber")
    val hotSearchFlow = delegate.hotSearch.map { search ->
        search.result.forEachIndexed { index, item -> item.index = index + 1 }
        // Items are first numbered 1-based in place. For 6 items, first = [1,2,3] and last =
        // [4,5,6], and the loop yields 1,4,2,5,3,6. For 5 items, first = [1,2] and last = [3,4,5],
        // giving 1,3,2,4, so item 5 is not placed.
        val list = arrayListOf<ResponseHotSearch.Item>()
        if (search.result.isNotEmpty()) {
            val first = search.result.subList(0, search.result.size / 2)
            val last = search.result.subList(search.result.size / 2, search.result.size)

            for (i in 0 until first.size) {
                list.add(first[i])
                list.add(last[i])
            }
        }
        list
    }.stateIn(viewModelScope, SharingStarted.Eagerly, arrayListOf())

    /**
     * When the response has no update value, today's date formatted as yyyy-MM-dd is shown
     * instead.
     */
    val updateTextFlow = delegate.hotSearch.map { search ->
        "업데이트 " + (search.update ?: DateUtils.formatDate("yyyy-MM-dd", Date()))
    }.stateIn(viewModelScope, SharingStarted.Eagerly, "")

    /** 추천 검색어 */
    private val recommendLazy = lazy { createEmptyLiveData() }

    /** 자동 완성된 단어 최신상태만 유지하기 위해 사용 */
    private var currentQuery = ""

    /**
     * Only stored and read through setKeepOpen and isKeepOpen; nothing else in this class acts on
     * it.
     */
    private var keepOpen = false

    /**
     * The two child coroutines run side by side, so collecting the ban list does not wait for
     * execute() to finish.
     */
    init {
        viewModelScope.launch {
            launch {
                delegate.execute()
            }

            launch {
                preferences.observeSearchInputBanList().collect {
                    // A stored string that fromJson cannot parse, or one with no list, leaves the
                    // filter as an empty list.
                    val response = it.fromJson(ResponsePattenVoiceFilter::class.java)
                    voiceFilterState.value = response?.list.orEmpty()
                }
            }
        }
    }

    private fun createEmptyListLiveData() =
        NonNullMutableLiveData<List<ResponseInputWord.InputWordResult.Item>>(arrayListOf())
    private fun createEmptyLiveData() = MutableLiveData<ArrayList<String>>()

    fun fetchAiVoiceFilter(voice: String) {
        viewModelScope.launch {
            // On a SUCCESS result the server message is emitted. On any other result or a failure,
            // the spoken text itself is emitted.
            delegate.fetchAiVoiceFilter(voice)
                .onSuccess {
                    when {
                        it.result == "SUCCESS" -> messageEvents.tryEmit(it.message)
                        else -> messageEvents.tryEmit(voice)
                    }
                }
                .onFailure {
                    messageEvents.tryEmit(voice)
                }
        }
    }

    fun fetchPattenVoiceFilter() {
        viewModelScope.launch {
            delegate.fetchPattenVoiceFilter()
                .onSuccess {
                    // The saved JSON comes back through observeSearchInputBanList in init, which updates
                    // voiceFilterState.
                    preferences.saveSearchInputBanList(it.originJson)
                }
        }
    }

    /** 추천 검색어 요청 */
    fun fetchRecommendList(func: () -> Unit) {
        viewModelScope.launch {
            var text = ""
            // Joins at most the first two recent searches; ["a","b","c"] becomes "a,b", and an
            // empty history sends "".
            recentSearchesFlow.value.forEachIndexed { index, data ->
                if (index < 2) { // 최대 2개까지 파라미터로 넘김
                    if (text.isNotEmpty()) {
                        text += ","
                    }
                    text += data
                }
            }

            delegate.fetchRecommendList(text)
                .onSuccess { response ->
                    val keywords = arrayListOf<String>()
                    // Drops repeated keywords while keeping the order of first occurrence.
                    response.list.forEach { item ->
                        if (!keywords.contains(item.keyword)) {
                            keywords.add(item.keyword)
                        }
                    }
                    getRecommendLiveData().value = keywords
                    // The callback runs only after a successful response has replaced the
                    // recommend list.
                    func()
                }
        }
    }

    /** 자동 검색어 */
    fun fetchSearchAutoComplete(query: String, fetch: Boolean = true, result: (Int) -> Unit = {}) {
        // Set before launching, so a response for an older query fails the check below and is
        // ignored; only the latest query's result reaches the LiveData.
        currentQuery = query

        viewModelScope.launch {
            // Without fetch the list is emptied and no request is sent.
            if (!fetch) {
                // Emptying without a request also reports a count of 0 to the caller.
                autoCompleteLiveData.value = ArrayList()
                result(0)
                return@launch
            }
            delegate.fetchAutoComplete(query)
                .onSuccess { response ->
                    if (currentQuery == query) {
                        // Only the first result group is used. Its items get the query with all
                        // whitespace removed ("hot dog" becomes "hotdog") and that group's rtype.
                        val list = if (response.result.isNotEmpty() && response.result[0].items.isNotEmpty()) {
                            response.query = response.query.replace("\\s+".toRegex(), "")
                            response.result[0].items.forEach {
                                it.query = response.query
                                it.rtype = response.result[0].rtype
                            }
                            response.result[0].items
                        } else {
                            ArrayList()
                        }

                        autoCompleteLiveData.value = list
                        result(list.size)
                    }
                }
        }
    }

    fun isKeepOpen() = keepOpen

    fun getRecommendLiveData() = recommendLazy.value

    val queryData: MutableLiveData<String>
        get() = queryLiveData

    val autoCompleteLiveData: NonNullMutableLiveData<List<ResponseInputWord.InputWordResult.Item>>
        get() = autoCompleteLazy.value

    val visibilityData: MutableLiveData<Boolean>
        get() = visibilityLiveData

    val visibleData: ObservableBoolean
        get() = visibleFlag

    /**
     * With the default empty query the whole history is cleared; otherwise only the first equal
     * entry is removed.
     */
    fun removeRecentSearch(query: String = "") {
        val list = arrayListOf<String>()

        if (query != "") {
            list.addAll(recentSearchesFlow.value)
            list.remove(query)
        }

        recentSearchesState.value = list
    }

    /**
     * Moves or inserts the query at the front without duplicates, then trims to 10 entries. A full
     * list of 10 plus a new query gives 11, and the oldest entry is dropped.
     */
    fun addRecentSearch(query: String) {
        val list = arrayListOf<String>()

        list.addAll(recentSearchesFlow.value)
        list.remove(query)
        list.add(0, query)

        if (list.size > 10) {
            list.remove(list.last())
        }

        recentSearchesState.value = list
    }

    fun setKeepOpen(boolean: Boolean) {
        this.keepOpen = boolean
    }

    /**
     * Serialises the current in-memory list and hands it to the delegate; nothing in this class
     * calls it on its own.
     */
    fun saveRecentSearches() = delegate.saveHistory(recentSearchesFlow.value.toJsonSafe())
}
