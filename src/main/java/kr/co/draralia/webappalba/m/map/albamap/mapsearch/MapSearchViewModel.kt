/*
 * Holds activity-scoped search state shared by the popup and keyword fragment, each value starting
 * non-null and empty.
 */
package kr.co.draralia.webappalba.m.map.albamap.mapsearch

import androidx.lifecycle.ViewModel
import kr.co.draralia.webappalba.m.common.NonNullMutableLiveData

class MapSearchViewModel: ViewModel() {
    val resultCount= NonNullMutableLiveData(0)
    val keyword= NonNullMutableLiveData("")
    val searchText= NonNullMutableLiveData("")
    val hasText= NonNullMutableLiveData(false)
}
