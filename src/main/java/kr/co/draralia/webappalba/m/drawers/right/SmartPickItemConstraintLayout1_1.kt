package kr.co.draralia.webappalba.m.drawers.right

import androidx.compose.runtime.MutableState
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.RawConstraintSet
import kotlinx.coroutines.channels.Channel

internal class SmartPickItemConstraintLayout1_1(
    private val scope: ConstraintLayoutScope,
    private val state: MutableState<RawConstraintSet?>,
    private val state1: MutableState<RawConstraintSet?>,
    private val channel: Channel<RawConstraintSet>
) : Function0<Unit> {
    override fun invoke() {
        val rawConstraintSet: RawConstraintSet =
            RawConstraintSet(scope.containerObject.clone())
        // The first set fills both start and end, so the two always begin equal. Every later set
        // goes to the channel instead.
        if (state.value == null || state1.value == null) {
            state.value = rawConstraintSet
            state1.value = state.value
        } else {
            // trySend never suspends. If the channel cannot take the set, it is dropped and the
            // result is ignored.
            channel.trySend(rawConstraintSet)
        }
    }
}
