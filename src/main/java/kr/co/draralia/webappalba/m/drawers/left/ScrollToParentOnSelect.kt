/*
 * Handles a category click: the clicked index becomes the selected category, then the menu list
 * animates to the first menu whose menuParent equals this category's menuNm.
 */
package kr.co.draralia.webappalba.m.drawers.left

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.snapshots.SnapshotStateList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kr.co.draralia.webappalba.m.response.ResponseLeftDrawerList

/**
 * Selects a category and scrolls the menu list to the first menu that belongs to it.
 */
internal class ScrollToParentOnSelect(
    private val list: SnapshotStateList<ResponseLeftDrawerList.TwoDepthData>,
    private val coroutineScope: CoroutineScope,
    private val selectedIndexState: MutableIntState,
    private val parentData: ResponseLeftDrawerList.OneDepthData,
    private val listState: LazyListState
) : (Int) -> Unit {
    override fun invoke(index: Int) = scrollToParent(index)

    fun scrollToParent(index: Int) {
        // The selection is set before the search, so it changes even when no menu matches.
        selectedIndexState.intValue = index

        list.indexOfFirst {
            it.menuParent == parentData.menuNm
        }.takeIf { it >= 0 }?.let {
            coroutineScope.launch { listState.animateScrollToItem(it) }
        }
    }
}
