/*
 * Forces a fresh layout of an inline constraint set. Flipping the Boolean invalidates anything
 * reading that state, and knownDirty marks the set to be applied again.
 */
package kr.co.draralia.webappalba.m.drawers.right

import androidx.compose.runtime.MutableState
import androidx.constraintlayout.compose.ConstraintSetForInlineDsl

class DetailConditionTitleToggle(private val remeasureState: MutableState<Boolean>,
         private val constraintSet: ConstraintSetForInlineDsl): () -> Unit {
    override fun invoke() {
        toggle()
    }
    fun toggle() {
        remeasureState.value = !remeasureState.value
        constraintSet.knownDirty = true
    }
}
