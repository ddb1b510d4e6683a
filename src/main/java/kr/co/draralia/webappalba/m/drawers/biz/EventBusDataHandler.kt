package kr.co.draralia.webappalba.m.drawers.biz

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import kr.co.draralia.webappalba.m.eventbus.EventBusData

class EventBusDataHandler(
    private val activity: BizHomeActivity,
    private val scope: CoroutineScope
) {

    suspend operator fun invoke(data: EventBusData) {
        // Returns early with cancellation if the collecting coroutine is no longer active.
        currentCoroutineContext().ensureActive()
        // Unknown actions are ignored.
        when (data.action) {
            "kr.co.draralia.webappalba.m.RELOADALL_BIZ" ->
                activity.bizHomeViewModel.reload()

            "kr.co.draralia.webappalba.m.DRAWER_CLOSE" ->
                activity.finish()

            // Reloads only when the event was sent for this screen.
            "kr.co.draralia.webappalba.m.CLOSE_WINDOW_RELOAD" ->
                data.pack?.getInt("hashcode")?.let {
                    // The sender must put this activity's hashCode under "hashcode"; a null pack
                    // skips the reload.
                    if (it == activity.hashCode())
                        activity.bizHomeViewModel.reload()
                }
        }
    }
}
