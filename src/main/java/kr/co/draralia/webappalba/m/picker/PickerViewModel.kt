/*
 * Holds the state of a picker screen whose text and layout depend on a type key such as "LOCAL" or
 * "SUBWAY" and on a mode ordinal. Lookup tables give the titles, hints, empty-state messages and
 * heights for each type, and selectedTypeLiveData holds the type key used to read them. Selection,
 * search, paging and layout state sit in live data, data binding observables and a state flow.
 * One-shot open events go through a conflated channel that is exposed as a flow. detailSetData
 * must be assigned before the bar-check methods run for the two job kind types.
 */
package kr.co.draralia.webappalba.m.picker

import android.view.View
import android.widget.SeekBar
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import androidx.lifecycle.ViewModel
import com.google.gson.annotations.SerializedName
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kr.co.draralia.webappalba.m.common.NonNullMutableLiveData
import kr.co.draralia.webappalba.m.response.ResponseCodeAutoComplete
import kr.co.draralia.webappalba.m.shared.PreferenceDelegate
import kr.co.draralia.webappalba.m.sign.SignService
import kr.co.draralia.webappalba.m.utils.offerSafely

/**
 * Hilt injects both services, and the class delegates SignService and PreferenceDelegate to them,
 * so their members can be called directly on the view model.
 */
@HiltViewModel
class PickerViewModel @Inject constructor(
    signService: SignService,
    preferenceDelegate: PreferenceDelegate,
) : ViewModel(), SignService by signService, PreferenceDelegate by preferenceDelegate {

    /**
     * These ordinals are the inner keys of the per-mode tables below. Property initializers run
     * top to bottom, so they must stay declared above those maps, or the maps would be keyed with
     * 0.
     */
    val selectMode = AbsPickerActivity.Mode.SELECT.ordinal
    val searchedMode = AbsPickerActivity.Mode.SEARCHED.ordinal
    val searchingMode = AbsPickerActivity.Mode.SEARCHING.ordinal

    /**
     * The lookup has two levels, type key then mode ordinal. For example, "JOBKIND" with
     * searchingMode gives 직종검색. A type that is not listed returns null from get.
     */
    val titleByType = hashMapOf(
        "LOCAL" to hashMapOf(
            selectMode to "지역•동네설정",
            searchedMode to "지역•동네검색",
            searchingMode to "지역•동네검색",
        ),
        "STORYLOCAL" to hashMapOf(
            selectMode to "지역•동네설정",
            searchedMode to "지역•동네검색",
            searchingMode to "지역•동네검색",
        ),
        "JOBKIND" to hashMapOf(
            selectMode to "직종설정",
            searchedMode to "직종검색",
            searchingMode to "직종검색",
        ),
        "STORYJOBKIND" to hashMapOf(
            selectMode to "직종설정",
            searchedMode to "직종검색",
            searchingMode to "직종검색",
        ),
        "JOBKIND_BIZ" to hashMapOf(
            selectMode to "업직종설정",
            searchedMode to "업직종검색",
            searchingMode to "업직종검색",
        ),
        "UNIV" to hashMapOf(
            selectMode to "대학가설정",
            searchedMode to "대학가검색",
            searchingMode to "대학가검색",
        ),
        "SUBWAY" to hashMapOf(
            selectMode to "지하철설정",
            searchedMode to "지하철검색",
            searchingMode to "지하철검색",
        ),
    )

    /**
     * Only the two STORY types have a notice; every other type looks up null.
     */
    val noticeByType = hashMapOf(
        "STORYLOCAL" to "동네알바톡 지역•동네설정은 채용관과 연동되지 않습니다.",
        "STORYJOBKIND" to "동네알바톡 직종조건은 채용관과 연동되지 않습니다.",
    )

    /**
     * JOBKIND_BIZ uses its own wording here, while the two LOCAL types share one entry and the two
     * JOBKIND types share another.
     */
    val particleByType = hashMapOf(
        "LOCAL" to "지역은",
        "STORYLOCAL" to "지역은",
        "JOBKIND" to "직종은",
        "STORYJOBKIND" to "직종은",
        "JOBKIND_BIZ" to "2차직종은",
        "UNIV" to "대학가는",
        "SUBWAY" to "역세권은",
    )

    /**
     * Only LOCAL, JOBKIND and JOBKIND_BIZ have headers, and each uses the same text in all three
     * modes.
     */
    val headerByType = hashMapOf(
        "LOCAL" to hashMapOf(
            selectMode to "희망 근무지",
            searchedMode to "희망 근무지",
            searchingMode to "희망 근무지",
        ),
        "JOBKIND" to hashMapOf(
            selectMode to "희망 업직종",
            searchedMode to "희망 업직종",
            searchingMode to "희망 업직종",
        ),
        "JOBKIND_BIZ" to hashMapOf(
            selectMode to "업직종 선택",
            searchedMode to "업직종 선택",
            searchingMode to "업직종 선택",
        ),
    )

    /**
     * Each triple holds one hint per picker level. UNIV has only two levels, so its third hint is
     * empty.
     */
    val hintTripleByType = hashMapOf(
        "LOCAL" to Triple("시/도", "시/구/군", "동/읍/면"),
        "STORYLOCAL" to Triple("시/도", "시/구/군", "동/읍/면"),
        "SUBWAY" to Triple("지역", "지하철노선", "지하철역"),
        "UNIV" to Triple("시/도", "대학교", ""),
    )

    /**
     * Unlike searchHintByType, this map has no JOBKIND_BIZ entry, so that type gets null here.
     */
    val searchExampleByType = hashMapOf(
        "LOCAL" to "지역·동네명 검색 예) 강남구, 역삼동",
        "STORYLOCAL" to "지역·동네명 검색 예) 강남구, 역삼동",
        "JOBKIND" to "직종 키워드 검색 예) 서빙, 배달",
        "STORYJOBKIND" to "직종 키워드 검색 예) 서빙, 배달",
        "UNIV" to "대학교 검색 예) 경희대학교, 홍익대학교",
        "SUBWAY" to "지하철 역 검색 예) 강남, 시청",
    )

    val searchHintByType = hashMapOf(
        "LOCAL" to "지역명 검색 예) 강남구, 서초구",
        "JOBKIND" to "업직종 키워드 검색 예) 서빙, 배달",
        "JOBKIND_BIZ" to "업직종 검색하기(예.음식점,카페,배달...)",
    )

    /**
     * The values hold HTML font tags, so they need HTML parsing to show the colour. The 10 in the
     * text is a literal and is not read from maxSelection.
     */
    val maxSelectMessageByType = hashMapOf(
        "LOCAL" to "<font color=\"#2e89e5\">최대 10개</font>까지 선택할 수 있어요.",
        "STORYLOCAL" to "<font color=\"#2e89e5\">최대 10개</font>까지 선택할 수 있어요.",
        "JOBKIND" to "<font color=\"#2e89e5\">최대 10개</font>까지 선택할 수 있어요.",
        "STORYJOBKIND" to "<font color=\"#2e89e5\">최대 10개</font>까지 선택할 수 있어요.",
        "UNIV" to "<font color=\"#2e89e5\">최대 10개</font>까지 선택할 수 있어요.",
        "SUBWAY" to "<font color=\"#2e89e5\">최대 10개</font>까지 선택할 수 있어요.",
    )

    /**
     * Pick limits differ by type: 3 for LOCAL, 20 for JOBKIND and 3 for JOBKIND_BIZ.
     */
    val maxPickMessageByType = hashMapOf(
        "LOCAL" to "<font color=\"#2e89e5\">최대 3개</font> 지역까지 희망할 수 있어요.",
        "JOBKIND" to "<font color=\"#2e89e5\">최대 20개</font> 직종까지 희망할 수 있어요.",
        "JOBKIND_BIZ" to "<font color=\"#2e89e5\">최대 3개</font>까지 선택할 수 있어요.",
    )

    val recentLabelByType = hashMapOf(
        "LOCAL" to "최근검색 지역·동네",
        "STORYLOCAL" to "최근검색 지역·동네",
        "JOBKIND" to "최근검색 직종",
        "STORYJOBKIND" to "최근검색 직종",
        "JOBKIND_BIZ" to "최근검색 직종",
        "UNIV" to "최근검색 대학",
        "SUBWAY" to "최근검색 역",
    )

    /**
     * Covers only the three types that have a recommendation section, and the text again carries
     * HTML font tags.
     */
    val recommendTextByType = hashMapOf(
        "LOCAL" to "최근 활동 기반 <font color=\"#2e89e5\">근무지 추천</font>",
        "JOBKIND" to "최근 관심있게 본  <font color=\"#2e89e5\">업직종 추천</font>",
        "JOBKIND_BIZ" to "최근 등록한 <font color=\"#2e89e5\">업직종</font>",
    )

    val recentEmptyByType = hashMapOf(
        "LOCAL" to "최근 검색한 지역·동네가 없습니다.",
        "STORYLOCAL" to "최근 검색한 지역·동네가 없습니다.",
        "JOBKIND" to "최근 검색한 직종이 없습니다.",
        "STORYJOBKIND" to "최근 검색한 직종이 없습니다.",
        "JOBKIND_BIZ" to "최근 검색한 업직종이 없습니다.",
        "UNIV" to "최근 검색한 대학교가 없습니다.",
        "SUBWAY" to "최근 검색한 지하철역이 없습니다.",
    )

    /**
     * Contains line breaks, so the view showing it must allow more than one line.
     */
    val recommendEmptyByType = hashMapOf(
        "LOCAL" to "근무지 추천을 위해\n더 많은 공고를 탐색해 보세요~",
        "JOBKIND" to "업직종 추천을 위해\n더 많은 공고를 탐색해 보세요~",
        "JOBKIND_BIZ" to "최근 등록한 업직종이 없습니다.",
    )

    val searchEmptyByType = hashMapOf(
        "LOCAL" to "검색어와 일치하는 근무지가 없습니다.",
        "STORYLOCAL" to "검색어와 일치하는 근무지가 없습니다.",
        "JOBKIND" to "검색어와 일치하는 업직종이 없습니다.",
        "STORYJOBKIND" to "검색어와 일치하는 업직종이 없습니다.",
        "JOBKIND_BIZ" to "검색어와 일치하는 업직종이 없습니다.",
        "UNIV" to "검색어와 일치하는 대학교가 없습니다.",
        "SUBWAY" to "검색어와 일치하는 지하철역이 없습니다.",
    )

    /**
     * Paired with maxHeightByType by type key. For example, LOCAL ranges from 90f to 135f and
     * SUBWAY from 100f to 130f. Other types get null from both maps.
     */
    val minHeightByType = hashMapOf(
        "LOCAL" to 90f,
        "STORYLOCAL" to 90f,
        "SUBWAY" to 100f,
    )

    val maxHeightByType = hashMapOf(
        "LOCAL" to 135f,
        "STORYLOCAL" to 135f,
        "SUBWAY" to 130f,
    )

    val currentLocationLabel = "현재 위치 추가"

    /**
     * Stores a Controller ordinal rather than the enum, starting at Detail, which is 0.
     */
    val controllerLiveData = NonNullMutableLiveData(Controller.Detail.ordinal)

    /**
     * Only isBarCheckedForType and setBarCheckedForType touch it, and only for JOBKIND or
     * STORYJOBKIND. Reaching it before assignment throws UninitializedPropertyAccessException.
     */
    lateinit var detailSetData: DetailSetData

    val keywordLiveData = NonNullMutableLiveData("")

    val checkedLiveData = NonNullMutableLiveData(true)

    /**
     * Plain lists, not observable, so changes to selectedItems or pickedItems notify no observer.
     */
    val selectedItems = ArrayList<String>()

    val pickedItems = ArrayList<String>()

    var selectableJobKindNotice =
        "바(Bar)/노래방/마사지/피부관리/헤어·미용·네일관리 직종을 선택한 경우 그 외 직종은 선택할 수 없습니다."

    var maxSelection = 10

    /**
     * The star projection leaves the params type unknown, so params can only be read as a nullable
     * Any.
     */
    var webData: WebData<*>? = null

    val pageSizeLiveData by lazy { NonNullMutableLiveData(8) }

    /**
     * Starts in SELECT mode, matching the selectMode key of the per-mode tables.
     */
    val modeLiveData = NonNullMutableLiveData(AbsPickerActivity.Mode.SELECT.ordinal)

    val searchTextLiveData = NonNullMutableLiveData("")

    // holds the picker type key, e.g. "JOBKIND" or "STORYJOBKIND"
    val selectedTypeLiveData by lazy { NonNullMutableLiveData("") }

    val spanCountLiveData = NonNullMutableLiveData(3)

    val resultListLiveData = NonNullMutableLiveData(ArrayList<CodeContentValues>())

    /**
     * LinkedHashMap keeps insertion order, so iteration follows the order in which items were
     * selected. A key may map to null.
     */
    val selectionMap: MutableMap<String, CodeContentValues?> = LinkedHashMap()

    val recentList by lazy { NonNullMutableLiveData(ArrayList<CodeContentValues>()) }

    val authJobKindList by lazy { NonNullMutableLiveData(ArrayList<CodeContentValues>()) }

    val jobList by lazy { NonNullMutableLiveData(ArrayList<CodeContentValues>()) }

    val tagList by lazy { NonNullMutableLiveData(ArrayList<ResponseCodeAutoComplete.SearchItem>()) }

    val pickerList by lazy { NonNullMutableLiveData(ArrayList<ResponseCodeAutoComplete.SearchItem>()) }

    val areaList by lazy { NonNullMutableLiveData(ArrayList<CodeContentValues>()) }

    val resultLazy by lazy { NonNullMutableLiveData(ArrayList<CodeContentValues>()) }

    // conflated: only the latest event is kept
    private val _eventChannel = Channel<TownEventAction>(Channel.CONFLATED)

    /**
     * receiveAsFlow hands each event to only one collector, even when several collect at the same
     * time.
     */
    val eventFlow = _eventChannel.receiveAsFlow()

    /**
     * -1 marks that no index is selected.
     */
    var selectedIndex = -1

    val seekPositionObservable = ObservableInt(0)
    val seekMaxObservable = ObservableInt(0)
    val spanObservable = ObservableInt(1)

    // distance code -> seek position
    val distanceCodeMap = hashMapOf(
        "" to 0,
        "A" to 1,
        "B" to 2,
        "C" to 3,
        "D" to 4,
    )

    /**
     * Shares its keys with distanceCodeMap and radiusLabelMap. For example, code "C" maps to seek
     * position 3 and to the labels "4km" and "반경4km". The empty code maps to position 0 and 선택동네.
     */
    val distanceLabelMap = hashMapOf(
        "" to "선택동네",
        "A" to "1km",
        "B" to "2km",
        "C" to "4km",
        "D" to "6km",
    )

    val radiusLabelMap = hashMapOf(
        "" to "선택동네",
        "A" to "반경1km",
        "B" to "반경2km",
        "C" to "반경4km",
        "D" to "반경6km",
    )

    val placeholderField = ObservableField("")

    val subtitleField = ObservableField("")

    val hintField = ObservableField("")

    val flagObservable = ObservableBoolean(false)

    /**
     * Only updateHeight writes this flow; outside code sees the read-only heightStateFlow.
     */
    private val heightFlow = MutableStateFlow(0)

    /**
     * StateFlow skips a value equal to the current one, so calling updateHeight twice with the
     * same height emits only once.
     */
    val heightStateFlow = heightFlow.asStateFlow()

    /**
     * Types other than JOBKIND and STORYJOBKIND return false without reading detailSetData.
     */
    fun isBarCheckedForType(): Boolean {
        val type = selectedTypeLiveData.value
        return when (type) {
            "JOBKIND" -> detailSetData.isBarChecked
            "STORYJOBKIND" -> detailSetData.isStoryBarChecked
            else -> false
        }
    }

    fun setBarCheckedForType(isChecked: Boolean) {
        // For types other than the two job kind types nothing happens, and detailSetData is not
        // touched.
        val type = selectedTypeLiveData.value
        when (type) {
            "JOBKIND" -> detailSetData.isBarChecked = isChecked
            "STORYJOBKIND" -> detailSetData.isStoryBarChecked = isChecked
            else -> {}
        }
    }

    fun postOpenEvent(action: Int) {
        // The action value is stored in OpenEvent as position.
        _eventChannel.offerSafely(TownEventAction.OpenEvent(action))
    }

    /**
     * Returns the notice for a job kind that can only be selected after authentication,
     * or null if [code] is not in [authJobKindList].
     */
    fun getJobKindAuthMessage(code: String): String? {
        // Matches on secondValueCode and takes the first match, so for duplicate codes only the
        // earliest entry's secondValue shows up in the message.
        val values = authJobKindList.value.firstOrNull { it.secondValueCode == code }
        return values?.let { "${it.secondValue} 업직종은 인증 후 선택 가능합니다." }
    }

    /**
     * The safe cast makes the call do nothing for any view that is not a SeekBar.
     */
    fun setSeekPosition(pos: Int, v: View) {
        (v as? SeekBar)?.progress = pos
    }

    fun updateHeight(newHeight: Int) {
        heightFlow.value = newHeight
    }

    /**
     * Ordinals are stored in controllerLiveData (Detail=0, Web=1, Self=2), so reordering these
     * constants changes what stored values mean.
     */
    enum class Controller {
        Detail, Web, Self
    }

    /**
     * The SerializedName values fix the JSON keys, so renaming a property does not change the keys
     * Gson reads or writes.
     */
    data class WebData<P>(
        @SerializedName("url") var url: String,
        @SerializedName("params") var params: P,
        @SerializedName("onload") var onload: String
    ) {
        /**
         * Every field has a default, so Gson builds it through the no-arg constructor and keys
         * missing from the JSON keep their defaults.
         */
        data class WParam<T>(
            @SerializedName("result") var result: Boolean = true,
            @SerializedName("list") var list: ArrayList<T> = arrayListOf(),
            @SerializedName("errormsg") var errormsg: String = "",
            @SerializedName("jkcdPermit") var jkcdPermit: ArrayList<String> = arrayListOf(),
            @SerializedName("onlyonejkcd") var onlyonejkcd: ArrayList<String> = arrayListOf(),
            @SerializedName("onlyonejkmessage") var onlyonejkmessage: String = "",
            @SerializedName("prevJk") var prevJk: ArrayList<T> = arrayListOf()
        ) {
            /**
             * Holds code and name pairs for two area levels, read from upper-case JSON keys, with
             * empty strings when a key is absent.
             */
            data class WArea(
                @SerializedName("AREACD") var AREACD: String = "",
                @SerializedName("AREANM") var AREANM: String = "",
                @SerializedName("LOCALCD") var LOCALCD: String = "",
                @SerializedName("LOCALNM") var LOCALNM: String = ""
            )

            /**
             * Same layout as WArea, with codes and names for a first and second job kind level.
             */
            data class WJobKind(
                @SerializedName("JK1CD") var JK1CD: String = "",
                @SerializedName("JK1NM") var JK1NM: String = "",
                @SerializedName("JK2CD") var JK2CD: String = "",
                @SerializedName("JK2NM") var JK2NM: String = ""
            )
        }
    }

    /**
     * OpenEvent is the only subtype, so a when over TownEventAction needs no else branch.
     */
    sealed class TownEventAction {
        data class OpenEvent(val position: Int) : TownEventAction()
    }

    /**
     * Each constant carries a fixed string, and the ordinals run FIRST=0, SECOND=1, THIRD=2.
     */
    enum class ListTag(val tagValue: String) {
        FIRST("firstValue"),
        SECOND("secondValue"),
        THIRD("thirdValue")
    }
}
