package kr.co.draralia.webappalba.m.detail.popup

import androidx.compose.runtime.MutableState
import androidx.constraintlayout.compose.ConstraintSetForInlineDsl

/** 상태 값을 반전하고 dsl.m(true) 를 호출하는 람다입니다.
 */
internal class HeaderSectionToggle(
    private val state: MutableState<Boolean>,
    private val dsl: ConstraintSetForInlineDsl,
) : Function0<Unit> {
    /**
     * Each call inverts state, so two calls restore the original value. dsl.m(true) runs after the
     * flip.
     */
    override fun invoke() {
        state.value = !state.value// 상태 토글
        dsl.m(true)
    }
}
