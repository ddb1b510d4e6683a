/*
 * Wraps a clone of the scope's c() value in a RawConstraintSet after composition. The first
 * snapshot seeds both the start and end states, and once both are set, later snapshots go to the
 * channel instead.
 */
package kr.co.draralia.webappalba.m.drawers.right

import androidx.compose.runtime.MutableState
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.RawConstraintSet
import kotlinx.coroutines.channels.Channel

class SmartPickConstraintSetUpdater(
    private val scope: ConstraintLayoutScope,
    private val startConstraintSet: MutableState<RawConstraintSet?>,
    private val endConstraintSet: MutableState<RawConstraintSet?>,
    private val channel: Channel<RawConstraintSet>
) : () -> Unit {
    override fun invoke() {
        val constraintSet = RawConstraintSet(scope.c().clone())
        if (startConstraintSet.value != null && endConstraintSet.value != null) {
            // trySend does not suspend; if the channel cannot accept now, this snapshot is
            // dropped.
            channel.trySend(constraintSet)
        } else {
            startConstraintSet.value = constraintSet
            endConstraintSet.value = startConstraintSet.value
        }
    }
}
