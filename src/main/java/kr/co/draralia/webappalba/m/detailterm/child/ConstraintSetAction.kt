/*
 * Snapshots the scope's container object as a RawConstraintSet on each call: the first snapshot
 * seeds both state holders, and later ones go to the channel.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package kr.co.draralia.webappalba.m.detailterm.child

import androidx.compose.runtime.MutableState
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.RawConstraintSet
import kotlinx.coroutines.channels.Channel

/**
 * "포함" 행의 SideEffect 콜백
 *
 * 현재 제약 세트를 복사해, 상태가 아직 비어 있으면 상태에 저장하고 아니면 채널로 보낸다.
 */
internal class ConstraintSetAction(
    private val scope: ConstraintLayoutScope,
    private val startState: MutableState<RawConstraintSet?>,
    private val endState: MutableState<RawConstraintSet?>,
    private val channel: Channel<RawConstraintSet>
) : () -> Unit {
    override fun invoke() {
        val current = scope.containerObject
        val set = current.clone()
        val rawConstraintSet = RawConstraintSet(set)
        // Both states then hold one snapshot, so nothing reaches the channel until both are set.
        if (startState.value == null || endState.value == null) {
            startState.value = rawConstraintSet
            endState.value = startState.value
        } else {
            // trySend never suspends; a failed send is ignored.
            channel.trySend(rawConstraintSet)
        }
    }
}
