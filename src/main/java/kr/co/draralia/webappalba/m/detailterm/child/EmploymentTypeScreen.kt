/*
 * Renders the employment-type part of a detail search filter as a two-column grid of selectable
 * codes, under a title that shows the selected count over the total. On first composition it
 * builds the code list from MenuStore's option codes and restores earlier choices from the shared
 * DetailSetData. Selections live in the view model's selectedRecruitTypes. Each tap toggles that
 * list and copies it back into DetailSetData.recruitTypeTerm, so the two stay in step. Nothing is
 * drawn for the "SENIOR" search type.
 */
package kr.co.draralia.webappalba.m.detailterm.child

import android.content.Context
import android.text.TextUtils
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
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

class EmploymentTypeScreen {

    // 고용형태 코드 목록 (GRCD "K", OPCD "07" 제외)
    private val jobCodes = ArrayList<CodeContentValues>()

    @Composable
    fun Content(
        viewModel: DetailTermViewModel = hiltViewModel(),
    ) {

        // Returns before any composition local is read, so the whole section is absent for this
        // search type.
        if (viewModel.searchType == "SENIOR") {
            return
        }

        val context: Context = LocalContext.current
        val detailSetData: DetailSetData = CommonComponent.detailSetLocal.current
        // If no option code passes the filter, the list stays empty and this loading step runs
        // again on every recomposition.
        if (jobCodes.isEmpty()) {
            val responseData =
               MenuStore.obtain(context).getInterOptionCode()
            for (org in responseData.OPCD) {
                if (TextUtils.equals("K", org.GRCD) && !TextUtils.equals(org.OPCD, "07")) {
                    val codeContentValues = CodeContentValues()
                    // The "K" prefix makes codes such as OPCD "01" into "K01", the form compared
                    // against recruitTypeTerm and selectedRecruitTypes.
                    codeContentValues.firstValueCode = "K" + org.OPCD
                    codeContentValues.firstValue = org.OPNM
                    jobCodes.add(codeContentValues)
                }
            }
            // 저장된 채용형태 중 목록에 있는 항목을 선택 상태로 복원
            val selectedEmployment = viewModel.selectedRecruitTypes
            // Adds to selectedRecruitTypes without clearing it first, and only on the pass that
            // fills jobCodes.
            for (jobItem in jobCodes) {
                val recruitType = detailSetData.recruitTypeTerm
                // With no stored recruit types, every job item is skipped and nothing starts
                // selected.
                if (recruitType.isEmpty()) {
                    continue
                }
                for (temp in recruitType) {
                    if (temp.firstValueCode == jobItem.firstValueCode) {
                        selectedEmployment.add(jobItem)
                        // Stops after the first match, so one job item is added at most once per
                        // stored list.
                        break
                    }
                }
            }
        }

        Column(
            modifier = Modifier
                .padding(bottom = 25.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            CommonComponent.DetailConditionTitle(
                Modifier.padding(bottom = 12.dp),
                stringResource(R.string.detail_term_employment_title)
            ) { modifier ->
                countLabel(
                    viewModel,
                    modifier
                )
            }

            CommonComponent.GridFlowRow(
                jobCodes,
                2,
                Modifier
                    .fillMaxWidth()
                    .padding(start = 20.dp, end = 20.dp)
            ) { itemContent ->
                itemRow(
                    viewModel,
                    detailSetData,
                    itemContent as CodeContentValues
                )
            }
        }
    }

    @Composable
    private fun countLabel(
        viewModel: DetailTermViewModel,
        modifier: Modifier
    ) {
        CommonComponent.DetailConditionSelCount(
            modifier,
            viewModel.selectedRecruitTypes.size.toString() + "/" + jobCodes.size
        )
    }

    @Composable
    private fun ColumnScope.itemRow(
        viewModel: DetailTermViewModel,
        detailSetData: DetailSetData,
        codeContentValues: CodeContentValues
    ) {
        // Matches by firstValueCode rather than by object, so restored and tapped entries with the
        // same code count as the same choice.
        val isSelected = viewModel.selectedRecruitTypes.find { item ->
            matchesCode(codeContentValues, item)
        } != null

        CommonComponent.GridCommonItem(
            codeContentValues,
            isSelected,
            {
                onItemClick(viewModel, codeContentValues, detailSetData)
            },
            Modifier.weight(1f)
        )
    }

    private fun onItemClick(
        viewModel: DetailTermViewModel,
        codeContentValues: CodeContentValues,
        detailSetData: DetailSetData
    ) {
        toggleSelection(viewModel, codeContentValues)
        // Stores a new ArrayList copy, so DetailSetData does not share the view model's list,
        // which later toggles change.
        detailSetData.recruitTypeTerm = ArrayList(viewModel.selectedRecruitTypes)
    }

    private fun toggleSelection(
        viewModel: DetailTermViewModel,
        item: CodeContentValues
    ) {
        val selectedList = viewModel.selectedRecruitTypes
        val isSelected = selectedList.any { matchesCode(item, it) }

        if (isSelected) {
            // Removes every entry with this code, so duplicates are cleared in one tap.
            selectedList.removeAll { matchesCode(item, it) }
        } else {
            selectedList.add(item)
        }
    }

    private fun matchesCode(item: CodeContentValues, itItem: CodeContentValues): Boolean {
        return itItem.firstValueCode == item.firstValueCode
    }
}
