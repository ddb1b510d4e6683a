/*
 * Flips the boolean state and marks the inline constraint set as known dirty in one call.
 */
package kr.co.draralia.webappalba.m.drawers.right

import androidx.compose.runtime.MutableState
import androidx.constraintlayout.compose.ConstraintSetForInlineDsl

class PersonCommonMenuToggle(
	private val state: MutableState<Boolean>,
	private val dsl: ConstraintSetForInlineDsl
	) : () -> Unit {

	override fun invoke() {
		state.value = !state.value
		dsl.knownDirty = true
	}
}
