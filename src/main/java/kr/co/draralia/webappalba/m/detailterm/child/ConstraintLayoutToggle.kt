@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package kr.co.draralia.webappalba.m.detailterm.child

import androidx.compose.runtime.MutableState
import androidx.constraintlayout.compose.ConstraintSetForInlineDsl

internal class ConstraintLayoutToggle(
    private val state: MutableState<Any?>,
    private val dsl: ConstraintSetForInlineDsl
) : () -> Unit {
    public override fun invoke() {
        // A null or non-Boolean value makes the cast throw before knownDirty is set.
        state.value = !(state.value as Boolean)
        dsl.knownDirty = true
    }
}
