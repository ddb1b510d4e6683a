package kr.co.draralia.webappalba.m.map.albamap.mapchild

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import kr.co.draralia.webappalba.m.common.NonNullMutableLiveData
import kr.co.draralia.webappalba.m.net.HttpMapAndSettingParams
import kr.co.draralia.webappalba.m.response.ResponseMarkJobListDataLoader

/**
 * Holds the map screen's state as LiveData. The getters return the mutable objects themselves, so
 * any holder can write values. Flags start false and strings start empty.
 */
class MapViewModel : ViewModel(){
    private val markerInfo = NonNullMutableLiveData<MarkerInfo>(MarkerInfo())
    private val url = NonNullMutableLiveData<String>("")
    private val location = NonNullMutableLiveData<String>("")
    /**
     * pendingResult, searchResult and markerEvent start with no value. Observers of these get
     * nothing until something is set, unlike the fields above that are created with an initial
     * value.
     */
    private val pendingResult = MutableLiveData<Any?>()
    private val poiData = NonNullMutableLiveData<PoiData>(PoiData())
    private val loadingFlag = NonNullMutableLiveData<Boolean>(false)
    private val jobList = NonNullMutableLiveData<ResponseMarkJobListDataLoader.JobListData>(ResponseMarkJobListDataLoader.JobListData())
    private val visibleFlag = NonNullMutableLiveData<Boolean>(false)
    private val poiMessageVisible = NonNullMutableLiveData<Boolean>(false)
    private val moveFlag = NonNullMutableLiveData<Boolean>(false)
    private val searchFlag = NonNullMutableLiveData<Boolean>(false)
    private val searchResult = MutableLiveData<Any?>()
    private val listFlag = NonNullMutableLiveData<Boolean>(false)
    private val filterActive = NonNullMutableLiveData<Boolean>(false)
    private val popupFlag = NonNullMutableLiveData<Boolean>(false)
    private val refreshFlag = NonNullMutableLiveData<Boolean>(false)
    private val markerEvent = MutableLiveData<Any?>()
    private val zoomFlag = NonNullMutableLiveData<Boolean>(false)
    private val trackingFlag = NonNullMutableLiveData<Boolean>(false)
    private val keyword = NonNullMutableLiveData<String>("")
    private val reloadFlag = NonNullMutableLiveData<Boolean>(false)

    fun getPopupFlag(): NonNullMutableLiveData<Boolean> = popupFlag

    fun getTrackingFlag(): NonNullMutableLiveData<Boolean> = trackingFlag

    fun getMoveFlag(): NonNullMutableLiveData<Boolean> = moveFlag

    fun getMarkerInfo(): NonNullMutableLiveData<MarkerInfo> = markerInfo

    fun getLocation(): NonNullMutableLiveData<String> = location

    fun getMarkerEvent(): MutableLiveData<Any?> = markerEvent

    fun getLoadingFlag(): NonNullMutableLiveData<Boolean> = loadingFlag

    fun getFilterActive(): NonNullMutableLiveData<Boolean> = filterActive

    fun getListFlag(): NonNullMutableLiveData<Boolean> = listFlag

    fun getSearchFlag(): NonNullMutableLiveData<Boolean> = searchFlag

    fun getSearchResult(): MutableLiveData<Any?> = searchResult

    fun getZoomFlag(): NonNullMutableLiveData<Boolean> = zoomFlag

    fun getPoiData(): NonNullMutableLiveData<PoiData> = poiData

    fun getPoiMessageVisible(): NonNullMutableLiveData<Boolean> = poiMessageVisible

    fun getVisibleFlag(): NonNullMutableLiveData<Boolean> = visibleFlag

    fun getJobList(): NonNullMutableLiveData<ResponseMarkJobListDataLoader.JobListData> = jobList

    fun getKeyword(): NonNullMutableLiveData<String> = keyword

    fun getReloadFlag(): NonNullMutableLiveData<Boolean> = reloadFlag

    fun getUrl(): NonNullMutableLiveData<String> = url

    fun getPendingResult(): MutableLiveData<Any?> = pendingResult

    fun getRefreshFlag(): NonNullMutableLiveData<Boolean> = refreshFlag

    /**
     * Declared inner, so every MarkerInfo keeps a reference to its MapViewModel and can only be
     * created from an instance of it.
     */
    inner class MarkerInfo{
        private var count: Int = 0
        /**
         * "A" is the default label, and reset restores it.
         */
        private var label: String = "A"
        private var name: String = ""
        private var address: String = ""
        private var params: HttpMapAndSettingParams? = null
        private var subtitle: String = ""
        private var region: String = ""
        private var category: String = ""
        private var iconUrl: String = ""
        private var visible = true
        private var tag = ""

        fun getTag(): String = tag

        fun getSubtitle(): String = subtitle

        fun getRegion(): String = region

        fun getAddress(): String = address

        fun getName(): String = name

        fun getLabel(): String = label

        fun getCount(): Int = count

        fun getParams(): HttpMapAndSettingParams? = params

        fun getIconUrl(): String = iconUrl

        fun getCategory(): String = category

        /**
         * Restores every default except visible, which keeps its current value.
         */
        fun reset(){
            this.count = 0
            this.name = ""
            this.label = "A"
            this.address = ""
            this.params = null
            this.subtitle = ""
            this.region = ""
            this.category = ""
            this.iconUrl = ""
            this.tag = ""
        }

        fun isVisible(): Boolean {
            return visible
        }

        fun setTag(value: String) {
            this.tag = value
        }

        fun setSubtitle(value: String) {
            this.subtitle = value
        }

        fun setRegion(value: String) {
            this.region = value
        }

        fun setAddress(value: String) {
            this.address = value
        }

        fun setName(value: String) {
            this.name = value
        }

        fun setLabel(value: String) {
            this.label = value
        }

        fun setCount(value: Int) {
            this.count = value
        }

        fun setParams(value: HttpMapAndSettingParams?) {
            this.params = value
        }

        fun setIconUrl(value: String) {
            this.iconUrl = value
        }

        fun setCategory(value: String) {
            this.category = value
        }

        fun setVisible(value: Boolean) {
            this.visible = value
        }
    }

    /**
     * Not inner, so it can be created without a view model. type can be set but has no getter.
     */
    class PoiData{
        /**
         * Coordinates default to 0.0, so unset coordinates cannot be told apart from a real 0,0
         * position.
         */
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
