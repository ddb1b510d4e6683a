/*
 * Forces the inline constraint set to be rebuilt and the layout to be remeasured.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package kr.co.draralia.webappalba.m.detailterm.child

import androidx.compose.runtime.MutableState
import androidx.constraintlayout.compose.ConstraintSetForInlineDsl

internal class GenderLabelOnHelpersChanged(
    val remeasureRequester: MutableState<Boolean>,
    val constraintSet: ConstraintSetForInlineDsl
) : Function0<Unit> {
    override fun invoke() {
        // Negating guarantees the value differs, so every reader is notified.
        remeasureRequester.value = !remeasureRequester.value
        constraintSet.knownDirty = true
    }
}
