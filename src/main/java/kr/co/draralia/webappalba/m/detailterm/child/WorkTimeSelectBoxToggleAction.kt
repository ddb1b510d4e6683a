@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package kr.co.draralia.webappalba.m.detailterm.child

import androidx.compose.runtime.MutableState
import androidx.constraintlayout.compose.ConstraintSetForInlineDsl

internal class WorkTimeSelectBoxToggleAction(
    private val expanded: MutableState<Boolean>,
    private val dsl: ConstraintSetForInlineDsl
) : Function0<Unit> {
    override fun invoke() {
        // Every call flips the flag, and dsl.knownDirty = true follows each flip.
        expanded.value = !expanded.value
        dsl.knownDirty = true
    }
}
