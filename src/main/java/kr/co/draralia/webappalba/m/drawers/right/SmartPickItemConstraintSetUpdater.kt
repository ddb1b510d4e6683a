/*
 * Snapshots the scope's current constraints into a RawConstraintSet each time it is invoked after
 * composition. If either state is still null, both start and end are set to the same first
 * snapshot; once both are set, later snapshots go to the channel through trySend, whose result is
 * not checked.
 */
package kr.co.draralia.webappalba.m.drawers.right

import androidx.compose.runtime.MutableState
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.RawConstraintSet
import kotlinx.coroutines.channels.Channel

internal class SmartPickItemConstraintSetUpdater(
    private val scope: ConstraintLayoutScope,
    private val startConstraintSet: MutableState<RawConstraintSet?>,
    private val endConstraintSet: MutableState<RawConstraintSet?>,
    private val channel: Channel<RawConstraintSet>
) : Function0<Unit> {
    override fun invoke() {
        val rawConstraintSet: RawConstraintSet =
            RawConstraintSet(scope.containerObject.clone())
        if (startConstraintSet.value == null || endConstraintSet.value == null) {
            startConstraintSet.value = rawConstraintSet
            endConstraintSet.value = startConstraintSet.value
        } else {
            channel.trySend(rawConstraintSet)
        }
    }
}
