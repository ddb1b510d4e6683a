/*
 * Shows the working-period filter as a grid of selectable codes, with at most three choices. The
 * code list is read into a per-instance list the first time Content runs. On that load, codes
 * already stored in the shared DetailSetData's workTerm are restored into the view model's
 * jobKindList. Each cell decides whether it is selected by matching codes against jobKindList. A
 * tap updates jobKindList and then copies it into workTerm, so jobKindList holds the working
 * selection and workTerm holds the saved result.
 */
package kr.co.draralia.webappalba.m.detailterm.child

import android.content.Context
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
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
import kr.co.draralia.webappalba.m.widget.AppToast

/**
 * 근무기간
 */
class WorkingPeriodScreen {

    /**
     * Catalog of selectable periods, built from the workperiod codes with the name as firstValue
     * and the code as firstValueCode.
     */
    private val workPeriodItems = ArrayList<CodeContentValues>()

    companion object

    private fun loadWorkPeriods(context: Context) {
        // Each call appends to workPeriodItems without clearing it, so Content only calls this
        // while the list is empty.
        val tempCodes = MenuStore.obtain(context).getInterCode()

        for (cd in tempCodes.workperiod) {
            val cv = CodeContentValues()
            cv.firstValue = cd.nm
            cv.firstValueCode = cd.cd
            workPeriodItems.add(cv)
        }
    }

    @Composable
    fun Content(model: DetailTermViewModel = hiltViewModel()) {
        // The section draws nothing for these search types, and the catalog is not loaded for
        // them.
        if (model.searchType == "HONEY"
            || model.searchType == "SHORT"
            || model.searchType == "WORKTERM") return

        val context = LocalContext.current
        val data = CommonComponent.detailSetLocal.current

        // The load and restore run only while the catalog is empty. If workperiod has no entries,
        // this block runs again on every recomposition.
        if (workPeriodItems.isEmpty()) {
            loadWorkPeriods(context)

            // 이전에 선택된 근무기간을 다시 선택 상태로 복원
            model.jobKindList.addAll(
                workPeriodItems.filter {
                    var found = false
                    data.workTerm.any { item ->
                        if (item.firstValueCode == it.firstValueCode) {
                            found = true
                            return@any true
                        }
                        return@any false
                    }
                    found
                })
        }

        Column(
            modifier = Modifier.padding(bottom = 25.dp)
        ) {
            CommonComponent.DetailConditionTitle(
                title = stringResource(
                    R.string.title_limited_selection
                ),
                modifier = Modifier.padding(bottom = 12.dp),
                selCountView = { modifier ->
                    renderCountHeader(model, modifier)
                }
            )
            CommonComponent.GridFlowRow(
                workPeriodItems,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 20.dp, end = 20.dp),
            ) { item ->
                renderPeriodItem(model, context, data, this, item as CodeContentValues)
            }
        }
    }

    @Composable
    private fun renderCountHeader(model: DetailTermViewModel, modifier: Modifier) {
        // Shows the selection count against the fixed limit, e.g. "2/3" after two picks.
        CommonComponent.DetailConditionSelCount(
            modifier,
            text = "${model.jobKindList.size}/3"
        )
    }

    /**
     * 근무 기간 아이템
     */
    @Composable
    private fun renderPeriodItem(
        model: DetailTermViewModel,
        context: Context,
        data: DetailSetData,
        scope: ColumnScope,
        item: CodeContentValues
    ) {
        val currentItems = model.jobKindList
        var current = false

        // Matching is by firstValueCode only, so an entry restored under the same code shows as
        // selected.
        currentItems.any {
            if (it.firstValueCode == item.firstValueCode) {
                current = true
                return@any true
            }
            return@any false
        }

        CommonComponent.GridCommonItem(
            item,
            current,
            {
                // The current value captured when this cell was composed decides whether the tap
                // removes or adds.
                onItemToggled(current, model, item, context, data)
            },
            modifier = with(scope) {
                // The weight needs the ColumnScope passed in from the grid, since Modifier.weight
                // is only reachable inside that scope.
                Modifier.weight(1f)
            }
        )
    }

    private fun onItemToggled(
        current: Boolean,
        model: DetailTermViewModel,
        item: CodeContentValues,
        context: Context,
        data: DetailSetData
    ) {
        if (current) {
            model.jobKindList.remove(item)
        } else {

            // Adding is refused once three items are held, e.g. a fourth tap shows the toast and
            // leaves the list and workTerm unchanged.
            if (model.jobKindList.size == 3) {
                AppToast.showShortToast(
                    context,
                    context.resources.getString(
                        R.string.message_max_selection_period,
                        3
                    )
                )
                return
            }

            model.jobKindList.add(item)
        }

        // A new list is made, so data.workTerm does not share its backing list with jobKindList.
        data.workTerm = ArrayList(model.jobKindList)
    }
}
