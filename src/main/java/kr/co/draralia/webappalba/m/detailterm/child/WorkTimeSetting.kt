/*
 * Renders a Compose section inside a data-bound view that lets the user set working hours in one
 * of two modes: picking codes from a list or entering a start and end time. setData rebuilds
 * workTimes from the repository's worktime codes and copies the saved DetailSetData into the
 * activity-scoped DetailTermViewModel. It then sets the compose content, whose widgets read
 * timeSelectType, selectedWorkTimes, startTime and endTime from that view model, so taps trigger
 * recomposition. The time pickers write each chosen value to both the view model and
 * detailSetData. resetData clears only the mode currently shown, and it does nothing until setData
 * has assigned a view model.
 */
package kr.co.draralia.webappalba.m.detailterm.child

import repository.CodeRepository

import android.app.Activity
import android.content.Intent
import android.view.View

import androidx.appcompat.app.AppCompatActivity
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.itemsIndexed
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProvider

import java.util.ArrayList

import detail.DetailTermManager
import detail.DetailTermViewModel
import kr.co.draralia.webappalba.m.customview.TimePickerDialog
import kr.co.draralia.webappalba.m.drawers.right.CommonComponent
import kr.co.draralia.webappalba.m.picker.CodeContentValues
import kr.co.draralia.webappalba.m.picker.DetailSetData
import kr.co.draralia.webappalba.m.response.ResponseJobInterCode
import kr.co.draralia.webappalba.m.utils.ViewUtils

import theme.AppTheme
import theme.ColorBorder
import theme.ColorDivider
import theme.ColorPrimary
import theme.ColorPrimaryText
import theme.ColorTabBackground
import theme.ColorTextDefault
import theme.ColorTextGray
import theme.DefaultFontFamily
import theme.TabFontFamily

import binding.WorkTimeSettingBinding

/**
 * 근무시간 세팅
 */
class WorkTimeSetting : DetailTermManager() {
    /**
     * Assigned in setData; the composables and pickers use setData's non-null activity parameter
     * rather than this field.
     */
    private var activity: Activity? = null
    private var viewDataBinding: WorkTimeSettingBinding? = null
    private var viewModel: DetailTermViewModel? = null
    /**
     * Read only inside setData, after the assignment on the repository line there, so the lateinit
     * is never read unset on that path.
     */
    private lateinit var response: ResponseJobInterCode
    private var detailSetData: DetailSetData? = null

    /**
     * The choosable entries for list mode. selectedWorkTimes is filled with these same instances,
     * so the grid's contains and remove calls match entries from this list.
     */
    private val workTimes: ArrayList<CodeContentValues> = ArrayList()
    /**
     * The index of each label is the value stored in timeSelectType: 0 shows the code grid and 1
     * shows the start and end time boxes.
     */
    private val timeOptions = arrayOf("목록에서 선택", "직접 선택")

    /**
     * Declared on RowScope so weight(1f) is available. Inside the row, the start and end boxes
     * split the width left over after the 30dp separator equally. The whole box is the click
     * target, and the title is centred between its four constraint links.
     */
    @Composable
    fun RowScope.WorkTimeSelectBox(title: String, onClick: () -> Unit) {
        ConstraintLayout(
            CommonComponent.clickModifier(
                Modifier
                    .weight(1f)
                    .height(44.dp)
                    .border(
                        width = 1.dp,
                        color = ColorBorder,
                        shape = RoundedCornerShape(6.dp)
                    )
                    .background(
                        color = Color.White,
                        shape = RoundedCornerShape(6.dp)
                    )
            ) { onClick() }
        ) {
            val workTimeText = createRef()

            Text(
                text = title,
                modifier = Modifier.constrainAs(workTimeText) {
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                    top.linkTo(parent.top)
                    bottom.linkTo(parent.bottom)
                    // Stretches the text across the full width between the start and end links
                    // instead of wrapping its content.
                    width = Dimension.fillToConstraints
                },
                style = TextStyle(
                    color = Color.Black,
                    fontSize = CommonComponent.dpToSp(15.dp),
                    fontWeight = FontWeight.Normal,
                    fontFamily = DefaultFontFamily
                )
            )
        }
    }

    /**
     * A single cell of the code grid. select switches the border to ColorPrimary and the text to
     * bold ColorPrimaryText; otherwise it uses the default border and text colours.
     */
    @Composable
    fun WorkTimeItem(data: CodeContentValues, select : Boolean, onClick: () -> Unit) {
        // Padding comes first in the chain, so the border and background are drawn inside the 6dp
        // top inset. Each cell therefore takes 50dp of height (6 + 44), which matches the
        // 50dp-per-row height of the grid that holds it.
        Column(
            modifier = CommonComponent.clickModifier(
                Modifier
                    .padding(top = 6.dp, start = 3.dp, end = 3.dp)
                    .fillMaxWidth(1f)
                    .height(44.dp)
            ) { onClick() }
                .border(
                    width = 1.dp,
                    color = if (select) ColorPrimary else ColorBorder,
                    shape = RoundedCornerShape(6.dp)
                )
                .background(
                    color = Color(0xFFFFFFFF),
                    shape = RoundedCornerShape(6.dp)
                ),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Text(
                text = data.firstValue,
                style = TextStyle(
                    color = if (select) ColorPrimaryText else ColorTextDefault,
                    fontSize = CommonComponent.dpToSp(15.dp),
                    fontWeight = if (select) FontWeight.Bold else FontWeight.Normal,
                    fontFamily = DefaultFontFamily
                )
            )
        }
    }

    /**
     * One tab of the mode switch. When selected, it draws a shadow, a blue border and a white
     * background with 8dp corners. When not selected, every value is zero or transparent, so the
     * grey tab background behind it shows through.
     */
    @Composable
    fun TimeTypeSelectBtn(select : Boolean, title : String, onClick: () -> Unit) {
        Box(
            modifier = CommonComponent.clickModifier(
                Modifier
                    .defaultMinSize(minWidth = 40.dp)
                    .shadow(
                        elevation = if (select) 2.dp else 0.dp,
                        shape = RoundedCornerShape(if (select) 8.dp else 0.dp),
                        ambientColor = if (select) Color(0xBB000000) else Color(0),
                        spotColor = if (select) Color(0xBB000000) else Color(0)
                    )
                    .border(
                        width = if (select) 1.dp else 0.dp,
                        color = if (select) Color(0xFF3396FE) else Color(0),
                        shape = RoundedCornerShape(if (select) 8.dp else 0.dp)
                    )
                    .background(
                        color = if (select) Color(0xFFFFFFFF) else Color(0),
                        shape = RoundedCornerShape(if (select) 8.dp else 0.dp)
                    )
            ) { onClick() },
            contentAlignment = Alignment.Center
        ) {
            // Keeps each tab label on one line and cuts off any overflow instead of adding an
            // ellipsis.
            Text(
                text = title,
                overflow = TextOverflow.Clip,
                maxLines = 1,
                style = TextStyle(
                    color = if (select) ColorPrimary else ColorTextGray,
                    fontSize = CommonComponent.dpToSp(14.dp),
                    fontWeight = FontWeight.Normal,
                    fontFamily = TabFontFamily
                )
            )
        }
    }

    /**
     * Must run before the section shows anything. It wires the binding, rebuilds the code list,
     * restores saved choices into the view model and installs the compose content. Calling it
     * again replaces that content.
     */
    override fun setData(
        activity: Activity,
        viewDataBinding: ViewDataBinding,
        data: DetailSetData
    ) {
        // Any Throwable thrown inside is caught and discarded, so setup stops at the failing step
        // without reporting anything.
        try {
            this.activity          = activity
            this.detailSetData     = data
            // The worktime codes are fetched again on every call, so the list follows whatever the
            // repository returns at that time.
            this.response          = CodeRepository.getInstance(activity).getJobInterCode()
            // The binding passed in must be a WorkTimeSettingBinding; otherwise the cast throws
            // and the catch ends setup here.
            this.viewDataBinding   = viewDataBinding as WorkTimeSettingBinding

            this.viewDataBinding?.let {
                // This only sets GONE and never sets the view back to visible; the compose content
                // below is still installed either way.
                if (getTermType() == "SHORTTIME")  //시간제 일 때는 세팅을 보여주지 않음
                    it.composeView.visibility = View.GONE

                // Prevents duplicate entries when setData is called more than once on the same
                // instance.
                if (workTimes.isNotEmpty())
                    workTimes.clear()

                // Each code's nm becomes the displayed label (firstValue), and its cd becomes the
                // key (firstValueCode) used to match saved selections.
                this.response.worktime.forEach {responseJobInterCode ->
                    workTimes.add(CodeContentValues().also{ codeContentValues ->
                        codeContentValues.firstValue = responseJobInterCode.nm
                        codeContentValues.firstValueCode = responseJobInterCode.cd
                    })
                }

                // Scoping to the activity returns the same view model instance to every caller
                // that asks for this class from that activity. When the activity is not an
                // AppCompatActivity, this is null and the mode tabs and the area below are not
                // drawn.
                this.viewModel = (activity as? AppCompatActivity)?.let { _activity ->
                    ViewModelProvider(_activity)[DetailTermViewModel::class.java]
                }

                if (this.detailSetData != null && this.viewModel != null) {
                    // Each saved code is matched against the freshly built list and the list's own
                    // entry is added, so the grid's contains checks compare against entries from
                    // workTimes. Saved codes not found in the code list are dropped, and an earlier
                    // entry with the same code is replaced, so each code is selected once.
                    this.detailSetData!!.workTime.forEach {contentValues ->
                        workTimes.forEach {_contentValues ->
                            if (contentValues.firstValueCode == _contentValues.firstValueCode) {
                                this.viewModel!!.selectedWorkTimes.removeAll { selected -> selected?.firstValueCode == _contentValues.firstValueCode }
                                this.viewModel!!.selectedWorkTimes.add(_contentValues)
                            }
                        }
                    }

                    // Saved times are copied even when empty, so the boxes fall back to their
                    // placeholder labels.
                    this.viewModel!!.startTime.value = this.detailSetData!!.timeSelect.startTime
                    this.viewModel!!.endTime.value = this.detailSetData!!.timeSelect.endTime

                    // Switches to direct-entry mode only when both saved times are present. For
                    // example, start "09:00" with an empty end leaves timeSelectType at whatever
                    // the view model already holds.
                    if (this.detailSetData!!.timeSelect.startTime.isNotEmpty() && this.detailSetData!!.timeSelect.endTime.isNotEmpty())
                        this.viewModel!!.timeSelectType.intValue = 1
                }

                // Everything below runs during composition, so state reads inside it (mode,
                // selection, times) decide what redraws.
                it.composeView.setContent {
                    AppTheme {
                        Column {
                            // Header strip: a 1dp divider along the top edge and an empty 22dp
                            // ConstraintLayout at the bottom.
                            Box(
                                modifier = Modifier
                                    .padding(start = 20.dp, end = 20.dp, bottom = 4.dp)
                                    .height(48.dp)
                            ) {
                                Spacer(
                                    modifier = Modifier
                                        .fillMaxWidth(1f)
                                        .height(1.dp)
                                        .background(color = ColorDivider)
                                        .align(Alignment.TopCenter)
                                )
                                ConstraintLayout(
                                    modifier = Modifier
                                        .fillMaxWidth(1f)
                                        .height(22.dp)
                                        .align(Alignment.BottomStart)
                                ) {
                                }
                            }
                            // The 40dp grey column is drawn first, and the 56dp grid is then laid
                            // on top of it, so the tabs sit over that background.
                            Box(
                                modifier = Modifier
                                    .padding(start = 20.dp, end = 20.dp)
                                    .height(56.dp),
                                contentAlignment = Alignment.Center
                            ) {
                                // 선택 탭 배경
                                Column(
                                    modifier = Modifier
                                        .fillMaxWidth(1f)
                                        .height(40.dp)
                                        .background(
                                            color = ColorTabBackground,
                                            shape = RoundedCornerShape(8.dp)
                                        )
                                ) {
                                }
                                // Two fixed columns give each mode label half the width; scrolling
                                // is disabled because both tabs always fit.
                                LazyVerticalGrid(
                                    columns = GridCells.Fixed(2),
                                    modifier = Modifier
                                        .fillMaxWidth(1f)
                                        .height(56.dp),
                                    verticalArrangement = Arrangement.Center,
                                    userScrollEnabled = false,
                                ) {
                                    // Without a view model the grid has no items, leaving only the
                                    // grey background.
                                    viewModel?.let { viewModel ->
                                        itemsIndexed(timeOptions) { idx, text ->
                                            TimeTypeSelectBtn(
                                                select = viewModel.timeSelectType.intValue == idx,
                                                title = text
                                            ) {
                                                // Changing intValue recomposes the tab styles and
                                                // swaps the content below between the code grid and
                                                // the time boxes.
                                                viewModel.timeSelectType.intValue = idx
                                            }
                                        }
                                    }
                                }
                            }
                            // With a null view model nothing is drawn below the tabs.
                            if (this@WorkTimeSetting.viewModel != null) {
                                if (this@WorkTimeSetting.viewModel!!.timeSelectType.intValue == 0) {
                                    // With no codes from the repository, list mode shows nothing
                                    // below the tabs.
                                    if (workTimes.isNotEmpty())
                                        // The height is fixed from the item count because
                                        // scrolling is off. For example, 5 codes give calcRowCount
                                        // 3, so 50 × 3 + 1 = 151dp; 4 codes give 101dp.
                                        LazyVerticalGrid(
                                            columns = GridCells.Fixed(2),
                                            modifier = Modifier
                                                .padding(top = 6.dp, start = 17.dp, end = 17.dp, bottom = 25.dp)
                                                .fillMaxWidth(1f)
                                                .height(50.dp * calcRowCount(workTimes.size) + 1.dp)
                                                .background(color = Color.White),
                                            userScrollEnabled = false,
                                        ) {
                                            // The items are the workTimes instances themselves,
                                            // which is what lets the selection toggle use contains
                                            // and remove on them.
                                            itemsIndexed(
                                                items = workTimes
                                            ) {_, item ->
                                                WorkTimeItem(
                                                    data   = item,
                                                    select = viewModel!!.selectedWorkTimes.contains(item)
                                                ) {
                                                    // Tapping toggles membership: a selected code is
                                                    // removed and an unselected one is added, so several
                                                    // codes can be selected at once.
                                                    if (viewModel!!.selectedWorkTimes.contains(item))
                                                        viewModel!!.selectedWorkTimes.remove(item)
                                                    else
                                                        viewModel!!.selectedWorkTimes.add(item)

                                                    if (viewModel!!.selectedWorkTimes.toList().isNotEmpty() && viewModel!!.selectedWorkTimes.toList().firstOrNull { it != null } != null)
                                                        viewModel!!.timeSelectType.intValue = 0
                                                }
                                            }
                                        }
                                } else {
                                    // Direct-entry mode: a start box, a "~" separator and an end
                                    // box in one row.
                                    Row(
                                        modifier = Modifier
                                            .padding(
                                                start = 20.dp,
                                                top = 12.dp,
                                                end = 20.dp,
                                                bottom = 25.dp
                                            )
                                    ) {
                                        // Both detailSetData and the view model are needed,
                                        // because each picker writes its result to both.
                                        this@WorkTimeSetting.detailSetData?.let { detailSetData ->
                                            this@WorkTimeSetting.viewModel?.let { viewModel ->
                                                WorkTimeSelectBox(
                                                    title = viewModel.startTime.value.ifEmpty { "시작시간" },
                                                    onClick = {
                                                        showStartTimePicker(activity, viewModel, detailSetData)
                                                    },
                                                )
                                                // A fixed 30 × 44dp slot, so the two weighted boxes
                                                // share the remaining width.
                                                Box(
                                                    modifier = Modifier
                                                        .size(30.dp, 44.dp),
                                                    contentAlignment = Alignment.Center
                                                ) {
                                                    Text(
                                                        text = "~",
                                                        style = TextStyle(
                                                            color      = Color(0xFF000000),
                                                            fontSize   = CommonComponent.dpToSp(15.dp),
                                                            fontWeight = FontWeight.Normal,
                                                            fontFamily = DefaultFontFamily
                                                        )
                                                    )
                                                }
                                                // Shows the chosen end time, or the placeholder
                                                // while endTime is empty.
                                                WorkTimeSelectBox(
                                                        title = viewModel.endTime.value.ifEmpty { "종료시간" },
                                                        onClick = {
                                                            showEndTimePicker(activity, viewModel, detailSetData)
                                                        })
                                            }

                                            // This check runs during composition. The refresh
                                            // broadcast is therefore sent whenever this block
                                            // recomposes while both saved times are set, for
                                            // example right after the second time is picked.
                                            if (detailSetData.timeSelect.startTime.isNotEmpty() && detailSetData.timeSelect.endTime.isNotEmpty())
                                                ViewUtils.sendBroadcast(Intent("kr.co.draralia.webappalba.m.JOB_COUNT_REFRESH"), activity)
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }

        } catch (ex: Throwable) {

        }
    }


    /**
     * 행 수 계산함수
     * @param columns : 항목 수
     * @return : 한 줄에 2개씩 배치했을 때의 행 수
     */
    private fun calcRowCount(columns: Int) : Int {
        // Two items per row, rounded up by integer division: 5 gives 3, 4 gives 2 and 0 gives 0.
        return  (columns + 1)/2
    }

    /**
     * 선택값 초기화 함수
     */
    override fun resetData() {
        // Only the mode currently shown is reset; the other mode's values are left as they are.
        if (this.viewModel != null) {
            if (this.viewModel!!.timeSelectType.intValue == 0)  //목록에서 선택 일때는 근무시간을, 직접 선택 일때는 시간값을 초기화함
                // Despite its name, this call empties the selection and writes that empty list
                // back to detailSetData.
                saveWorkTime()
            else
                loadTimeSelect()
        }
    }

    /**
     * 선택된 근무시간을 비우고 저장하는 함수
     */
    private fun saveWorkTime() {
        if (viewModel != null) {
            // Clearing first means the line below always stores an empty list.
            viewModel!!.selectedWorkTimes.clear()

            if (detailSetData != null)
                // The ArrayList copy decouples the saved list from the view model's collection, so
                // later taps in the grid do not change workTime until something writes it again.
                detailSetData!!.workTime = ArrayList(viewModel!!.selectedWorkTimes.toList())
        }
    }

    /**
     * 직접선택 시간값을 비우고 화면에 반영하는 함수
     */
    private fun loadTimeSelect() {
        if (detailSetData != null) {
            // Clears the persisted times first, and then the view model below is refreshed from
            // them, so the two stay equal.
            detailSetData!!.timeSelect.startTime = ""
            detailSetData!!.timeSelect.endTime = ""

            if (this.viewModel != null) {
                // Empty values make the boxes show their placeholder labels again.
                this.viewModel!!.startTime.value = detailSetData!!.timeSelect.startTime
                this.viewModel!!.endTime.value = detailSetData!!.timeSelect.endTime
            }
        }
    }

    /**
     * @desc 시작시간 선택하는 함수
     * @param activity
     * @param viewModel
     * @param detailSetData
     * @return void
     */
    private fun showStartTimePicker(activity: Activity,
                                    viewModel: DetailTermViewModel,
                                    detailSetData: DetailSetData) {
        // The dialog opens on the current start time, or on "00:00" when none is set, with hours
        // from 0 to 24 and timeGap 2.
        TimePickerDialog().also {customDialogFragment ->
            customDialogFragment.show(
                activity,
                TimePickerDialog.Config().apply {
                    title        = "시작시간 설정"
                    currentTime  = viewModel.startTime.value.let {
                                    if (it.isNullOrEmpty())
                                        "00:00"
                                    else
                                        it
                                }
                    startHour    = 0
                    endHour      = 24
                    timeGap      = 2
                    isDialogShow = true
                }
            ) {
                // The view model write updates the box label on recomposition, and the
                // detailSetData write keeps the value for saving and for the broadcast check.
                viewModel.startTime.value = it
                detailSetData.timeSelect.startTime = it
            }
        }
    }

    /**
     * @desc 종료시간 선택하는 함수
     * @param activity
     * @param viewModel
     * @param detailSetData
     * @return void
     */
    private fun showEndTimePicker(activity: Activity,
                                  viewModel: DetailTermViewModel,
                                  detailSetData: DetailSetData) {
        // Mirrors the start picker but reads and writes the end time.
        TimePickerDialog().also {customDialogFragment ->
            customDialogFragment.show(
                activity,
                TimePickerDialog.Config().apply {
                    title        = "종료시간 설정"
                    currentTime  = viewModel.endTime.value.let {
                                    if (it.isNullOrEmpty())
                                        "00:00"
                                    else
                                        it
                                }
                    startHour    = 0
                    endHour      = 24
                    timeGap      = 2
                    isDialogShow = true
                }
            ) {
                // Writing the end time can make both saved times non-empty, which lets the refresh
                // broadcast fire on the next recomposition.
                viewModel.endTime.value = it
                detailSetData.timeSelect.endTime = it
            }
        }
    }

    companion object
}
