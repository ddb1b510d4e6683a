package kr.co.draralia.webappalba.m.detailterm.child

import androidx.compose.runtime.e0_2
import androidx.constraintlayout.compose.ConstraintSetForInlineDsl

class ConstraintLayoutToggle(
    private val state: e0_2,
    private val dsl: ConstraintSetForInlineDsl
) : () -> Unit {
    public override fun invoke() {
        // A null or non-Boolean value makes the cast throw before dsl.k runs.
        state.setValue(!(state.getValue() as Boolean))
        dsl.k(true)
    }
}
