package kr.co.draralia.webappalba.m.drawers.biz

import androidx.compose.foundation.gestures.FlingBehavior
import androidx.compose.foundation.gestures.ScrollScope
import androidx.compose.foundation.lazy.LazyListState

// Updates the top bar visibility from the fling direction, then delegates the fling
internal class ObservingFlingBehavior(
    private val activity: BizHomeActivity,
    private val state: LazyListState,
    private val behavior: FlingBehavior,
) : FlingBehavior {
    override suspend fun ScrollScope.performFling(initialVelocity: Float): Float {
        val threshold = 500f
        // Above 500 hides the bar and below -500 shows it; slower flings only hide a visible bar
        // when the list cannot scroll further forward.
        when {
            initialVelocity > threshold -> activity.appBarViewModel.setToolbarVisible(false)
            initialVelocity < -threshold -> activity.appBarViewModel.setToolbarVisible(true)
            activity.appBarViewModel.isToolbarVisible && !state.canScrollForward -> activity.appBarViewModel.setToolbarVisible(false)
            else -> {}
        }
        return with(behavior) { performFling(initialVelocity) }
    }
}
