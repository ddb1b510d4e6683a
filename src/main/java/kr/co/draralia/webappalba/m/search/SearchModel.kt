/*
 * Holds the observable state of a search screen inside a ViewModel, so it survives configuration
 * changes: the typed query, editor focus, whether a search has run, and lists of input-word items,
 * history strings, hot-search items and recommend strings, plus update-date strings for the hot
 * and recommend lists.
 */
package kr.co.draralia.webappalba.m.search

import androidx.databinding.ObservableBoolean
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import kr.co.draralia.webappalba.m.response.ResponseHotSearch
import kr.co.draralia.webappalba.m.response.ResponseInputWord

class SearchModel : ViewModel() {

    val query: MutableLiveData<String> = MutableLiveData("")
    val isFocusOnEditor: MutableLiveData<Boolean> = MutableLiveData(true)
    /**
     * An ObservableBoolean rather than LiveData, so data binding can observe it without a
     * lifecycle owner; it starts false.
     */
    val isSearchedAtLeastOnce: ObservableBoolean = ObservableBoolean(false)
    /**
     * This is a plain field, so changing it notifies no observer.
     */
    var isInMultiWindowMode: Boolean = false

    /**
     * The LiveData is built on first access and holds null until a list is posted.
     */
    val queryList: MutableLiveData<ArrayList<ResponseInputWord.InputWordResult.Item>> by lazy {
        MutableLiveData<ArrayList<ResponseInputWord.InputWordResult.Item>>()
    }
    val historyList: MutableLiveData<ArrayList<String>> by lazy {
        MutableLiveData<ArrayList<String>>()
    }
    val hotList: MutableLiveData<ArrayList<ResponseHotSearch.Item>> by lazy {
        MutableLiveData<ArrayList<ResponseHotSearch.Item>>()
    }
    val recommendList: MutableLiveData<ArrayList<String>> by lazy {
        MutableLiveData<ArrayList<String>>()
    }

    val hotUpdateDate: MutableLiveData<String> by lazy { MutableLiveData("") }
    val recommendUpdateDate: MutableLiveData<String> by lazy { MutableLiveData("") }
}
