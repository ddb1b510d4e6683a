package kr.co.draralia.webappalba.mobile.detailterm.child

import androidx.compose.runtime.e0_2
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.K_2
import kotlinx.coroutines.channels.g_2

internal class WorkTimeSelectBoxEffectAction(
    private val scope: ConstraintLayoutScope,
    private val firstState: e0_2<K_2?>,
    private val secondState: e0_2<K_2?>,
    private val channel: g_2<K_2>
) : Function0<Unit> {
    override fun invoke() {
        // Each call builds a new set, which is then either sent or used to seed the states.
        val constraintSetForInlineDsl = K_2(scope.c().clone())
        // Once both states hold a set, further sets go through the channel; otherwise both are seeded.
        if (firstState.value != null && secondState.value != null) {
            channel.f(constraintSetForInlineDsl)
        } else {
            firstState.value = constraintSetForInlineDsl
            // Both states then hold the same set, so the next call finds both non-null and sends
            // instead.
            secondState.value = firstState.value
        }
    }
}
