/*
 * Shows a grid of work-day codes, three per row, that can each be toggled, with a selected/total
 * count in the section title. The code list is loaded from MenuStore once per screen instance into
 * workDays. Entries whose codes already appear in the detail data's workWeek are then added to the
 * view model's recruitTypeSelNew. Clicks toggle entries in recruitTypeSelNew and copy the list
 * back to workWeek, so the view model list drives what is drawn and the detail data carries the
 * result. Codes are compared only by firstValueCode.
 */
package kr.co.draralia.webappalba.m.detailterm.child

import kr.co.draralia.webappalba.m.R
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel

import com.pelnono.android.library.core.utils.DLog

import kr.co.draralia.webappalba.m.detailterm.DetailTermViewModel
import kr.co.draralia.webappalba.m.drawers.right.CommonComponent
import kr.co.draralia.webappalba.m.menu.MenuStore
import kr.co.draralia.webappalba.m.picker.CodeContentValues
import kr.co.draralia.webappalba.m.picker.DetailSetData
import kr.co.draralia.webappalba.m.response.ResponseJobInterCode

class WeeklyWorkingDaysScreen
{

    // Each inter-code entry becomes a CodeContentValues with cd as its code and nm as its label,
    // appended in the given order.
    private fun addWorkDays(interCode: List<ResponseJobInterCode.Inter>) {

        for (item in interCode)
        {
            val contentValues = CodeContentValues()
            contentValues.firstValueCode = item.cd
            contentValues.firstValue = item.nm

            workDays.add(contentValues)
        }
    }


    @Composable
    fun Content(
        model: DetailTermViewModel = hiltViewModel()
    )
    {
        // When the search type is "SENIOR", this section draws nothing and loads no codes.
        if(model.searchType == "SENIOR") return
        val context = LocalContext.current
        val currentData = CommonComponent.detailSetLocal.current

        DLog.d("TEST", "WeeklyWorkingDaysScreen")

        // The emptiness check limits loading and preselection to the first composition of this
        // instance; later recompositions skip it.
        if(workDays.isEmpty()) {
            addWorkDays(MenuStore.obtain(context).getInterCode().workweek)
            val preselectedList = workDays.filter { target -> currentData.workWeek.any { isSameCode(target, it) } }
            model.recruitTypeSelNew.addAll(preselectedList)
        }

        Column(modifier = Modifier.padding(bottom = 25.dp)
            , verticalArrangement = Arrangement.Top
            , horizontalAlignment = Alignment.CenterHorizontally)
        {

            CommonComponent.DetailConditionTitle(Modifier.padding(bottom = 12.dp), stringResource(R.string.inter_hint_react_workdays))
                { modifier -> countLabel(model, this@WeeklyWorkingDaysScreen, modifier)}

            CommonComponent.GridFlowRow(items = workDays
                , maxItemsInEachRow = 3, modifier = Modifier
                    .fillMaxWidth().padding(start = 20.dp, end = 20.dp)
            ) { item ->
                val target = item as CodeContentValues

                CommonComponent.GridCommonItem(
                    data = target,
                    selected = model.recruitTypeSelNew.any { isSameCode(target, it) },
                    onClick = { onWorkDayClicked(model, this@WeeklyWorkingDaysScreen, target, currentData) },
                    modifier = Modifier.weight(1f))
            }
        }

    }


    // 클릭 처리 로직
    private fun onWorkDayClicked(model : DetailTermViewModel, owner : WeeklyWorkingDaysScreen, target : CodeContentValues
                                 , currentData : DetailSetData)
    {
        owner.toggleWorkDay(model, target)
        // A fresh ArrayList is stored so the detail data does not hold the same list object the
        // view model keeps editing.
        currentData.workWeek = ArrayList(model.recruitTypeSelNew)

        Pair(model.recruitTypeSelNew.size, 6)

    }

    // 선택 개수/전체 개수 표시
    @Composable
    private fun countLabel(model : DetailTermViewModel, owner : WeeklyWorkingDaysScreen, modifier: Modifier)
    {
        // For example, two selected out of seven loaded codes shows "2/7".
        val selectedCount = model.recruitTypeSelNew.size
        val totalCount = owner.workDays.size

        CommonComponent.DetailConditionSelCount(modifier =  modifier, text = "$selectedCount" + "/" + "$totalCount")
    }

    // If any entry shares the clicked code, every such entry is removed; otherwise the clicked
    // entry is appended. For example, with selected codes [A, B], clicking B leaves [A], and
    // clicking C gives [A, C].
    private fun toggleWorkDay(model : DetailTermViewModel, target: CodeContentValues) {
        if (model.recruitTypeSelNew.any { item -> isSameCode(target, item) }) {
            model.recruitTypeSelNew.removeAll {item -> isSameCode(target, item) }
        } else {
            model.recruitTypeSelNew.add(target)
        }
    }

    private fun isSameCode(target: CodeContentValues, item: CodeContentValues): Boolean {
        return item.firstValueCode == target.firstValueCode
    }




    private val workDays = ArrayList<CodeContentValues>()
}
