/*
 * Each call flips the boolean state and sets knownDirty on the inline constraint set, in that
 * order.
 */
package kr.co.draralia.webappalba.m.detail.popup

import androidx.compose.runtime.MutableState
import androidx.constraintlayout.compose.ConstraintSetForInlineDsl

class ToggleConstraintSet(
    private val state: MutableState<Boolean>,
    private val cSSet: ConstraintSetForInlineDsl
) : () -> Unit {
    override fun invoke() {
        state.value = !state.value
        cSSet.knownDirty = true
    }
}
