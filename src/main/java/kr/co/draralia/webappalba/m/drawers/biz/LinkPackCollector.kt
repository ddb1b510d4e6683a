/*
 * Hands link packs from the activity's biz home view model to the activity's runScript.
 */
package kr.co.draralia.webappalba.m.drawers.biz

import kotlinx.coroutines.flow.collectLatest

internal class LinkPackCollector(private val activity: BizHomeActivity) {

    suspend operator fun invoke() {
        // Suspends while collecting, and a newer pack cancels the block still handling the
        // previous one.
        activity.bizHomeViewModel.linkPackFlow.collectLatest {
            activity.runScript(it)
        }
    }
}
