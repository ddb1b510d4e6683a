/*
 * Holds the state of a route screen: start and end places, the route response, job search results,
 * search text, paging, favorite and visibility flags, and current location. The class declares no
 * methods, so callers set and observe each field directly.
 */
package kr.co.draralia.webappalba.m.map.direction.viewmodel

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel

import com.naver.maps.geometry.LatLng

import kotlinx.coroutines.flow.MutableStateFlow

import kr.co.draralia.webappalba.m.common.NonNullMutableLiveData
import kr.co.draralia.webappalba.m.map.direction.model.PlaceData
import kr.co.draralia.webappalba.m.response.ResponseGoogleRoute
import kr.co.draralia.webappalba.m.response.ResponseMarkJobListDataLoader

/**
 * Every field is created with a non-null default, so readers get a value before the first write,
 * for example location at LatLng(0.0, 0.0).
 */
class RouteJobViewModel: ViewModel() {
    private val testInput = NonNullMutableLiveData("testtest")
    val searchText = NonNullMutableLiveData("")
    val inputText = NonNullMutableLiveData("")
    val loading = NonNullMutableLiveData(false)
    /** 출발지 */
    val startPlace = NonNullMutableLiveData(PlaceData())
    /** 도착지 */
    val endPlace = NonNullMutableLiveData(PlaceData())
    /** 경로 데이터 */
    val routeState = MutableStateFlow(ResponseGoogleRoute())
    /** 목록 페이지 카운트 */
    val pageCount = NonNullMutableLiveData(0)
    /** 즐겨찾기 */
    val favorite = NonNullMutableLiveData(false)
    /** 검색창 */
    val visible = NonNullMutableLiveData(false)
    /** 검색 결과 데이터 */
    val jobList = NonNullMutableLiveData(ResponseMarkJobListDataLoader.JobListData())
    /** 내 위치정보 사용 여부 */
    val enabled = NonNullMutableLiveData(false)
    /** 현재 위치정보 */
    val location = NonNullMutableLiveData(LatLng(0.0, 0.0))
    /** 출발지의 주소, 장소명, 상세 주소 */
    val departure = NonNullMutableLiveData(PlaceData())
    /** 도착지의 주소, 장소명, 상세 주소 */
    val destination = NonNullMutableLiveData(PlaceData())
    /** 버튼의 텍스트 */
    val title = mutableStateOf("설정")
    /**
     * This is Compose state, like title, so composables that read it recompose when it changes
     * without observing LiveData.
     */
    val query = mutableStateOf("")
}
