package kr.co.draralia.webappalba.mobile.detailterm.child

import androidx.compose.runtime.e0_2
import androidx.constraintlayout.compose.ConstraintSetForInlineDsl

internal class WorkTimeSelectBoxToggleAction(
    private val expanded: e0_2<Boolean>,
    private val dsl: ConstraintSetForInlineDsl
) : Function0<Unit> {
    override fun invoke() {
        // Every call flips the flag, and dsl.k(true) follows each flip.
        expanded.value = !expanded.value
        dsl.k(true)
    }
}
