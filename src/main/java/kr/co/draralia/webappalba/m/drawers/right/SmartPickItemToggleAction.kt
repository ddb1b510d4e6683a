/*
 * Forces a new layout pass: flipping remeasureRequester invalidates any measure that read it, and
 * knownDirty is set on the inline constraint set.
 */
package kr.co.draralia.webappalba.m.drawers.right

import androidx.compose.runtime.MutableState
import androidx.constraintlayout.compose.ConstraintSetForInlineDsl

internal class SmartPickItemToggleAction(
    private val remeasureRequester: MutableState<Boolean>,
    private val constraintSet: ConstraintSetForInlineDsl
) : Function0<Unit> {
    override fun invoke() {
        remeasureRequester.value = !remeasureRequester.value
        constraintSet.knownDirty = true
    }
}
