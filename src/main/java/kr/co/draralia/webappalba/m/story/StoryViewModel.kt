/*
 * Keeps a separate search history for each menu and tracks whether the native or web view is
 * showing. setMenuCode selects the menu, and historyList follows it by reading that menu's stored
 * JSON list from PreferenceStorage and parsing it into strings. addHistory, removeHistory and
 * removeHistoryAll build a new list from historyList's current value and write it back with
 * saveList under the current menu code. The new list then arrives through historyList rather than
 * being set directly. None of them saves anything before setMenuCode has been called.
 */
package kr.co.draralia.webappalba.m.story

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.gson.reflect.TypeToken
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import kr.co.draralia.webappalba.m.di.whileViewSubscribed
import kr.co.draralia.webappalba.m.shared.PreferenceStorage
import kr.co.draralia.webappalba.m.tracker.AppTrackingUseCase
import kr.co.draralia.webappalba.m.utils.copyObject
import kr.co.draralia.webappalba.m.utils.fromJsonType
import kr.co.draralia.webappalba.m.utils.toJsonSafe

@HiltViewModel
class StoryViewModel @Inject constructor(
    appTrackingUseCase: AppTrackingUseCase,
    preferenceStorage: PreferenceStorage
) : ViewModel(), PreferenceStorage by preferenceStorage,
    AppTrackingUseCase by appTrackingUseCase {

    /**
     * This stays null until setMenuCode is called, and filterNotNull keeps historyList at its
     * empty initial value until then.
     */
    private val menuCodeFlow = MutableStateFlow<String?>(null)

    // 현재 보여지는 화면 상태 (0: Native, 1: WebView)
    private val mutableViewState: MutableStateFlow<ViewState> = MutableStateFlow(ViewState.NATIVE)
    val viewState = mutableViewState.asStateFlow()

    // menuCodeFlow가 바뀔 때마다 해당 메뉴의 검색 기록만 가져옴 (flatMapLatest 활용)
    val historyList = menuCodeFlow
        .filterNotNull()
        .flatMapLatest { menu ->
            // PreferenceStorage의 readList(menu)를 사용하여 고유한 검색 기록 복원
            val jsonString = preferenceStorage.readList(menu)
            // JSON 문자열을 ArrayList<String>으로 변환
            jsonString.map { json ->
                val type = object : TypeToken<ArrayList<String>>() {}.type
                (json.fromJsonType(type) as ArrayList<String>?) ?: arrayListOf()
            }
        }.stateIn(
            scope = viewModelScope,
            started = whileViewSubscribed,
            initialValue = arrayListOf<String>()
        )

    // 유틸 함수들을 활용한 addHistory 함수
    fun addHistory(query: String) {
        viewModelScope.launch {
            // curSearchHistory 현재 기록 읽어오기 및 복사본 생성 (Copy Oriented)
            val curSearchHistory: ArrayList<String> = historyList.value.copyObject() as ArrayList<String>
			// 중복 제거 (기존 기록 중 동일 키워드가 있다면 삭제)
			curSearchHistory.find { it == query }?.run {
                curSearchHistory.remove(this)
            }
			// For example, ten stored entries plus a new query make eleven, so removeAt(0) drops
			// the oldest entry at the front. A repeated query is removed first and then added
			// again at the end, so the count stays at ten.
			curSearchHistory.add(query)
			// 최대 10개 개수 제한
			if (curSearchHistory.size > 10) curSearchHistory.removeAt(0)
            // PreferenceStorage에 저장 (JSON 문자열 변환 후 저장)
            val currentKey = menuCodeFlow.value ?: return@launch 
            saveList(currentKey, curSearchHistory.toJsonSafe())
        }
    }

	fun removeHistory(query: String) {
		viewModelScope.launch {
			// Unlike addHistory, nothing is appended here and no size limit applies.
			val curSearchHistory: ArrayList<String> = historyList.value.copyObject() as ArrayList<String>
			curSearchHistory.find { it == query }?.run {
				curSearchHistory.remove(this)
			}
			val currentKey = menuCodeFlow.value ?: return@launch 
			saveList(currentKey, curSearchHistory.toJsonSafe())
		}
	}

    fun removeHistoryAll() {
        viewModelScope.launch {
            // This writes an empty JSON list under the current menu, which historyList then parses
            // into an empty list.
            val currentKey = menuCodeFlow.value ?: return@launch
            saveList(currentKey, arrayListOf<String>().toJsonSafe())
        }
    }

    fun setMenuCode(menuCode: String) {
        menuCodeFlow.value = menuCode
    }

    fun setViewState(state: ViewState) {
        mutableViewState.value = state
    }

    enum class ViewState { NATIVE, WEB }
}
