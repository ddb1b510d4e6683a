/*
 * Renders the job-category part of a detail-condition screen: a title with a count label, a
 * clickable box that opens the job picker, and a wrapping row of removable chips for the chosen
 * jobs. Content returns early for the listed search types. Otherwise it copies the job list from
 * the DetailSetData provided by CommonComponent.detailSetLocal into model.locationList, which the
 * count label and the chips then read. The picker callback and chip removal both change
 * model.locationList and write the result back to data.jobList, so the shared data and the view
 * model stay in step.
 */
package kr.co.draralia.webappalba.m.detailterm.child

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.FlowRowScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.toMutableStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.hilt.navigation.compose.hiltViewModel
import kr.co.draralia.webappalba.m.R
import kr.co.draralia.webappalba.m.common.DetailSetManager
import kr.co.draralia.webappalba.m.detailterm.DetailTermViewModel
import kr.co.draralia.webappalba.m.drawers.right.CommonComponent
import kr.co.draralia.webappalba.m.picker.CodeContentValues
import kr.co.draralia.webappalba.m.picker.DetailSetData
import kr.co.draralia.webappalba.m.tracker.AlbaTracker
import kr.co.draralia.webappalba.m.ui.theme.Palette14
import kr.co.draralia.webappalba.m.ui.theme.Palette8
import kr.co.draralia.webappalba.m.ui.theme.primaryFontFamily

class JobCategorySettingScreen {
    @Composable
    fun Content(
        model: DetailTermViewModel = hiltViewModel()
    ) {
        // The job category setting is hidden for these search types
        val notAIType = listOf(
            "HONEY", "COUNSEL", "BRAND", "LUNARNEWDAY",
            "SEASONSUMMER", "AUTUMNEVE", "SEASONWINTER", "SEASONETC", "FESTIVAL",
            "CALLCENTER", "SENIOR"
        )

        // For any search type in notAIType, nothing is drawn. The check is an exact,
        // case-sensitive string match.
        if (notAIType.contains(model.searchType)) return

        val context = LocalContext.current
        val data = CommonComponent.detailSetLocal.current
        // This runs on every composition, so model.locationList is reset from data.jobList each
        // time Content recomposes. A change made only to locationList, without writing back to
        // data.jobList, would be overwritten here.
        model.locationList = data.jobList.toMutableStateList()

        Column(
            modifier = Modifier.padding(bottom = 25.dp),
            verticalArrangement = Arrangement.Top
        ) {
            // DetailConditionTitle passes a modifier to selCountView, which draws the "n/10" count
            // label.
            CommonComponent.DetailConditionTitle(
                modifier = Modifier.padding(bottom = 12.dp),
                title = stringResource(R.string.write_common_industry),
                selCountView = {
                    selectedCountLabel(model, it)
                }
            )

            Box(
                modifier = with(CommonComponent) {
                    // Only tapping this bordered box opens the picker; tapping a chip removes that
                    // chip instead.
                    Modifier.padding(start = 20.dp, end = 20.dp).fillMaxWidth().height(44.dp)
                        .border(1.dp, color = Palette14, RoundedCornerShape(6.dp)).noRippleSingleClick {
                            openJobCategoryPicker(context, data, model)
                        }
                }.background(Color.White, RoundedCornerShape(6.dp)),
                contentAlignment = Alignment.Center
            ) {
                ConstraintLayout(
                    modifier = Modifier.fillMaxSize()
                ) {
                    // The prompt is aligned to the start and the forward icon to the end, both
                    // centred vertically by the shared constraint lambdas.
                    val (title, icon) = createRefs()
                    // The prompt text is fixed and does not change with the selection, which is
                    // shown as chips below the box.
                    Text(
                        text = "직종을 선택해 주세요.",
                        modifier = Modifier.padding(start = 12.dp).constrainAs(title, TitleConstraints),
                        style = TextStyle(
                            color = Palette8,
                            fontSize = CommonComponent.dpToSp(15.dp),
                            fontFamily = primaryFontFamily
                        )
                    )
                    Icon(
                        modifier = Modifier.padding(end = 12.dp).constrainAs(icon, IconConstraints),
                        painter = painterResource(R.drawable.icon_common_forward),
                        contentDescription = null,
                        tint = Color.Gray
                    )
                }
            }

            JobCategorySetLayout()
        }
    }

    @Composable
    fun JobCategorySetLayout(
        model: DetailTermViewModel = hiltViewModel(),
    ) {
        val data = CommonComponent.detailSetLocal.current
        // FlowRow moves chips onto a new line when they no longer fit the row width.
        FlowRow(
            modifier = Modifier.padding(
                start = 14.dp,
                top = 6.dp,
                end = 20.dp,
                bottom = 0.dp
            )
        ) {
            buildJobChips(model, data, this)
        }
    }

    @Composable
    private fun selectedCountLabel(
        model: DetailTermViewModel,
        modifier: Modifier
    ) {
        // Shows the current count against 10; for example, three selected jobs give "3/10". The 10
        // is only displayed here and is not enforced in this class.
        CommonComponent.DetailConditionSelCount(modifier, model.locationList.size.toString() + "/10")
    }

    private fun openJobCategoryPicker(context: Context, data: DetailSetData, model: DetailTermViewModel) {
        // The listener is set before openPicker is called. When the picker reports a result, it
        // resends the page view, replaces the list and writes the result back to the shared data.
        DetailSetManager.getInstance(context).setDataChangeListener(object :
            DetailSetManager.OnDetailSetDataChangeListener {
            override fun onDetailSetDataChanged(stateName: String, resultData: DetailSetData) {
                AlbaTracker.getInstance().resendPageView()
                if (resultData != null) {
                    // The list is cleared and refilled in place, so composables reading this state
                    // list see the change. Writing data.jobList and isBarChecked back means the
                    // next rebuild in Content keeps the picker's result.
                    model.locationList.clear()
                    model.locationList.addAll(resultData.jobList)
                    data.jobList = resultData.jobList
                    data.isBarChecked = resultData.isBarChecked
                    model.toggleExpanded()
                }
            }
        })

        // The picker is opened with the key "JOBKIND" and the current data.
        val pickerKey = "JOBKIND"
        DetailSetManager.getInstance(context).openPicker(context, pickerKey, data)
    }

    @Composable
    private fun buildJobChips(
        model: DetailTermViewModel,
        data: DetailSetData,
        scope: FlowRowScope
    ) {
        // The chip label depends on the deepest non-empty level. When that level equals the
        // common_all_counsel string, the label is prefixed with its parent level. For example,
        // first "A", second "B", third = that string gives "B" + " " + third. If second is also
        // that string, the label is "A" + " " + third. A job with all three levels empty gets an
        // empty label.
        model.locationList.forEachIndexed { i, job: CodeContentValues ->
            val text = when {
                // 3depth 표시
                job.thirdValue.isNotEmpty() -> {
                    if (stringResource(R.string.common_all_counsel) == job.thirdValue) {
                        if (stringResource(R.string.common_all_counsel) == job.secondValue) {
                            job.firstValue + " " + job.thirdValue
                        } else {
                            job.secondValue + " " + job.thirdValue
                        }
                    } else {
                        job.thirdValue
                    }
                }
                // 2depth 표시
                job.secondValue.isNotEmpty() -> {
                    if (stringResource(R.string.common_all_counsel) == job.secondValue) {
                        job.firstValue + " " + job.secondValue
                    } else {
                        job.secondValue
                    }
                }
                // 1depth 표시
                job.firstValue.isNotEmpty() -> {
                    job.firstValue
                }

                else -> {
                    ""
                }
            }

            // Each chip removes its own job by position when clicked.
            CommonComponent.RegionJobItem(
                text = text,
                onClick = {
                    removeJobAt(model, i, data)
                }
            )
        }
    }

    /**
     * Does nothing on an empty list, so data.jobList is left untouched in that case.
     */
    private fun removeJobAt(model: DetailTermViewModel, i: Int, data: DetailSetData) {
        if (model.locationList.isNotEmpty()) {
            // An out-of-range index removes nothing, but data.jobList is still rewritten from the
            // current list.
            if (i in model.locationList.indices) {
                model.locationList.removeAt(i)
            }
            // Copies the list into a new ArrayList so that data.jobList does not share the state
            // list object.
            data.jobList = ArrayList(model.locationList)
        }
    }
}
