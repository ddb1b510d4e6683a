package kr.co.draralia.webappalba.m.detailterm.child

import androidx.compose.runtime.e0_2
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.K_2

import kotlinx.coroutines.channels.g_2

class ConstraintLayoutClickHandler(
    private val scope: ConstraintLayoutScope,
    private val stateA: e0_2,
    private val stateB: e0_2,
    private val channel: g_2
) : () -> Unit {
    public override fun invoke() {
        // The set wraps a clone of scope.c(), not the value itself.
        val param = scope.c().clone()
        val set: K_2 = K_2(param)
        // once both states hold a value, further changes go through the channel
        if (stateA.getValue() != null && stateB.getValue() != null) {
            channel.f(set)
        } else {
            // stateB is copied from stateA right after the write, so both end up holding the same
            // set. If only one state is non-null, both are overwritten.
            stateA.setValue(set)
            stateB.setValue(stateA.getValue())
        }
    }
}
