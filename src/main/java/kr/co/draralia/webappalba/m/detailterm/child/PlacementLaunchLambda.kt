/*
 * On each invocation, wraps a clone of the scope's container object in a RawConstraintSet, then
 * stores it in both state holders or sends it to the channel.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package kr.co.draralia.webappalba.m.detailterm.child

import androidx.compose.runtime.MutableState
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.RawConstraintSet
import kotlinx.coroutines.channels.Channel

internal class PlacementLaunchLambda(
    private val scope: ConstraintLayoutScope,
    private val startState: MutableState<Any?>,
    private val endState: MutableState<Any?>,
    private val channel: Channel<Any?>
) : Function0<Unit> {
    override fun invoke() {
        invokeLaunch()
    }

    fun invokeLaunch() {
        val newConstraintSet = RawConstraintSet(scope.containerObject.clone())
        // The first run fills both states; later runs hand the new set to the channel
        if (startState.value == null || endState.value == null) {
            startState.value = newConstraintSet
            // endState takes startState.value, so both hold the same RawConstraintSet object after
            // the first run.
            endState.value = startState.value
            return
        }
        // trySend does not suspend, and its result is ignored, so a set the channel cannot take
        // right away is dropped.
        channel.trySend(newConstraintSet)
    }
}
