/*
 * Holds route search input: the public page size (8 by default) and keyword, plus a private search
 * type that starts at Empty and a blank last query.
 */
package kr.co.draralia.webappalba.m.map.direction.viewmodel

import androidx.lifecycle.ViewModel

import kr.co.draralia.webappalba.m.common.NonNullMutableLiveData

class RouteSearchViewModel : ViewModel() {

  private val searchType = NonNullMutableLiveData(SearchType.Empty)

  // 요청갯수
  val pageSize = NonNullMutableLiveData(8)

  // 입력검색어
  val keyword = NonNullMutableLiveData("")

  private val lastQuery = NonNullMutableLiveData("")

  enum class SearchType {
    Empty, LastSearch, AutoSearch
  }
}
