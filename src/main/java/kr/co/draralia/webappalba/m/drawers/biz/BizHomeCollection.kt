package kr.co.draralia.webappalba.m.drawers.biz

import androidx.activity.ComponentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.launch

internal fun ComponentActivity.launchBizHomeCollection(
    minState: Lifecycle.State,
    activity: BizHomeActivity,
) {
    lifecycleScope.launch {
        // updateBadgeCount() runs again each time the lifecycle climbs back to minState, not only once.
        lifecycle.repeatOnLifecycle(minState) {
            activity.bizHomeViewModel.updateBadgeCount()
        }
    }
}
