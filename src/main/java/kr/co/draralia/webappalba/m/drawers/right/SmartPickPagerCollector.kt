/*
 * Turns the pager's current page into a snapshot flow and feeds each distinct page to
 * PageIndexCollector, which writes it into the model.
 */
package kr.co.draralia.webappalba.m.drawers.right

import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.snapshotFlow

class SmartPickPagerCollector(private val state: PagerState, private val model: PersonHomeViewModel) {
    suspend fun collectPages() {
        snapshotFlow { state.currentPage }.collect(PageIndexCollector(model))
    }
}
