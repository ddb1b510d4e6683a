@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package kr.co.draralia.webappalba.m.detailterm.child

import androidx.compose.runtime.MutableState
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.RawConstraintSet
import kotlinx.coroutines.channels.Channel

/**
 * This effect stores a snapshot of the constraints built in GenderLabelRenderer, or sends one if
 * it already has one.
 */
internal class GenderLabelEffect(
    private val scope: ConstraintLayoutScope,
    private val valueState: MutableState<RawConstraintSet?>,
    private val checkedState: MutableState<RawConstraintSet?>,
    private val launchChannel: Channel<RawConstraintSet>
) : () -> Unit {
    override fun invoke() {
        launch()
    }

    // Sends a fresh snapshot once both states hold one; otherwise seeds them.
    fun launch() {
        // clone() keeps the snapshot a separate object from what scope.containerObject returns.
        val measurePolicy = RawConstraintSet(scope.containerObject.clone())
        // Both states are non-null only after an earlier run has set them, so the first run never
        // sends. If only one is set, both are set again.
        if (valueState.value != null && checkedState.value != null) {
            launchChannel.trySend(measurePolicy)
            return
        }
        valueState.value = measurePolicy
        // Both states end up holding the same instance.
        checkedState.value = valueState.value
    }
}
