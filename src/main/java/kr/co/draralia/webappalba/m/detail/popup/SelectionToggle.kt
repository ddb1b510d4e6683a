package kr.co.draralia.webappalba.m.detail.popup

import androidx.compose.runtime.MutableState

import kr.co.draralia.webappalba.m.response.ResponseApplySimilarJob

/**
 * 항목 선택/해제 시 상태를 업데이트하는 콜백 구현.
 *
 * 선택된 항목 ID 집합에 특정 항목을 추가하거나 제거한다.
 *
 * @param item 토글 대상 항목
 * @param state 선택 상태를 저장하고 동기화하는 MutableState 객체
 */
internal class SelectionToggle(
    private val item: ResponseApplySimilarJob.Item,
    private val state: MutableState<Set<String>>
) : (Boolean) -> Unit {

    override fun invoke(checked: Boolean) {
        // A new set is always written. Adding an adid already present or removing an absent one
        // yields an equal set.
        SimilarApplyPopUp.setSelectedAdids(
            state,
            if (checked) SimilarApplyPopUp.getSelectedAdids(state) + item.adid
            else SimilarApplyPopUp.getSelectedAdids(state) - item.adid
        )
    }
}
