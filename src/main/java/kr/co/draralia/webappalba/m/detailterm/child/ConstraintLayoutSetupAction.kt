/*
 * Publishes copies of scope.containerObject. The first copy fills both MutableState slots, and
 * once both hold a value each later copy goes to channel instead.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package kr.co.draralia.webappalba.m.detailterm.child

import androidx.compose.runtime.MutableState
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.RawConstraintSet
import kotlinx.coroutines.channels.Channel

internal class ConstraintLayoutSetupAction(
    private val scope: ConstraintLayoutScope,
    private val slot: MutableState<RawConstraintSet?>,
    private val mirror: MutableState<RawConstraintSet?>,
    private val channel: Channel<RawConstraintSet>
) : () -> Unit {
    override fun invoke() {
        // Each call builds a new RawConstraintSet from scope.containerObject.clone(), so a value already handed out is
        // never this same object.
        val newConstraint = RawConstraintSet(scope.containerObject.clone())

        // If either state is null, both are refilled, with mirror set from slot so both hold one
        // object.
        if (slot.value == null || mirror.value == null) {
            slot.value = newConstraint
            mirror.value = slot.value
        } else {
            // trySend does not suspend, and its result is not checked.
            channel.trySend(newConstraint)
        }
    }
}
