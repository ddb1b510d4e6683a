/*
 * Suspends while the pager animates to the fixed page given at construction.
 */
package kr.co.draralia.webappalba.m.drawers.biz

import androidx.compose.foundation.pager.PagerState

internal class NoticeAutoScroll(
    private val state: PagerState,
    private val page: Int,
) : suspend () -> Unit {
    override suspend fun invoke() {
        state.animateScrollToPage(page)
    }
}
