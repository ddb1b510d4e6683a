@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package kr.co.draralia.webappalba.m.detailterm.child

import androidx.compose.runtime.MutableState
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.RawConstraintSet

import kotlinx.coroutines.channels.Channel

internal class ConstraintLayoutClickHandler(
    private val scope: ConstraintLayoutScope,
    private val stateA: MutableState<RawConstraintSet?>,
    private val stateB: MutableState<RawConstraintSet?>,
    private val channel: Channel<RawConstraintSet>
) : () -> Unit {
    public override fun invoke() {
        // The set wraps a clone of scope.containerObject, not the value itself.
        val param = scope.containerObject.clone()
        val set = RawConstraintSet(param)
        // once both states hold a value, further changes go through the channel
        if (stateA.value != null && stateB.value != null) {
            channel.trySend(set)
        } else {
            // stateB is copied from stateA right after the write, so both end up holding the same
            // set. If only one state is non-null, both are overwritten.
            stateA.value = set
            stateB.value = stateA.value
        }
    }
}
