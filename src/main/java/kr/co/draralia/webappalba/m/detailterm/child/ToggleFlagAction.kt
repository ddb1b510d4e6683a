@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package kr.co.draralia.webappalba.m.detailterm.child

import androidx.compose.runtime.MutableState
import androidx.constraintlayout.compose.ConstraintSetForInlineDsl

/** Flips the state flag and flags the inline constraint set through knownDirty = true. */
internal class ToggleFlagAction(
    private val state: MutableState<Boolean>,
    private val dsl: ConstraintSetForInlineDsl
) : () -> Unit {
    override fun invoke() {
        // Each call inverts the value, so two calls restore it; knownDirty = true follows every flip.
        state.value = !state.value
        dsl.knownDirty = true
    }
}
