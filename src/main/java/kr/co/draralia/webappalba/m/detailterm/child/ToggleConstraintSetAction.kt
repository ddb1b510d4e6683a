package kr.co.draralia.webappalba.m.detailterm.child

import androidx.compose.runtime.e0_2
import androidx.constraintlayout.compose.ConstraintSetForInlineDsl

class ToggleConstraintSetAction(
    private val state: e0_2<Boolean>,
    private val dsl: ConstraintSetForInlineDsl
) : () -> Unit {
    override fun invoke() {
        // Flip first, so dsl.k(true) runs after the new value is stored.
        state.value = !state.value
        dsl.k(true)
    }
}
