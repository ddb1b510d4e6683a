/*
 * Renders the working-days picker and keeps a list of selected day codes in sync with a shared
 * selection holder. Options are built once from fixed entries and menu codes, each with a code
 * formed as group code plus option code. Taps go through toggleItem, which also turns the weekday
 * group "CA" and weekend group "CB" on or off. After each tap the selection is copied into the
 * shared holder with the group entries removed. The group entries are rebuilt from their member
 * codes the next time the options list is empty.
 */
package kr.co.draralia.webappalba.m.detailterm.child

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import kr.co.draralia.webappalba.m.R
import kr.co.draralia.webappalba.m.detailterm.DetailTermViewModel
import kr.co.draralia.webappalba.m.drawers.right.CommonComponent
import kr.co.draralia.webappalba.m.menu.MenuStore
import kr.co.draralia.webappalba.m.picker.CodeContentValues
import kr.co.draralia.webappalba.m.picker.DetailSetData
import kr.co.draralia.webappalba.m.response.ResponseJobInterOptionCode

class WorkingDaysScreen {
    // 요일 그룹 코드 목록
    private val codeGroups = hashMapOf(
        "CA" to arrayListOf("C01", "C02", "C03", "C04", "C05"), // CA 그룹 코드 목록
        "CB" to arrayListOf("C06", "C07")                      // CB 그룹 코드 목록
    )
    /**
     * Entry order matters: codes become "CA" and "CB" at the front of options and "C99" at the
     * end, which is why updateGroupSelection reads options[0] and options[1].
     */
    private val defaultOptions = arrayListOf(
        // 기본 옵션 목록
        ResponseJobInterOptionCode().OPCDInter().apply { OPNM = "평일"; GRCD = "C"; OPCD = "A" },
        ResponseJobInterOptionCode().OPCDInter().apply { OPNM = "주말"; GRCD = "C"; OPCD = "B" },
        ResponseJobInterOptionCode().OPCDInter().apply { OPNM = "요일협의"; GRCD = "C"; OPCD = "99" }
    )
    /**
     * Filled only while empty, so it is built once per instance and reused across recompositions.
     */
    private var options = arrayListOf<CodeContentValues>()

    /**
     * Keeps the checkbox state in the view model and in the shared selection data equal, so both
     * read the same value.
     */
    private fun updateWeekDayContain(viewModel: DetailTermViewModel, selDatas: DetailSetData, it: Boolean){
        viewModel.holidayPay.value = it
        selDatas.selWeekDayContain = it
    }

    /**
     * Adds the group entry when every member code is in selDatas and removes it otherwise; for
     * example, picking C01 to C04 plus C05 adds options[0] ("CA"), and dropping C03 removes it
     * again.
     */
    private fun updateGroupSelection(
        viewModel: DetailTermViewModel,
        groupCode: String,
        selDatas: ArrayList<CodeContentValues>
    ) {
        // 해당 그룹의 모든 코드가 선택되었는지 확인
        val groupSelected = codeGroups[groupCode]?.all { code ->
            selDatas.any { it.firstValueCode == code }
        } ?: false
        if (groupSelected) {
            val groupOption = if (groupCode == "CA") options[0] else options[1]
            viewModel.workTimeList.add(groupOption) // 그룹 옵션 추가
        } else {
            val groupOption = if (groupCode == "CA") options[0] else options[1]
            viewModel.workTimeList.remove(groupOption) // 그룹 옵션 제거
        }
    }

    /**
     * Individual codes toggle on their own, while "CA"/"CB" replace the selection with their whole
     * member set or clear it.
     */
    private fun toggleItem(item: CodeContentValues, viewModel: DetailTermViewModel){
        if (item.firstValueCode != "CA" && item.firstValueCode != "CB") {
            // 평일, 주말 그룹이 아닌 아이템 처리
            if (viewModel.workTimeList.any { it.firstValueCode == item.firstValueCode }) {
                // 선택 해제
                viewModel.workTimeList.removeAll { it.firstValueCode == item.firstValueCode } // 이미 선택된 아이템 제거
            } else {
                // 선택 추가
                viewModel.workTimeList.add(item)
            }
            // "C99" belongs to no group, so no group status changes; C06/C07 map to "CB" and any
            // other code to "CA".
            if (item.firstValueCode != "C99") {
                val selDatas = ArrayList(
                    viewModel.workTimeList
                )
                updateGroupSelection(
                    viewModel,
                    if (item.firstValueCode == "C06" || item.firstValueCode == "C07")
                        "CB"
                    else
                        "CA", selDatas
                ) // 그룹 상태 업데이트
            }
        } else {
            // Deselecting a group removes the group entry and all its member codes through
            // isSameOrInGroup.
            if (viewModel.workTimeList.isNotEmpty() && viewModel.workTimeList.any { it.firstValueCode == item.firstValueCode }) {
                // 선택 해제
                viewModel.workTimeList.removeAll { isSameOrInGroup(item, it) } // 선택된 아이템 및 그룹 아이템 제거
            } else {
                // 선택 추가
                codeGroups[item.firstValueCode]?.let { group ->
                    // 현재 선택된 코드 중 그룹에 속하지 않는 코드
                    val codeSet = viewModel.workTimeList.map { it.firstValueCode } subtract group.map { it }.toSet()
                    // Selecting a group first drops every selected code outside it, including the
                    // other group and "C99"; for example, {C06, C99} becomes empty before C01 to
                    // C05 are added.
                    viewModel.workTimeList.removeAll {// 그룹 외 선택 아이템 제거
                        isInSet(
                            codeSet,
                            it
                        )
                    }

                    // 옵션 목록에서 그룹 코드에 해당하는 아이템 조회
                    val filteredList = group.mapNotNullTo(ArrayList()) { code ->
                        options.firstOrNull { it.firstValueCode == code }
                    }

                    // 그룹 아이템 추가
                    viewModel.workTimeList.removeAll { it.firstValueCode in group } // 이미 선택된 그룹 아이템 제거
                    // Only member codes found in options are added, so if a member is missing from
                    // the menu codes, the following check leaves the group entry off.
                    viewModel.workTimeList.addAll(filteredList)

                    // 그룹 선택 업데이트
                    updateGroupSelection(viewModel, item.firstValueCode, filteredList)
                }
            }
        }
    }

    /**
     * True when selItem is sameCheck itself or one of sameCheck's member codes.
     */
    private fun isSameOrInGroup(sameCheck: CodeContentValues, selItem: CodeContentValues): Boolean {
        return codeGroups[sameCheck.firstValueCode]?.contains(selItem.firstValueCode) == true || selItem.firstValueCode == sameCheck.firstValueCode
    }

    private fun isInSet(codeSet: Set<String>, item: CodeContentValues): Boolean {
        return item.firstValueCode in codeSet
    }

    /**
     * Used to strip "CA"/"CB" before storing, so the shared holder holds only individual codes.
     */
    private val isWeekGroup: (CodeContentValues) -> Boolean = {
        it.firstValueCode == "CA" ||
                it.firstValueCode == "CB"
    }

    @Composable
    fun Content(
        viewModel: DetailTermViewModel = hiltViewModel()
    ) {
        // 컨텍스트 초기화
        val context = LocalContext.current
        // Shared selection holder read and written by this screen; its workWeekDays seeds the
        // initial selection.
        val selData = CommonComponent.detailSetLocal.current

        // 옵션 초기화
        if (options.isEmpty()) {
            // Builds the list as weekday, weekend, then every menu code whose group is "C", then
            // "C99".
            val interData = arrayListOf<ResponseJobInterOptionCode.OPCDInter>()
            interData.add(defaultOptions[0]) // 평일 추가
            interData.add(defaultOptions[1]) // 주말 추가
            MenuStore.obtain(
                context
            ).getInterOptionCode().OPCD.forEach {
                if ("C" == it.GRCD) {
                    interData.add(it)
                }
            }
            interData.add(defaultOptions[2])
            interData.forEach {
                options.add(CodeContentValues().apply {
                    // For example, group "C" with option "A" gives code "CA", the value the
                    // grouping logic checks for.
                    firstValueCode = it.GRCD + it.OPCD
                    firstValue = it.OPNM
                })
            }
            // Restores earlier choices by keeping only options whose code is in the stored list;
            // stored codes with no matching option are dropped.
            val selDatas = ArrayList(
                options.filter { item -> selData.workWeekDays.any { it.firstValueCode == item.firstValueCode } }
            )
            viewModel.workTimeList.addAll(selDatas)
            // 그룹 상태 초기화
            updateGroupSelection(viewModel, "CA", selDatas)
            // The stored list never contains group entries, so both groups are recomputed from
            // their members here.
            updateGroupSelection(viewModel, "CB", selDatas)
            // Restores the checkbox from the shared data rather than from the view model's
            // previous value.
            viewModel.holidayPay.value = selData.selWeekDayContain
        }

        // 콘텐츠 UI 영역
        Column(
            Modifier
                .padding(
                    bottom = 25.dp
                )
        ) {

            // 요일 선택 섹션
            CommonComponent.DetailConditionTitle(
                modifier = Modifier
                    .padding(
                        bottom = 12.dp
                    ), // 하단 패딩 설정
                title = stringResource(R.string.detailterm_03_60), // 섹션 제목
                selCountView = { modifier ->
                    CommonComponent.DetailConditionSelCount(modifier, "${viewModel.workTimeList.size}/${options.size}") // 선택된 아이템 수 표시
                },
            )

            // 선택/해제 스위치
            CommonComponent.CommonCheckBox(
                modifier = Modifier
                    .padding(
                        start = 20.dp
                    ), // 좌측 패딩 설정
                checked = viewModel.holidayPay.value, // 스위치 초기 상태
                text = stringResource(R.string.detailterm_03_70), // 스위치 설명
                onCheckedChange = { updateWeekDayContain(viewModel, selData, it) },
            )

            // 선택형 버튼 컴포넌트
            CommonComponent.GridFlowRow(
                items = options, // 선택형 버튼 데이터
                maxItemsInEachRow = 3, // 한 줄 최대 항목 수
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        start = 20.dp, top = 13.dp, end = 20.dp
                    ), // 좌우 및 상단 패딩
                itemContent = { entry ->
                    val item = entry as CodeContentValues
                    CommonComponent.GridCommonItem(
                        data = item, // 표시할 아이템
                        selected = viewModel.workTimeList.any {
                            // Matched by code, so an item counts as selected even when the list
                            // holds a different object with the same code.
                            it.firstValueCode == item.firstValueCode
                        },
                        onClick = {
                            toggleItem(item, viewModel)
                            selData.workWeekDays = ArrayList(viewModel.workTimeList)
                            selData.workWeekDays.removeAll(isWeekGroup)
                        }, // 클릭 이벤트 처리
                        modifier = Modifier.weight(1f) // Grid 내부 동일 크기 설정
                    )
                },
            )
        }
    }

    companion object
}
