/*
 * Holds the state of a detail search-condition screen as Compose observable lists and flags, and
 * loads counts and resume settings through DetailConditionUseCase inside viewModelScope. Each
 * fetch method launches a coroutine that writes into state only when the Result succeeds, so a
 * failed call leaves the previous value in place. resetDetailSet clears both the passed
 * DetailSetData and the view model's own selections, with searchType choosing which location list
 * is emptied. saveDetailSet records tracking, may flip the update flag, hands the data to
 * DetailSetManager and then calls finish. Sign-in members are forwarded to the injected
 * SignService.
 */
package kr.co.draralia.webappalba.m.detailterm

import android.content.Context
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.launch
import kr.co.draralia.webappalba.m.common.DetailSetManager
import kr.co.draralia.webappalba.m.net.HttpMapAndSettingParams
import kr.co.draralia.webappalba.m.picker.CodeContentValues
import kr.co.draralia.webappalba.m.picker.DetailSetData
import kr.co.draralia.webappalba.m.response.ResponseCustomSettingCount
import kr.co.draralia.webappalba.m.response.ResponseJobListDataLoader
import kr.co.draralia.webappalba.m.response.ResponseResumeSearch
import kr.co.draralia.webappalba.m.sign.SignService
import kr.co.draralia.webappalba.m.tracker.ExternalSolutionTracker

/**
 * SignService is implemented by delegation to signService, and several members are also overridden
 * explicitly to forward to that same instance, so both routes reach one object.
 */
@HiltViewModel
class DetailTermViewModel @Inject constructor(
    private val detailConditionUseCase: DetailConditionUseCase,
    @ApplicationContext private val context: Context,
    private val signService: SignService
) : ViewModel(), SignService by signService {

    var selectedRegionList = mutableStateListOf<CodeContentValues>()
    var locationList = mutableStateListOf<CodeContentValues>()
    var jobKindList = mutableStateListOf<CodeContentValues>()
    var workTimeList = mutableStateListOf<CodeContentValues>()
    /**
     * Only the property reference has a private setter; the MutableState it holds stays writable
     * through value, which is how resetDetailSet clears it.
     */
    var holidayPay = mutableStateOf(false)
        private set
    val selectedRecruitTypes = mutableStateListOf<CodeContentValues>()
    val subwayList = mutableStateListOf<CodeContentValues>()
    val tabIndex = mutableIntStateOf(0)
    /**
     * These labels are only the initial values; resetDetailSet sets both to empty strings, not
     * back to these labels.
     */
    var startTime = mutableStateOf("시작시간")
        private set
    var endTime = mutableStateOf("종료시간")
        private set
    val recruitTypeSelNew = mutableStateListOf<CodeContentValues>()
    var safeContract = mutableStateOf(false)
        private set
    var selWeekDayContain = mutableStateOf(false)
        private set
    /**
     * Read and written only through the includeKeyword and excludeKeyword properties, whose
     * setters enforce the length limit.
     */
    private val includeKeywordState = mutableStateOf("")
    private val excludeKeywordState = mutableStateOf("")
    var expanded = mutableStateOf(false)
        private set
    var jobListCount = mutableIntStateOf(0)
        private set
    var matchAlbaCount = mutableIntStateOf(0)
        private set
    var customSetLoaded = mutableStateOf(false)
        private set

    var selectedArea by mutableStateOf("")
    var selectedLocation by mutableStateOf("")
    var searchType by mutableStateOf("")
    /**
     * Starts as a default-constructed ResponseResumeSearch and is replaced only when
     * fetchResumeSearchInfo succeeds.
     */
    private val resumeSearch = mutableStateOf(ResponseResumeSearch())

    private fun storeExcludeKeyword(newText: String) {
        excludeKeywordState.value = newText
    }

    private fun storeIncludeKeyword(newText: String) {
        includeKeywordState.value = newText
    }

    private fun readExcludeKeyword(): String = excludeKeywordState.value

    private fun readIncludeKeyword(): String = includeKeywordState.value

    fun setResumeSearch(newResumeSearch: ResponseResumeSearch) {
        resumeSearch.value = newResumeSearch
    }

    fun getResumeSearch(): ResponseResumeSearch = resumeSearch.value

    override val isLoggedIn: Boolean get() = signService.isLoggedIn

    fun fetchCustomMatchSet(params: HttpMapAndSettingParams) {
        viewModelScope.launch {
            val result = detailConditionUseCase.matchAlbaSetProc(params)
            if (result.isSuccess) {
                // Nothing here sets this flag back to false, so after one success it stays true
                // for the life of the view model.
                customSetLoaded.value = true
            }
        }
    }

    fun fetchJobListData(service: String, params: HttpMapAndSettingParams) {
        viewModelScope.launch {
            val result = detailConditionUseCase.getJobListDataLoader(service, params)
            if (result.isSuccess) {
                // getOrThrow cannot throw at this point because isSuccess was checked just before.
                jobListCount.intValue = (result.getOrThrow() as ResponseJobListDataLoader).count
            }
        }
    }

    fun fetchMatchAlbaCount() {
        viewModelScope.launch {
            val result = detailConditionUseCase.getMatchAlbaCount()
            if (result.isSuccess) {
                matchAlbaCount.intValue = (result.getOrThrow() as ResponseCustomSettingCount).customsettingcount
            }
        }
    }

    fun fetchResumeSearchInfo() {
        viewModelScope.launch {
            // Resume settings are requested only when the sign state is "P"; in any other state
            // the coroutine returns and resumeSearch keeps its value.
            if (signStateFlow.value != "P") return@launch

            val result = detailConditionUseCase.getResumeSettings()
            if (result.isSuccess) {
                setResumeSearch(result.getOrThrow() as ResponseResumeSearch)
            }
        }
    }


    override suspend fun fetchBrandList() = signService.fetchBrandList()

    override suspend fun fetchChatListInfo() = signService.fetchChatListInfo()

    override val signStateFlow get() = signService.signStateFlow

    override fun isSignInRequired() = signService.isSignInRequired()

    override val signedInfoFlow get() = signService.signedInfoFlow

    fun resetDetailSet(detailSetData: DetailSetData) {
        // searchType chooses which location list is emptied: "SUBWAY" clears subwayList, "UNIV"
        // clears universityList, and any other value, including the initial empty string, clears
        // areaList.
        when (searchType) {
            "SUBWAY" -> {
                detailSetData.subwayList = ArrayList()
            }

            "UNIV" -> {
                detailSetData.universityList = ArrayList()
            }

            else -> {
                detailSetData.areaList = ArrayList()
            }
        }

        detailSetData.jobList = ArrayList()
        detailSetData.workTime = ArrayList()
        detailSetData.workTerm = ArrayList()
        detailSetData.workWeek = ArrayList()
        detailSetData.workWeekDays = ArrayList()
        detailSetData.recruitTypeTerm = ArrayList()
        detailSetData.holiDayPay = false
        detailSetData.safeContract = false
        detailSetData.includeKeyword = ""
        detailSetData.excludeKeyword = ""
        detailSetData.selWeekDayContain = false
        detailSetData.oneDepthJobkind = ArrayList()
        detailSetData.gender = ArrayList()
        detailSetData.age = ArrayList()
        // The pair is mutated in place rather than replaced, so any other holder of the same
        // timeSelect object sees the emptied values.
        detailSetData.timeSelect.first = ""
        detailSetData.timeSelect.second = ""

        // The view model's own selection state is cleared to match the emptied DetailSetData.
        selectedRegionList.clear()
        locationList.clear()
        jobKindList.clear()
        workTimeList.clear()
        holidayPay.value = false
        selectedRecruitTypes.clear()
        recruitTypeSelNew.clear()
        safeContract.value = false
        selWeekDayContain.value = false

        // These go through the property setters; an empty string has length 0, so it passes the
        // 80-character check and is always stored.
        includeKeyword = ""
        excludeKeyword = ""

        subwayList.clear()
        startTime.value = ""
        endTime.value = ""
    }

    var excludeKeyword: String
        get() = readExcludeKeyword()
        set(newText) {
            // Text longer than 80 characters is dropped entirely and the previous value is kept,
            // so an 81-character entry leaves the keyword unchanged.
            if (newText.length <= 80) {
                storeExcludeKeyword(newText)
            }
        }

    var includeKeyword: String
        get() = readIncludeKeyword()
        set(newText) {
            if (newText.length <= 80) {
                storeIncludeKeyword(newText)
            }
        }

    fun toggleExpanded() {
        expanded.value = !expanded.value
    }

    fun saveDetailSet(detailSetData: DetailSetData, finish: () -> Unit) {
        // Tracking receives the data before isUpdate is toggled and before DetailSetManager
        // refreshes it.
        ExternalSolutionTracker.trackFirstItemOptIn(context, detailSetData, "JOBKIND")
        ExternalSolutionTracker.trackFirstItemOptIn(context, detailSetData, "LOCAL")

        // Only in "SEARCH" mode is isUpdate inverted on each save, so saving twice returns it to
        // its starting value.
        if ((searchType == "SEARCH")) {
            detailSetData.isUpdate = !detailSetData.isUpdate
        }

        DetailSetManager.getInstance(context).refreshJobKinds(detailSetData)

        // finish runs synchronously after the refresh call returns, on the caller's thread.
        finish()
    }


    override fun clearSignInfo() {
        signService.clearSignInfo()
    }



    override fun refreshSignInfo() {
        signService.refreshSignInfo()
    }
}
