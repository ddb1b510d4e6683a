/*
 * Suspends while the list jumps to its first item without animation.
 */
package kr.co.draralia.webappalba.m.drawers.biz

import androidx.compose.foundation.lazy.LazyListState

private class TopBarScrollReset(
    private val state: LazyListState,
) : suspend () -> Unit {
    override suspend fun invoke() {
        state.scrollToItem(0)
    }
}
