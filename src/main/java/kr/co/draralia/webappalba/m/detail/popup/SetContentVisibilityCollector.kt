/*
 * Watches a visibility transition and calls onDismiss when both its current and target state are
 * false. The extension turns the two states into a snapshot flow of pairs and hands each pair to
 * VisibilityCollector.
 */
package kr.co.draralia.webappalba.m.detail.popup

import androidx.compose.animation.core.MutableTransitionState
import androidx.compose.runtime.snapshotFlow
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun MutableTransitionState<Boolean>.collectWithargs(onDismiss: () -> Unit) {
    val collector = VisibilityCollector(onDismiss)
    // snapshotFlow emits only when the pair changes, and collect suspends for as long as the
    // calling coroutine runs.
    snapshotFlow { Pair(currentState, targetState) }.collect(collector)
}

internal class VisibilityCollector(private val onDismiss: () -> Unit) : FlowCollector<Pair<Boolean, Boolean>> {
    override suspend fun emit(value: Pair<Boolean, Boolean>) {
        // Current and target state both hidden: the exit transition has finished
        if (!value.first && !value.second) {
            onDismiss()
        }
    }
}
