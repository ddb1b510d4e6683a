package kr.co.draralia.webappalba.m.detailterm

import android.content.Context
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.launch
import kr.co.draralia.webappalba.m.common.DetailSetManager
import kr.co.draralia.webappalba.m.net.HttpMapAndSettingParams
import kr.co.draralia.webappalba.m.picker.DetailSetData
import kr.co.draralia.webappalba.m.response.ResponseResumeSearch
import kr.co.draralia.webappalba.m.sign.SignService
import kr.co.draralia.webappalba.m.tracker.ExternalSolutionTracker

/**
 * Holds the Compose state of the detail-condition screen and forwards SignService calls to the
 * injected instance. Coroutines run in viewModelScope and are cancelled when the ViewModel is
 * cleared.
 */
@HiltViewModel
class DetailTermViewModel @Inject constructor(
    private val detailConditionUseCase: DetailConditionUseCase,
    @ApplicationContext private val context: Context,
    private val signService: SignService
) : ViewModel(), SignService by signService {

    var areaList = mutableStateListOf<Any>()
    var locationList = mutableStateListOf<Any>()
    var jobKindList = mutableStateListOf<Any>()
    var workTimeList = mutableStateListOf<Any>()
    var holidayPay = mutableStateOf(false)
        private set
    val recruitTypeList = mutableStateListOf<Any>()
    val subwayList = mutableStateListOf<Any>()
    val tabIndex = mutableIntStateOf(0)
    var startTime = mutableStateOf("시작시간")
        private set
    var endTime = mutableStateOf("종료시간")
        private set
    val selectedDays = mutableStateListOf<Any>()
    var safeContract = mutableStateOf(false)
        private set
    var selWeekDayContain = mutableStateOf(false)
        private set
    private val includeKeyword = mutableStateOf("")
    private val excludeKeyword = mutableStateOf("")
    var expanded = mutableStateOf(false)
        private set
    var jobListCount = mutableIntStateOf(0)
        private set
    var matchAlbaCount = mutableIntStateOf(0)
        private set
    var customSetLoaded = mutableStateOf(false)
        private set

    private val selectedArea = mutableStateOf("")
    private val selectedLocation = mutableStateOf("")
    private val searchType = mutableStateOf("")
    private val resumeSearch = mutableStateOf(ResponseResumeSearch())

    private fun storeExcludeKeyword(newText: String) {
        excludeKeyword.value = newText
    }

    private fun storeIncludeKeyword(newText: String) {
        includeKeyword.value = newText
    }

    private fun readExcludeKeyword(): String = excludeKeyword.value

    private fun readIncludeKeyword(): String = includeKeyword.value

    fun setResumeSearch(newResumeSearch: ResponseResumeSearch) {
        resumeSearch.value = newResumeSearch
    }

    fun getResumeSearch(): ResponseResumeSearch = resumeSearch.value

    override fun isLoggedIn(): Boolean = signService.isLoggedIn()

    fun fetchCustomMatchSet(params: HttpMapAndSettingParams) {
        viewModelScope.launch {
            val result = detailConditionUseCase.matchAlbaSetProc(params)
            // A failed call leaves customSetLoaded unchanged. It is never set back to false here.
            if (result.isSuccess) {
                customSetLoaded.value = true
            }
        }
    }

    fun fetchJobListData(service: String, params: HttpMapAndSettingParams) {
        viewModelScope.launch {
            val result = detailConditionUseCase.getJobList(service, params)
            if (result.isSuccess) {
                // getOrThrow cannot throw after the isSuccess check. On failure the last count is
                // kept.
                jobListCount.intValue = result.getOrThrow().count
            }
        }
    }

    fun fetchMatchAlbaCount() {
        viewModelScope.launch {
            val result = detailConditionUseCase.getMatchAlbaCount()
            if (result.isSuccess) {
                // On failure the previous count is kept, so it can be stale rather than zero.
                matchAlbaCount.intValue = result.getOrThrow().customsettingcount
            }
        }
    }

    fun fetchResumeSearchInfo() {
        viewModelScope.launch {
            // Only sign state "P" loads resume settings. Any other state returns without a
            // request, and resumeSearch keeps its previous value.
            if (getSignStateFlow().value != "P") return@launch

            val result = detailConditionUseCase.getResumeSettings()
            if (result.isSuccess) {
                setResumeSearch(result.getOrThrow())
            }
        }
    }

    fun getExcludeKeyword(): String = readExcludeKeyword()

    fun getIncludeKeyword(): String = readIncludeKeyword()

    fun getSelectedLocation(): String = selectedLocation.value

    fun getSearchType(): String = searchType.value

    fun getSelectedArea(): String = selectedArea.value

    override suspend fun fetchBrandList() = signService.fetchBrandList()

    override suspend fun fetchChatListInfo() = signService.fetchChatListInfo()

    override fun getSignStateFlow() = signService.getSignStateFlow()

    override fun isSignInRequired() = signService.isSignInRequired()

    override fun getSignedInfoFlow() = signService.getSignedInfoFlow()

    fun resetDetailSet(detailSetData: DetailSetData) {
        // Only the location list matching the search type is cleared, so the other lists in
        // detailSetData survive. Any type other than "SUBWAY" or "UNIV", including the empty
        // default, clears areaList.
        when (getSearchType()) {
            "SUBWAY" -> {
                detailSetData.subwayList = ArrayList<String>()
            }

            "UNIV" -> {
                detailSetData.universityList = ArrayList<String>()
            }

            else -> {
                detailSetData.areaList = ArrayList<String>()
            }
        }

        detailSetData.jobList = ArrayList<String>()
        detailSetData.workTime = ArrayList<String>()
        detailSetData.workTerm = ArrayList<String>()
        detailSetData.workWeek = ArrayList<String>()
        detailSetData.workWeekDays = ArrayList<String>()
        detailSetData.recruitTypeTerm = ArrayList<String>()
        detailSetData.holiDayPay = false
        detailSetData.safeContract = false
        detailSetData.includeKeyword = ""
        detailSetData.excludeKeyword = ""
        detailSetData.selWeekDayContain = false
        detailSetData.oneDepthJobkind = ArrayList<String>()
        detailSetData.gender = ArrayList<String>()
        detailSetData.age = ArrayList<String>()
        detailSetData.timeSelect.setStartTime("")
        detailSetData.timeSelect.setEndTime("")

        areaList.clear()
        locationList.clear()
        jobKindList.clear()
        workTimeList.clear()
        holidayPay.value = false
        recruitTypeList.clear()
        selectedDays.clear()
        safeContract.value = false
        selWeekDayContain.value = false

        // An empty string always passes the 80-character limit, so both keywords are cleared.
        setIncludeKeyword("")
        setExcludeKeyword("")

        subwayList.clear()
        // The times become empty strings, not the label texts they start with.
        startTime.value = ""
        endTime.value = ""
    }

    fun setExcludeKeyword(newText: String) {
        // Text longer than 80 characters is dropped whole, not truncated, and the previous keyword
        // stays. Length counts UTF-16 units.
        if (newText.length <= 80) {
            storeExcludeKeyword(newText)
        }
    }

    fun setIncludeKeyword(newText: String) {
        if (newText.length <= 80) {
            storeIncludeKeyword(newText)
        }
    }

    fun toggleExpanded() {
        expanded.value = !expanded.value
    }

    fun saveDetailSet(detailSetData: DetailSetData, finish: () -> Unit) {
        // Both tracker calls see detailSetData before the isUpdate flip and before
        // refreshJobKinds.
        ExternalSolutionTracker.trackFirstItemOptIn(context, detailSetData, "JOBKIND")
        ExternalSolutionTracker.trackFirstItemOptIn(context, detailSetData, "LOCAL")

        // isUpdate is flipped, not set, so two saves in "SEARCH" mode bring it back to its
        // starting value.
        if ((getSearchType() == "SEARCH")) {
            detailSetData.isUpdate = !detailSetData.isUpdate
        }

        DetailSetManager.getInstance(context).refreshJobKinds(detailSetData)

        // finish runs synchronously on every path, right after the manager refresh.
        finish()
    }

    fun setSelectedLocation(newSelectedLocation: String) {
        selectedLocation.value = newSelectedLocation
    }

    override fun clearSignInfo() {
        signService.clearSignInfo()
    }

    fun setSearchType(newSearchType: String) {
        searchType.value = newSearchType
    }

    fun setSelectedArea(newSelectedArea: String) {
        selectedArea.value = newSelectedArea
    }

    override fun refreshSignInfo() {
        signService.refreshSignInfo()
    }
}
