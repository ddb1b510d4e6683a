/*
 * Action that flips the boolean state on each call, so true becomes false and back again, and then
 * calls m(true) on the inline constraint-set DSL.
 */
package kr.co.draralia.webappalba.m.drawers.right

import androidx.compose.runtime.MutableState
import androidx.constraintlayout.compose.ConstraintSetForInlineDsl

class SmartPickToggleAction(private val state: MutableState<Boolean>, private val dsl: ConstraintSetForInlineDsl) :
    () -> Unit {
    override fun invoke() {
        state.value = !state.value
        dsl.m(true)
    }
}
