/*
 * Drives a three-step area picker: a click in the first list requests the second step for that
 * code, and a click in the second list either picks the row at once or requests the third step.
 * Every step request goes through requestCodes with the DivisionCode handler name.
 * onSuccessResponse posts step 1, 2 and 3 results to recentList, areaList and jobList on the
 * shared view model. Picks are kept in resultListLiveData, and removeMatching first drops any pick
 * that overlaps the new one, so a wide pick and a narrower pick of the same area are never kept
 * together. A GPS path checks the selection limit, then permissions, then the location switch, and
 * turns the coordinates into an address row through the AreaCoordToAddr handler. maxSelection and
 * spanCountLiveData are set in onCreate and are read by the view setup, the click handling and the
 * GPS result.
 */
package kr.co.draralia.webappalba.m.picker

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.pelnono.android.library.core.http.HttpHandler
import com.pelnono.android.library.core.provider.HttpProvider
import com.pelnono.android.library.core.response.Response
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationResult
import kr.co.draralia.webappalba.m.R
import kr.co.draralia.webappalba.m.databinding.PickerVerticalLayoutBinding
import kr.co.draralia.webappalba.m.net.HttpCodeParams
import kr.co.draralia.webappalba.m.net.HttpHandlers
import kr.co.draralia.webappalba.m.response.ResponseAreaCoordToAddr
import kr.co.draralia.webappalba.m.response.ResponseCodeAutoComplete
import kr.co.draralia.webappalba.m.response.ResponseDivisionCode
import kr.co.draralia.webappalba.m.utils.GpsHelper
import kr.co.draralia.webappalba.m.utils.PermissionHelper
import kr.co.draralia.webappalba.m.utils.PermissionHelper2
import kr.co.draralia.webappalba.m.utils.isSameValues
import kr.co.draralia.webappalba.m.widget.AppToast
import kr.co.draralia.webappalba.m.widget.LoadingDialogCompat

class PickerAreaFragment : AbsPickerFragment<PickerVerticalLayoutBinding>(R.layout.picker_vertical_layout) {

    /**
     * Fully qualified name of the DivisionCode handler class, passed as the first argument of
     * every requestCodes call here, so all three steps use the same handler.
     */
    private val divisionClassName = HttpHandlers.DivisionCode::class.java.name

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The Web controller gets 3 picks and 2 columns. Any other controller gets 10 picks and 3
        // columns, and only with 3 columns is the third step ever requested. Both values depend on
        // controllerLiveData already holding its value when onCreate runs.
        viewModel.maxSelection = if (viewModel.controllerLiveData.value == PickerViewModel.Controller.Web.ordinal) {
            3
        } else {
            10
        }

        viewModel.spanCountLiveData.value = if (viewModel.controllerLiveData.value == PickerViewModel.Controller.Web.ordinal) {
            2
        } else {
            3
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // 뷰바인딩으로 레이아웃 구성하기
        val binding = PickerVerticalLayoutBinding.inflate(inflater, container, false)
        this.binding = binding
        // 뷰모델 연결하기
        binding.setViewModel(viewModel)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (isBindingInitialized()) {
            // GPS 아이콘 클릭 이벤트 리스너
            binding.subtitleText.setOnClickListener(::onLocationClick)
        }
        // 읍면동까지 선택할 때 사용하는 2번 리스트 레이아웃
        var layoutId = R.layout.picker_vertical_area_layout

        // 1번 시, 도 목록뷰 어댑터, 디테일리스트뷰 어댑터 설정하기
        binding.firstList.let {
            // 1번 리스트뷰
            it.adapter = RowAdapter(R.layout.picker_vertical_first_area_item_column)
            // 1번 리스트뷰 매니저
            it.layoutManager = RowLinearLayoutManager(requireContext(), binding.firstList)
            // 아이템 간격 설정
            it.addItemDecoration(FirstListItemDecoration())
            // 2번 리스트뷰
            binding.secondList.adapter = RowAdapter(
                // 읍면동 선택 여부에 따른 레이아웃 설정
                when {
                    // With 3 columns the second list uses the layout whose rows lead on to the
                    // third step; with 2 it uses the same row layout as the third list. The !!
                    // holds because onCreate sets spanCountLiveData before the view exists.
                    viewModel.spanCountLiveData.value!! > 2 -> layoutId
                    else -> R.layout.picker_vertical_second_item_areacolumn
                }
            )
            // 3번 리스트뷰
            binding.thirdList.adapter = RowAdapter(R.layout.picker_vertical_second_item_areacolumn)
        }

        // 1번 리스트의 시도 목록 가져오기
        requestCodes(divisionClassName, 1)
    }

    /**
     * Handles a row coming from one of the three list adapters; onItemSelected also calls it
     * directly for search results. Which adapter is passed decides whether the next step is loaded
     * or the selection changes.
     */
    override fun onItemBound(adapter: RecyclerView.Adapter<*>, data: CodeContentValues) {
        when (adapter) {
            binding.firstList.adapter -> {
                // 환경설정 파라미터의 시군구 구분 코드
                val areaTypeCode = viewModel.selectedTypeLiveData.value
                // 선택한 객체의 시도코드로 2번 리스트 목록 요청
                requestCodes(divisionClassName, 2, data.firstValueCode)
            }
            binding.secondList.adapter -> {
                // 선택된 아이템 리스트 객체
                val selectedList = viewModel.resultListLiveData.value!!
                // 시도명 전체 검사(0) 여부 혹은 동까지 선택하는 환경설정 파라미터 검사
                when {
                    // && binds tighter than ||, so a row is picked at once when it is the allLabel
                    // entry of a first value other than regionLabel, or whenever only two columns
                    // are shown. Example: with spanCount 3 and a plain second-level row, both
                    // sides are false, and the else branch loads the third list.
                    data.secondValue == allLabel &&
                            data.firstValue != regionLabel ||
                            viewModel.spanCountLiveData.value!! < 3 -> {
                        // 겹치는 기존 선택 항목 제거
                        removeMatching(selectedList, data)
                        // removeMatching runs before the size check. Example: with maxSelection 3
                        // and picks [A/x, A/y, B/z], choosing A's allLabel row removes both A
                        // picks first, leaving one pick, so the new row is added.
                        binding.viewModel?.let { model ->
                            // 선택 목록에 요청된 객체를 추가하기
                            if (selectedList.size < model.maxSelection) {
                                selectedList.add(data)
                                // With three columns the third list would still hold the rows of
                                // an earlier second-level item, so it is emptied after a direct
                                // pick.
                                if (viewModel.spanCountLiveData.value!! > 2) {
                                    viewModel.jobList.postValue(arrayListOf())
                                }
                                // Assigning the same list object back to the LiveData is what
                                // notifies observers, since add only changed it in place.
                                viewModel.resultListLiveData.value = selectedList
                            } else {
                                showSelectedCount()
                            }
                        }
                    }
                    // 3번 리스트의 동 목록 요청
                    else -> requestCodes(divisionClassName, 3, data.secondValueCode, "N")
                }
            }
            // Third-list rows are picked here. An existing matching pick is reused, so its stored
            // radiusCode stays; otherwise selectRowItem sets one on the incoming row.
            binding.thirdList.adapter -> {
                // 선택된 아이템 리스트 객체
                val selectedList = viewModel.resultListLiveData.value!!
                // 선택된 아이템 리스트에서 현재 선택된 객체와 같은 항목 가져오기
                val selectedRowData = selectedList.find { it.isSameValues(data) }
                // 선택된 아이템 리스트에 이미 존재하는지 여부
                val exists = selectedList.contains(data)
                // 기존 선택된 아이템 리스트에서 겹치는 항목 제거
                removeMatching(selectedList, data)
                // exists was taken before removeMatching, which can remove that same entry; the
                // open logic below needs to know whether the pick was already there.
                binding.viewModel?.let { model ->
                    // 최대 선택 개수 검사
                    if (selectedList.size >= model.maxSelection) {
                        showSelectedCount()
                    } else {
                        // 기존 항목이 있으면 그대로 사용하고, 없으면 반경코드를 설정한 요청 객체 사용
                        val findResultRowData = selectedRowData ?: selectRowItem(data)
                        // 요청 데이터 객체를 선택 목록에 추가한다.
                        selectedList.add(findResultRowData)
                        // Live Data 에 값 삽입하기
                        viewModel.resultListLiveData.value = selectedList
                        // Only position 0 of the second list is redrawn after the change.
                        binding.secondList.adapter?.notifyItemChanged(0)

                        // Outside the Web controller the picked entry is opened after a delay; for
                        // the Web controller nothing is opened.
                        if (viewModel.controllerLiveData.value != PickerViewModel.Controller.Web.ordinal) {
                            // 기존에 등록돼 있던 항목이면 저장해둔 인덱스 사용, 새로 추가된 동 항목이면 추가된 위치 사용
                            when {
                                // An entry that was already picked opens at
                                // viewModel.selectedIndex, which findPosition and onItemSelected
                                // set. With -1 neither branch matches, so nothing opens.
                                exists && viewModel.selectedIndex > -1 -> {
                                    selectItem(viewModel.selectedIndex)
                                }
                                // A newly added dong opens at its own index; this literal is
                                // compared here, while removeMatching uses allLabel.
                                exists.not() && (findResultRowData.thirdValue.isNotEmpty() && findResultRowData.thirdValue != "전체") -> {
                                    // 추가된 항목의 인덱스 구하기
                                    val addedRowIndex = selectedList.indexOf(findResultRowData)
                                    // indexOf looks up by equality the entry that was just
                                    // appended to selectedList.
                                    selectItem(addedRowIndex)
                                }
                                else -> { }
                            }
                        }
                    }
                }
            }
            else -> {}
        }
    }

    /**
     * Sends the open event through the root view's message queue 300 ms later instead of at once.
     */
    private fun selectItem(index: Int) {
        binding.root.postDelayed({
            viewModel.postOpenEvent(index)
        }, 300)
    }

    /**
     * Takes a search result or a ready CodeContentValues, merges it into the second or third list
     * exactly as a row click would, and then moves the first list to its first value.
     */
    override fun onItemSelected(data: Any?) {
        // A search item becomes a CodeContentValues whose last constructor argument is an empty
        // string. Any other type gives null and is ignored.
        val resultData = when (data) {
            is ResponseCodeAutoComplete.SearchItem -> CodeContentValues(
                data.sidoName,
                data.sidoCode,
                data.guName,
                data.guCode,
                data.dongName,
                ""
            )
            is CodeContentValues -> data
            else -> null
        }
        // A result without a third value goes through the second-list branch of onItemBound, and
        // one with a third value goes through the third-list branch.
        if (resultData != null) {
            // 병합할 하부 리스트 어댑터 구하기
            val targetAdapter = if (resultData.thirdValue.isEmpty()) {
                binding.secondList.adapter
            } else binding.thirdList.adapter
            // 자동완성 항목을 하부 리스트 항목에 삽입
            targetAdapter?.run {
                // 하부 리스트 항목 삽입
                onItemBound(this, resultData)
                // 1번 시도 리스트 선택 아이템 변경 발생 트리거
                viewModel.selectedIndex = viewModel.resultListLiveData.value!!.lastIndex
                // selectedIndex was set to the last index after onItemBound had appended the pick,
                // so a later open from this path targets that new entry.
                outerItemMove(binding.firstList.adapter as AbsPickerFragment<*>.RowAdapter, resultData)
            }
        }
    }

    /**
     * Maps the adapter back to its RecyclerView and puts the given position at the top edge with
     * offset 0. An unknown adapter, or a layout manager that is not linear, makes this a no-op
     * through the safe calls.
     */
    override fun onPositionSelected(adapter: RecyclerView.Adapter<*>, position: Int) {
        val recyclerView = when (adapter) {
            binding.firstList.adapter -> binding.firstList
            binding.secondList.adapter -> binding.secondList
            binding.thirdList.adapter -> binding.thirdList
            else -> null
        }

        val layoutManager = recyclerView?.layoutManager as? LinearLayoutManager
        layoutManager?.scrollToPositionWithOffset(position, 0)
    }

    /**
     * Returns the index of data in items and also loads the next step. A first-list match requests
     * step 2, and a second-list match requests step 3 unless the row is picked directly. A
     * third-list match or a direct pick resets selectedIndex to -1. The request is sent even when
     * indexOfFirst finds nothing and returns -1.
     */
    override fun findPosition(adapter: RecyclerView.Adapter<*>, items: ArrayList<CodeContentValues>, data: CodeContentValues): Int {
        return if (adapter == binding.firstList.adapter) {
            items.indexOfFirst { it.firstValueCode == data.firstValueCode }.also {
                requestCodes(divisionClassName, 2, data.firstValueCode)
            }
        } else if (adapter == binding.secondList.adapter) {
            items.indexOfFirst { it.secondValueCode == data.secondValueCode }.also {
                // This is the same direct-pick test as in onItemBound, so both paths agree on when
                // the third step is skipped.
                if (
                    data.secondValue == allLabel &&
                    data.firstValue != regionLabel ||
                    viewModel.spanCountLiveData.value!! < 3
                ) {
                    viewModel.selectedIndex = -1
                } else {
                    requestCodes(divisionClassName, 3, data.secondValueCode, "N")
                }
            }
        } else if (adapter == binding.thirdList.adapter) {
            // Third-list rows are matched by thirdValue, the name, while the other two lists match
            // by code.
            items.indexOfFirst { it.thirdValue == data.thirdValue }.also {
                viewModel.selectedIndex = -1
            }
        } else {
            -1
        }
    }

    override fun onSuccessResponse(response: Response) {
        // Only a ResponseDivisionCode with RESULT true is handled; anything else is dropped here.
        if (response is ResponseDivisionCode) {
            if (response.RESULT) {
                // 단계별 목록 갱신
                when (response.STEP) {
                    1 -> viewModel.recentList.postValue(toCodeContentList(response))
                    // Step 2 also empties jobList, so the third list never keeps the rows of the
                    // previous second-level item.
                    2 -> {
                        viewModel.areaList.postValue(toCodeContentList(response))
                        viewModel.jobList.postValue(arrayListOf())
                    }
                    3 -> viewModel.jobList.postValue(toCodeContentList(response))
                }
            }
        }
    }

    /**
     * Builds the rows for one step. Step 1 rows carry only the first value. Step 2 rows copy the
     * group first name and code from the response header, and any other step also copies the group
     * second name and code. Example: a step-2 response with GROUPSIDOCD "X" and two items gives
     * two rows that share firstValueCode "X" and differ only in the second value.
     */
    private fun toCodeContentList(response: ResponseDivisionCode): ArrayList<CodeContentValues> {
        val list = arrayListOf<CodeContentValues>()
        when (response.STEP) {
            1 -> response.ITEMS.forEach { code ->
                // STORYLOCAL 유형에서는 코드 99 항목 제외
                if (viewModel.selectedTypeLiveData.value == "STORYLOCAL" && code.CD == "99") {
                    return@forEach
                }
                list.add(CodeContentValues().apply {
                    firstValue = code.NM
                    firstValueCode = code.CD
                })
            }
            2 -> response.ITEMS.forEach { code ->
                list.add(CodeContentValues().apply {
                    firstValue = response.GROUPSIDONM
                    firstValueCode = response.GROUPSIDOCD
                    secondValue = code.NM
                    secondValueCode = code.CD
                })
            }
            else -> response.ITEMS.forEach { code ->
                list.add(CodeContentValues().apply {
                    firstValue = response.GROUPSIDONM
                    firstValueCode = response.GROUPSIDOCD
                    secondValue = response.GROUPGUNM
                    secondValueCode = response.GROUPGUCD
                    thirdValue = code.NM
                    thirdValueCode = code.CD
                })
            }
        }
        return list
    }

    /**
     * Only position 0 is checked for the isGPS flag, so a GPS entry at any other position stays in
     * the result handed to the base class.
     */
    override fun applyResult(data: DetailSetData, result: ArrayList<CodeContentValues>) {
        // GPS 에 의해 추가된 첫 아이템 제거
        if (result.size > 0 && result[0].isGPS) result.removeAt(0)
        // 부모 메소드 실행
        super.applyResult(data, result)
    }

    override fun onSelectionCleared() {
        // 1번 시, 도 리스트 최상위 포지션으로 위치 조정하기
        resetList(binding.firstList)
    }

    /**
     * Sets radiusCode on the passed object itself and returns that same object. The code is empty
     * for a row with no third value or with the literal third value, and "D" for a specific
     * third-level row.
     */
    private fun selectRowItem(data: CodeContentValues): CodeContentValues {
        // 행정구역 동명이 없거나 전체 항목일 때는 반경값이 필요하지 않다.
        data.radiusCode = when {
            data.thirdValue.isEmpty() -> ""
            data.thirdValue == "전체" -> ""
            else -> "D"
        }

        return data
    }

    /**
     * Removes picks that the new entry covers or that cover it. An allLabel second value under a
     * first value other than regionLabel removes every pick with that first value. An allLabel
     * third value removes that first value's allLabel pick and every pick under the same first and
     * second value. Anything else removes the covering allLabel picks and any pick with the same
     * values. Example: [A/allLabel, B/C/allLabel, D/E/F] plus B/C/G removes only B/C/allLabel.
     */
    private fun removeMatching(selectedList: ArrayList<CodeContentValues>, data: CodeContentValues) {
        if (data.secondValue == allLabel && data.firstValue != regionLabel) {
            val targets = selectedList.filter { it.firstValue == data.firstValue }
            selectedList.removeAll(targets.toSet())
        }
        // 읍면동명이 전체일 때 삽입할 아이템 객체와 일치하는 항목 삭제하기
        else if (data.thirdValue == allLabel) {
            val targets = selectedList.filter {
                (it.firstValue == data.firstValue && it.secondValue == allLabel) ||
                        (it.firstValue == data.firstValue && it.secondValue == data.secondValue)
            }

            selectedList.removeAll(targets.toSet())
        } else {
            val targets = selectedList.filter {
                (it.firstValue == data.firstValue && it.secondValue == allLabel &&
                        it.firstValue != regionLabel) ||
                        (it.firstValue == data.firstValue && it.secondValue == data.secondValue &&
                                it.thirdValue == allLabel) || it.isSameValues(data)
            }
            // 목록에서 요청 목록과 겹치는 항목을 제거하기
            selectedList.removeAll(targets)
        }
    }

    /**
     * On a true result the address becomes a row that is merged through removeMatching and
     * selectRowItem and becomes the last entry. A false result goes to fail, which also closes the
     * loading dialog. Other response types go to the base class.
     */
    override fun success(response: Response) {
        when (response) {
            is ResponseAreaCoordToAddr -> {
                // 선택된 아이템 리스트
                val selectedList = viewModel.resultListLiveData.value!!
                // 성공 변수
                if (response.result) {
                    LoadingDialogCompat.dismissForActivity(activity)
                    val data = CodeContentValues().apply {
                        firstValue = response.sidoName
                        firstValueCode = response.sidoCode
                        secondValue = response.guName
                        secondValueCode = response.guCode
                        // With two columns both third fields stay empty, so selectRowItem gives an
                        // empty radiusCode.
                        thirdValue = if (viewModel.spanCountLiveData.value!! > 2) {
                            response.dongName
                        } else {
                            ""
                        }
                        thirdValueCode = if (viewModel.spanCountLiveData.value!! > 2) {
                            response.dongCode
                        } else {
                            ""
                        }
                    }
                    removeMatching(selectedList, data)
                    // No limit check happens here; requestCurrentLocation checks the limit before
                    // the location request starts.
                    selectedList.add(
                        selectRowItem(data)
                    )

                    viewModel.resultListLiveData.value = selectedList
                    viewModel.selectedIndex = selectedList.lastIndex
                    // 바깥쪽 RecyclerView 스크롤 이동
                    outerItemMove(binding.firstList.adapter as AbsPickerFragment<*>.RowAdapter, data)

                    // Outside the Web controller the new entry opens at once, without the 300 ms
                    // delay that selectItem adds.
                    if (viewModel.controllerLiveData.value != PickerViewModel.Controller.Web.ordinal) {
                        // 추가된 항목 열기
                        viewModel.postOpenEvent(
                            viewModel.resultListLiveData.value!!.indexOf(data)
                        )
                    }
                } else {
                    fail(response)
                }
            }
            else -> { super.success(response) }
        }
    }

    /**
     * Closes the loading dialog opened by requestCurrentLocation and shows the server message, or
     * the fixed literal when that message is empty.
     */
    override fun fail(response: Response) {
        when (response) {
            is ResponseAreaCoordToAddr -> {
                LoadingDialogCompat.dismissForActivity(activity)
                AppToast.showShortToast(
                    requireActivity(),
                    if (response.errorMessage.isEmpty()) "설정 할 수 없는 지역입니다." else response.errorMessage
                )
            }
            else -> {
                super.fail(response)
            }
        }
    }

    private fun onLocationClick(view: View) {
        requestCurrentLocation()
    }

    /**
     * Every retry, whether after a permission grant, the settings dialog or the location-switch
     * dialog, re-enters from the top, so the limit check and each later check run again.
     */
    private fun requestCurrentLocation() {
        // 이미 최대 선택 개수를 채운 경우 안내 표시
        if (viewModel.resultListLiveData.value!!.size >= viewModel.maxSelection) {
            showSelectedCount()
            return
        }
        // 권한 먼저 충족하기
        if (!PermissionHelper2.hasAnyPermission(requireContext(), PermissionHelper.LOCATION_PERMISSIONS)) {
            // Retries when at least one location permission was granted. If none was and no
            // rationale would be shown, the settings dialog opens, and the retry after it needs
            // all location permissions. When a rationale may still be shown, nothing else happens.
            PermissionHelper2.requestPermissionsWithContract(requireActivity(), ActivityResultContracts.RequestMultiplePermissions(), PermissionHelper.LOCATION_PERMISSIONS) { map ->
                if (map.filter { entry -> entry.value }.isNotEmpty()) {
                    requestCurrentLocation()
                } else if (PermissionHelper2.shouldShowRationale(requireActivity(), PermissionHelper.LOCATION_PERMISSIONS).not()) {
                    // 권한이 거부된 경우 권한 설정 안내 후 다시 확인
                    PermissionHelper2.showSettingsDialog(requireActivity(), getString(R.string.permission_location_setting_message)) {
                        if (PermissionHelper2.hasAllPermissions(requireContext(), PermissionHelper.LOCATION_PERMISSIONS)) {
                            requestCurrentLocation()
                        }
                    }
                }
            }
            return
        }

        // When location is off, the settings dialog opens, and the method runs again only on
        // RESULT_OK; any other result ends the flow.
        val locationManager = GpsHelper
        // 허용된 상태이지만 GPS 장치를 켜지 않았다면 받아오는 위치값이 null
        if (locationManager.isLocationEnabled(requireContext()).not()) {
            // GPS 설정 스위치 변경 강제하기
            locationManager.showLocationSettingsDialog(requireContext()) { activityResult ->
                if (activityResult.resultCode == Activity.RESULT_OK) {
                    requestCurrentLocation()
                }
            }
            return
        }

        // 시스템에서 위치 정보 받아오는 동안 로딩 표시
        LoadingDialogCompat.showLoading(requireActivity())
        // GPS 기능 활성화 후 다시 호출시 If 문 통과 아래 로직 실행
        locationManager.requestLastLocation(requireContext(), object : LocationCallback() {
            // The loading dialog shown above stays open until success or fail closes it.
            override fun onLocationResult(loc: LocationResult) {
                val className = HttpHandlers.AreaCoordToAddr::class.java.name
                // apply sets lat, lng and mix on the HttpCodeParams object itself, which is then
                // passed as the request arguments. A missing lastLocation sends "0" for the
                // missing coordinate.
                val args = HttpCodeParams.apply {
                    lat = loc.lastLocation?.latitude?.toString() ?: "0"
                    lng = loc.lastLocation?.longitude?.toString() ?: "0"
                    mix = "N"
                }

                val provider = HttpProvider(className, args)
                // The fragment is the callback, so the answer arrives in success or fail above.
                provider.setCallback(this@PickerAreaFragment)
                HttpHandler.getInstance().start(provider)
                // 성공과 실패 아래 success 및 fail 콜백과 함께 로딩 다이얼로그 삭제 처리
            }
        })
    }
}
