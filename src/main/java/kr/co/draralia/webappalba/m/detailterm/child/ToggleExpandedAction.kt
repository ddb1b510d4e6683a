/*
 * Flips the boolean state and sets knownDirty on the inline constraint set, so the constraints are
 * treated as changed on the next pass; used as a no-argument callback.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package kr.co.draralia.webappalba.m.detailterm.child

import androidx.compose.runtime.MutableState
import androidx.constraintlayout.compose.ConstraintSetForInlineDsl

// 상태 값을 반전하고 제약 세트를 다시 계산하도록 표시
internal class ToggleExpandedAction(
    private val expandedState: MutableState<Boolean>,
    private val dsl: ConstraintSetForInlineDsl
) : () -> Unit {

    private fun toggle() {
        expandedState.value = !expandedState.value


        dsl.knownDirty = true
    }

    override fun invoke() {
        toggle()
    }

}
