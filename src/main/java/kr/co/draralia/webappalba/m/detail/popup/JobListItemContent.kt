package kr.co.draralia.webappalba.m.detail.popup

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember

import kr.co.draralia.webappalba.m.response.ResponseApplySimilarJob

/**
 * 각 항목에 대한 Composable UI를 정의하는 함수 구현.
 *
 * 항목 선택 상태에 따라 UI를 구성하며, 사용자의 선택 토글 동작을 포함한다.
 *
 * @param list 전체 항목 리스트
 * @param up 항목 UI를 그리는 팝업
 * @param selectedState 현재 선택된 항목들의 ID 집합을 담은 상태
 */
internal class JobListItemContent(
    private val list: List<ResponseApplySimilarJob.Item>,
    private val up: SimilarApplyPopUp,
    private val selectedState: MutableState<Set<String>>
) {

    @Composable
    fun Content(scope: LazyItemScope, index: Int) {
        val item = list[index]
        // Selection is matched by adid, so items that share an adid show the same selected state.
        val isSelected = SimilarApplyPopUp.getSelectedAdids(selectedState).contains(item.adid)
        // Keyed on item, so the same toggle is reused across recompositions and rebuilt only when
        // this index holds another item.
        val onToggle = remember(item) { SelectionToggle(item, selectedState) }

        up.jobListItem(item, isSelected, onToggle)
    }
}
