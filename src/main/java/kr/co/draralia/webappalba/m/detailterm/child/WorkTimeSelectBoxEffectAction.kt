/*
 * Wraps a clone() of the scope's containerObject in a RawConstraintSet on each call. It seeds both
 * shared states with that set, or sends it over the channel once both states are filled.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package kr.co.draralia.webappalba.m.detailterm.child

import androidx.compose.runtime.MutableState
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.RawConstraintSet
import kotlinx.coroutines.channels.Channel

internal class WorkTimeSelectBoxEffectAction(
    private val scope: ConstraintLayoutScope,
    private val firstState: MutableState<RawConstraintSet?>,
    private val secondState: MutableState<RawConstraintSet?>,
    private val channel: Channel<RawConstraintSet>
) : Function0<Unit> {
    override fun invoke() {
        val constraintSetForInlineDsl = RawConstraintSet(scope.containerObject.clone())
        // Once both states hold a set, further sets go through the channel; otherwise both are seeded.
        if (firstState.value != null && secondState.value != null) {
            // trySend does not suspend and its result is ignored, so a set the channel won't take
            // is dropped.
            channel.trySend(constraintSetForInlineDsl)
        } else {
            firstState.value = constraintSetForInlineDsl
            // Because it copies firstState after that write, both states hold the same set object.
            secondState.value = firstState.value
        }
    }
}
