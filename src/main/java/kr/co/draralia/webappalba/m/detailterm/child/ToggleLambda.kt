@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package kr.co.draralia.webappalba.m.detailterm.child

import androidx.compose.runtime.MutableState
import androidx.constraintlayout.compose.ConstraintSetForInlineDsl

internal class ToggleLambda(
    private val flagState: MutableState<Any?>,
    private val dsl: ConstraintSetForInlineDsl
) : Function0<Unit> {
    override fun invoke() {
        invokeToggle()
    }

    fun invokeToggle() {
        // This throws if the state holds null or a value that is not a Boolean.
        flagState.value = !(flagState.value as Boolean)
        // knownDirty = true is set only after the flip, so it always sees the new flag.
        dsl.knownDirty = true
    }
}
