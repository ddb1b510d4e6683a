/*
 * Draws the working-time filter of a detail-condition screen with two tabs: one picks up to three
 * codes from a list, the other picks a start and end time through a time-picker dialog. Content
 * loads the code list from MenuStore once, then fills the view model's subwayList, startTime and
 * endTime from the shared DetailSetData. It opens tab 1 when both saved times are present. Every
 * later pick is written both to view-model state and to DetailSetData, so the two stay in step. A
 * tab click first clears the current tab's values through clearWorkTime and only then changes
 * tabIndex.
 */
package kr.co.draralia.webappalba.m.detailterm.child

import android.app.Activity
import android.content.Context
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.hilt.navigation.compose.hiltViewModel
import kr.co.draralia.webappalba.m.R as AR
import kr.co.draralia.webappalba.m.customview.TimePickerDialog
import kr.co.draralia.webappalba.m.detailterm.DetailTermViewModel
import kr.co.draralia.webappalba.m.drawers.right.CommonComponent
import kr.co.draralia.webappalba.m.menu.MenuStore
import kr.co.draralia.webappalba.m.picker.CodeContentValues
import kr.co.draralia.webappalba.m.picker.DetailSetData
import kr.co.draralia.webappalba.m.ui.theme.BodyFontFamily
import kr.co.draralia.webappalba.m.ui.theme.BorderColor
import kr.co.draralia.webappalba.m.ui.theme.SelectedTextColor
import kr.co.draralia.webappalba.m.ui.theme.TabBackgroundColor
import kr.co.draralia.webappalba.m.ui.theme.TitleFontFamily
import kr.co.draralia.webappalba.m.ui.theme.UnselectedTextColor
import kr.co.draralia.webappalba.m.widget.AppToast

/**
 * Holds the label array and a cached code list as instance fields, so they outlive recomposition
 * for as long as the same instance is used.
 */
class WorkingTimeScreen {
    /**
     * Indexed by tab number: index 0 is the code-list tab and index 1 is the direct time tab,
     * matching the values vm.tabIndex takes.
     */
    private val selectionLabels = arrayOf("목록에서 선택", "직접 선택")
    /**
     * Filled on the first Content composition while it is empty. If the menu's worktime list is
     * itself empty, the seeding block in Content runs again on every composition.
     */
    private val workTimeItems = ArrayList<CodeContentValues>()

    @Composable
    fun TimeTypeSelectBtn(selected: Boolean, title: String, onClick: () -> Unit) {
        Box(
            Modifier
                .heightIn(min = 40.dp)
                .shadow(
                    elevation = if (selected) 2.dp else 0.dp,
                    shape = RoundedCornerShape(if (selected) 8.dp else 0.dp),
                    ambientColor = if (selected) Color(0xBB000000) else Color(0),
                    spotColor = if (selected) Color(0xBB000000) else Color(0)
                )
                .border(
                    if (selected) 1.dp else 0.dp,
                    if (selected) Color(0xFF3396FE) else Color(0),
                    RoundedCornerShape(if (selected) 8.dp else 0.dp)
                )
                .background(if (selected) Color(0xFFFFFFFF) else Color(0), RoundedCornerShape(if (selected) 8.dp else 0.dp))
                .let {
                    // noRippleClickable is an extension declared inside CommonComponent, so it has
                    // to be brought into scope with `with` before it can be chained on the
                    // modifier.
                    with(CommonComponent) { it.noRippleClickable {
                        onClick()
                    } }
                }, contentAlignment = Alignment.Center
        ) {
            Text(

                title, style = TextStyle(
                    color = if (selected) SelectedTextColor else UnselectedTextColor,
                    fontSize = CommonComponent.dpToSp(14.dp),
                    fontWeight = FontWeight.Bold,
                    fontFamily = TitleFontFamily
                ), overflow =
                    TextOverflow.Ellipsis, maxLines = 1

            )
        }
    }

    @Composable
    fun RowScope.WorkTimeSelectBox(title: String, onClick: () -> Unit) {
        ConstraintLayout(
            Modifier
                .weight(1f)
                .height(44.dp)
                .border(1.dp, BorderColor, RoundedCornerShape(6.dp))
                .background(Color.White, RoundedCornerShape(6.dp))
                .let { with(CommonComponent) { it.noRippleClickable { onClick() } } }
        ) {
            // The title is pinned vertically centred at the start with 12dp padding. The arrow is
            // vertically centred against the end edge.
            val (titleText, icon) = createRefs()
            Text(
                title,
                Modifier
                    .padding(start = 12.dp)
                    .constrainAs(titleText) {
                        top.linkTo(parent.top)
                        bottom.linkTo(parent.bottom)
                    },
                style = TextStyle(
                    color = Color(0xFF000000),
                    fontSize = CommonComponent.dpToSp(15.dp),
                    fontWeight = FontWeight.Bold,
                    fontFamily = BodyFontFamily
                )
            )
            Image(
                painterResource(AR.drawable.ic_work_time_select_arrow),
                null,
                Modifier.constrainAs(icon) {
                    top.linkTo(parent.top)
                    bottom.linkTo(parent.bottom)
                    end.linkTo(parent.end)
                }
            )
        }
    }

    /**
     * Picks the reset from the current tabIndex. The tab click calls this before updating
     * tabIndex, so it clears the tab being left, or the same tab when the selected one is tapped
     * again.
     */
    fun clearWorkTime(vm: DetailTermViewModel, detailSetData: DetailSetData) {
        if (vm.tabIndex.intValue == 0) resetWorkTimeList(vm, detailSetData) else resetTimeSelection(vm, detailSetData)
    }

    /**
     * Assigns a fresh empty list to workTime instead of clearing the old one, so any list already
     * handed out elsewhere keeps its contents.
     */
    private fun resetWorkTimeList(vm: DetailTermViewModel, detailSetData: DetailSetData) = with(vm) {
        subwayList.clear()
        detailSetData.workTime = arrayListOf()
    }

    /**
     * The emptied strings are mirrored into startTime and endTime, so both boxes fall back to
     * their placeholder labels.
     */
    private fun resetTimeSelection(vm: DetailTermViewModel, detailSetData: DetailSetData) = with(vm) {
        detailSetData.timeSelect.first = ""
        detailSetData.timeSelect.second = ""
        startTime.value = detailSetData.timeSelect.first
        endTime.value = detailSetData.timeSelect.second
    }

    /**
     * Toggles only when both ends are set. For example, start "09:00" with an empty end does
     * nothing; once the end becomes "18:00", toggleExpanded runs.
     */
    private fun submitTimeSelectionIfComplete(vm: DetailTermViewModel, detailSetData: DetailSetData) {
        if ((detailSetData.timeSelect.first.length > 0) && (detailSetData.timeSelect.second.length > 0)) vm.toggleExpanded()
    }

    /**
     * Matches items by firstValueCode, not by object identity. A selected code is removed. A new
     * code is added unless three are already chosen, in which case a toast is shown and the list
     * stays unchanged. For example, with three codes selected, tapping one of them drops the count
     * to 2, while tapping a fourth leaves it at 3.
     */
    private fun toggleWorkTimeItem(vm: DetailTermViewModel, item: CodeContentValues, ctx: Context, detailSetData: DetailSetData) {
        vm.subwayList.let { subList ->
            if (subList.any { it.firstValueCode == item.firstValueCode }) subList.removeAll { it.firstValueCode == item.firstValueCode } else {
                if (vm.subwayList.size == 3) {
                    AppToast.showShortToast(ctx, ctx.resources.getString(AR.string.more_than_d_can_not_be_selected, 3))
                } else {
                    vm.subwayList.add(item)
                }
            }
            // Copies the list, so DetailSetData never shares the view model's mutable list
            // instance; this runs after every toggle, including one that was rejected.
            detailSetData.workTime = java.util.ArrayList(vm.subwayList)
        }
    }

    @Composable
    fun Content(vm: DetailTermViewModel = hiltViewModel()) {
        // For the "SHORTTIME" search type the section is not drawn at all.
        if (vm.searchType == "SHORTTIME") return
        val ctx = LocalContext.current
        val detailSetData = CommonComponent.detailSetLocal.current

        if (workTimeItems.isEmpty()) {
            // Converts each menu code into a CodeContentValues, using the name as the display
            // value and the code as the key.
            MenuStore.obtain(ctx).getInterCode().worktime.forEach {
                workTimeItems.add(CodeContentValues().apply {
                    firstValue = it.nm
                    firstValueCode = it.cd
                })
            }

            // Restores earlier choices by code. Saved workTime entries whose code is not in the
            // menu list are not added to subwayList.
            vm.subwayList.addAll(workTimeItems.filter {
                detailSetData.workTime.any { entry -> entry.firstValueCode == it.firstValueCode }
            })

            vm.startTime.value = detailSetData.timeSelect.first
            vm.endTime.value = detailSetData.timeSelect.second
            // Both saved times being non-empty is taken to mean the time tab was in use, so it
            // opens on tab 1.
            if (detailSetData.timeSelect.first.length > 0 && detailSetData.timeSelect.second.length > 0) vm.tabIndex.intValue = 1
        }

        Column(modifier = Modifier.padding(bottom = 25.dp), verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
            CommonComponent.DetailConditionTitle(Modifier.padding(bottom = 4.dp), "근무시간") { modifier ->
                if (vm.tabIndex.intValue == 0) {
                    // The counter appears only on the list tab, for example "2/3" after two picks.
                    CommonComponent.DetailConditionSelCount(modifier, "${vm.subwayList.size}/3")
                }
            }

            // Stacks a 40dp rounded track behind the 56dp grid, so the selected button's shadow
            // and border sit over the track.
            Box(Modifier.padding(start = 20.dp, end = 20.dp).height(56.dp), contentAlignment = Alignment.Center) {
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(40.dp)
                        .background(TabBackgroundColor, RoundedCornerShape(8.dp))
                ) {}

                // Two fixed columns give one cell per label. Scrolling is turned off because the
                // grid only lays out the two buttons.
                LazyVerticalGrid(
                    columns = GridCells.Fixed(2), modifier = Modifier
                        .fillMaxWidth()
                        .height(56.dp), verticalArrangement = Arrangement.Center, userScrollEnabled = false
                ) {
                    items(selectionLabels.size) { index ->
                        val mt = selectionLabels[index]
                        // The click order matters: values are cleared first, then expansion is
                        // toggled only on a real tab change, and tabIndex is updated last so that
                        // clearWorkTime still sees the old index.
                        TimeTypeSelectBtn(vm.tabIndex.intValue == index, mt) {
                            clearWorkTime(vm, detailSetData)
                            if (index != vm.tabIndex.intValue) vm.toggleExpanded()
                            vm.tabIndex.intValue = index
                        }
                    }
                }
            }

            // Tab 0 picks from the code list, tab 1 picks a start and end time
            if (vm.tabIndex.intValue == 0) {
                if (workTimeItems.isNotEmpty()) {
                    CommonComponent.GridFlowRow(workTimeItems, 2, Modifier.fillMaxWidth().padding(start = 20.dp, top = 13.dp, end = 20.dp)) { entry ->
                        val workTimeItem = entry as CodeContentValues
                        // Selection is shown by code membership in subwayList, the same test
                        // toggleWorkTimeItem uses to add or remove an item.
                        CommonComponent.GridCommonItem(data = workTimeItem, selected = vm.subwayList.any { it.firstValueCode == workTimeItem.firstValueCode }, onClick = {
                            toggleWorkTimeItem(vm, workTimeItem, ctx, detailSetData)
                        }, modifier = Modifier.weight(1f))
                    }
                }
            } else {
                Row(Modifier.padding(start = 20.dp, top = 12.dp, end = 20.dp), horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.Top) {
                    // An empty start time shows the placeholder label instead of a blank box.
                    WorkTimeSelectBox(title = vm.startTime.value.ifEmpty { "시작시간" }) {
                        val dialog = TimePickerDialog()
                        val builder = TimePickerDialog.TimePickerData().apply {
                            title = "시작시간 설정"
                            // The picker opens at "00:00" when no start time has been chosen yet.
                            currentValue = vm.startTime.value.ifEmpty { "00:00" }
                            minValue = 0
                            maxValue = 24
                            depth = 2
                            selectWheel = true
                        }
                        // The cast requires LocalContext to be an Activity; any other context type
                        // throws here. The callback stores the picked value in the view model and
                        // in DetailSetData, then checks whether both ends are now set.
                        dialog.show(ctx as Activity, builder) {
                            vm.startTime.value = it
                            detailSetData.timeSelect.first = it
                            submitTimeSelectionIfComplete(vm = vm, detailSetData = detailSetData)
                        }
                    }
                    Box(modifier = Modifier.size(30.dp, 44.dp), Alignment.Center) {
                        Text(
                            text = "~",
                            style = TextStyle(
                                color = Color(0xFF000000),
                                fontSize = CommonComponent.dpToSp(15.dp),
                                fontFamily = BodyFontFamily,
                                fontWeight = FontWeight.Bold
                            )
                        )
                    }
                    // Mirrors the start box, but writes to endTime and to the second value of
                    // timeSelect.
                    WorkTimeSelectBox(title = vm.endTime.value.ifEmpty { "종료시간" }) {
                        val dialog = TimePickerDialog()
                        val builder = TimePickerDialog.TimePickerData().apply {
                            title = "종료시간 설정"
                            currentValue = vm.endTime.value.ifEmpty { "00:00" }
                            minValue = 0
                            maxValue = 24
                            depth = 2
                            selectWheel = true
                        }
                        // Like the start callback, this can trigger toggleExpanded once the other
                        // end is already set.
                        dialog.show(ctx as Activity, builder) { time ->
                            vm.endTime.value = time
                            detailSetData.timeSelect.second = time
                            submitTimeSelectionIfComplete(vm = vm, detailSetData = detailSetData)
                        }
                    }
                }
            }
        }
    }

    companion object
}
