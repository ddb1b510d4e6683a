/*
 * Clones the layout scope's container into a RawConstraintSet and is run as a SideEffect. When
 * both state holders already hold a value, the new set goes to the channel instead of replacing
 * the state; otherwise both states are seeded with the same set.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package kr.co.draralia.webappalba.m.detailterm.child

import androidx.compose.runtime.MutableState
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.RawConstraintSet
import kotlinx.coroutines.channels.Channel

// ConstraintLayout 구조를 최신 상태로 유지하는 로직
internal class ConstraintSetEffect(
    private val layoutScope: ConstraintLayoutScope,
    private val constraintSetState: MutableState<Any?>,
    private val previousSetState: MutableState<Any?>,
    private val channel: Channel<RawConstraintSet>
) : () -> Unit {

    private fun updateConstraintSet() {
        val currentLayout = layoutScope.containerObject
        val newConstraintSet =
            androidx.constraintlayout.compose.RawConstraintSet(currentLayout.clone())

        // trySend returns at once without suspending, and its result is ignored here.
        if (constraintSetState.value != null && previousSetState.value != null) {
            // 이미 변경 중이면 채널로 새 ConstraintSet 전송
            channel.trySend(newConstraintSet)
        } else {
            constraintSetState.value = newConstraintSet
            previousSetState.value = constraintSetState.value
        }
    }

    override fun invoke() {
        updateConstraintSet()
    }

}
