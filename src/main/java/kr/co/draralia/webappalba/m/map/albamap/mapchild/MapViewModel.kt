/*
 * Shared state for the map screen's child views, which observe its fields or write them back. In
 * this package, the POI message view watches poiMessageVisible and resets it to false. The title
 * layer reads url and location and writes filterActive. MarkerInfo groups the selected marker's
 * details and is reset by clear. PoiData is a plain holder for a point of interest.
 */
package kr.co.draralia.webappalba.m.map.albamap.mapchild

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.naver.maps.geometry.LatLng
import kr.co.draralia.webappalba.m.common.NonNullMutableLiveData
import kr.co.draralia.webappalba.m.net.HttpMapAndSettingParams
import kr.co.draralia.webappalba.m.response.ResponseMarkJobListDataLoader

/**
 * Holds the map screen's state as LiveData. The fields are the mutable objects themselves, so
 * any holder can write values. Flags start false and strings start empty.
 */
class MapViewModel : ViewModel(){
    val markerInfo = NonNullMutableLiveData<MarkerInfo>(MarkerInfo())
    val url = NonNullMutableLiveData<String>("")
    val location = NonNullMutableLiveData<String>("")
    /**
     * Unlike the non-null fields, this one and the other plain MutableLiveData fields hold null
     * until a value is posted.
     */
    val pendingResult = MutableLiveData<Pair<LatLng, Int>>()
    val poiData = NonNullMutableLiveData<PoiData>(PoiData())
    val loadingFlag = NonNullMutableLiveData<Boolean>(false)
    val jobList = NonNullMutableLiveData<ResponseMarkJobListDataLoader.JobListData>(ResponseMarkJobListDataLoader.JobListData())
    val visibleFlag = NonNullMutableLiveData<Boolean>(false)
    val poiMessageVisible = NonNullMutableLiveData<Boolean>(false)
    val moveFlag = NonNullMutableLiveData<Boolean>(false)
    val searchFlag = NonNullMutableLiveData<Boolean>(false)
    val searchResult = MutableLiveData<Pair<LatLng, Int>>()
    val listFlag = NonNullMutableLiveData<Boolean>(false)
    val filterActive = NonNullMutableLiveData<Boolean>(false)
    val popupFlag = NonNullMutableLiveData<Boolean>(false)
    val refreshFlag = NonNullMutableLiveData<Boolean>(false)
    /**
     * Typed as Any?, so observers must check what they receive.
     */
    val markerEvent = MutableLiveData<Any?>()
    val zoomFlag = NonNullMutableLiveData<Boolean>(false)
    val trackingFlag = NonNullMutableLiveData<Boolean>(false)
    val keyword = NonNullMutableLiveData<String>("")
    val reloadFlag = NonNullMutableLiveData<Boolean>(false)
    val detailVisible = NonNullMutableLiveData<Boolean>(false)
    val detailVisibleState = NonNullMutableLiveData<Boolean>(false)
    val locationRequest = NonNullMutableLiveData<Boolean>(false)
    val isFullMap = NonNullMutableLiveData<Boolean>(false)
    val isGridList = NonNullMutableLiveData<Boolean>(false)
    val poiLocation = MutableLiveData<LatLng>()
    val latLngResult = MutableLiveData<Pair<LatLng, Int>>()
    /** The posting the map list hands on (jobList); the marker layer pins its road view. */
    val jobAdData get() = jobList

    /**
     * As an inner class, MarkerInfo can only be created through a MapViewModel instance.
     * markerInfo is created that way at initialisation.
     */
    inner class MarkerInfo{
        var markerType: Int = 0
        /**
         * "A" is the default map kind, and clear restores it.
         */
        var mapkind: String = "A"
        var mapcode: String = ""
        var location: String = ""
        var params: HttpMapAndSettingParams? = null
        var laty: String = ""
        var lngx: String = ""
        var pinLngx: String = ""
        var pinLaty: String = ""
        var pinSelected = true
        var name = ""

        /**
         * Restores every default except pinSelected, which keeps its current value.
         */
        fun clear(){
            this.markerType = 0
            this.mapcode = ""
            this.mapkind = "A"
            this.location = ""
            this.params = null
            this.laty = ""
            this.lngx = ""
            this.pinLngx = ""
            this.pinLaty = ""
            this.name = ""
        }
    }

    /**
     * Fields default to zero or empty and are reached only through the accessors. type has a
     * setter but no getter, so outside code can write it but not read it back.
     */
    class PoiData{
        private var lat: Double = 0.0
        private var lng: Double = 0.0
        private var title: String = ""
        private var address: String = ""
        private var type = 0
        private var distance = 0.0
        private var description = ""

        fun getDescription(): String = description

        fun getLng(): Double = lng

        fun getLat(): Double = lat

        fun getTitle(): String = title

        fun getDistance(): Double = distance

        fun getAddress(): String = address

        fun setDescription(value: String) {
            description = value
        }

        fun setLng(value: Double) {
            lng = value
        }

        fun setLat(value: Double) {
            lat = value
        }

        fun setType(value: Int) {
            type = value
        }

        fun setTitle(value: String) {
            title = value
        }

        fun setDistance(value: Double) {
            distance = value
        }

        fun setAddress(value: String) {
            address = value
        }
    }
}
