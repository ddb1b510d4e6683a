@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package kr.co.draralia.webappalba.m.detailterm.child

import androidx.compose.runtime.MutableState
import androidx.constraintlayout.compose.ConstraintSetForInlineDsl

internal class ToggleDropdownAction(
    private val state: MutableState<Boolean>,
    private val dsl: ConstraintSetForInlineDsl
) : () -> Unit {
    override fun invoke() {
        toggle()
    }

    fun toggle() {
        // The flip happens first, and dsl.knownDirty = true runs on every toggle, whether it opens or
        // closes.
        state.value = !state.value
        dsl.knownDirty = true
    }
}
