/*
 * Waits 6000 ms and then sets the view model's floating state to false, IntOffset.Zero and 0.
 * Cancelling during the wait skips the update.
 */
package kr.co.draralia.webappalba.m.drawers.biz

import androidx.compose.ui.unit.IntOffset
import kotlinx.coroutines.delay

private class FloatingReset(
    private val viewModel: BizHomeViewModel,
) : suspend () -> Unit {
    override suspend fun invoke() {
        delay(6000)
        viewModel.updateFloatingState(Triple(false, IntOffset.Zero, 0))
    }
}
