package kr.co.draralia.webappalba.m.detailterm.child

import androidx.compose.runtime.e0_2
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.K_2
import kotlinx.coroutines.channels.g_2

class PlacementLaunchLambda(
    private val scope: ConstraintLayoutScope,
    private val startState: e0_2<Any?>,
    private val endState: e0_2<Any?>,
    private val channel: g_2<Any?>
) : Function0<Unit> {
    override fun invoke() {
        invokeLaunch()
    }

    fun invokeLaunch() {
        // A new set is built on every run, even when it ends up in the channel.
        val newConstraintSet = K_2(scope.c().clone())
        // The first run fills both states; later runs hand the new set to the channel
        if (startState.value == null || endState.value == null) {
            startState.value = newConstraintSet
            // Both states then hold the same instance until a later update.
            endState.value = startState.value
            return
        }
        channel.f(newConstraintSet)
    }
}
