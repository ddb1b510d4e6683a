package kr.co.draralia.webappalba.m.detailterm.child

import androidx.compose.runtime.e0_2
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.K_2
import kotlinx.coroutines.channels.g_2

class ConstraintLayoutSetupAction(
    private val scope: ConstraintLayoutScope,
    private val slot: e0_2<K_2?>,
    private val mirror: e0_2<K_2?>,
    private val channel: g_2<K_2>
) : () -> Unit {
    override fun invoke() {
        // Each call builds a new K_2 from scope.c().clone(), so a value already handed out is
        // never this same object.
        val newConstraint = K_2(scope.c().clone())

        // On the first run, or after either state is cleared, both states get the same value;
        // otherwise it goes to the channel.
        if (slot.value == null || mirror.value == null) {
            slot.value = newConstraint
            mirror.value = slot.value
        } else {
            channel.f(newConstraint)
        }
    }
}
