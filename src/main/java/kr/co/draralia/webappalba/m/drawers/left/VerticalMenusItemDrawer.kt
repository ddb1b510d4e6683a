/*
 * Draws one category row by casting the item at an index to OneDepthData. The row gets the current
 * selection and a click handler that selects it and scrolls the menu list.
 */
package kr.co.draralia.webappalba.m.drawers.left

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshots.SnapshotStateList
import kotlinx.coroutines.CoroutineScope
import kr.co.draralia.webappalba.m.response.ResponseLeftDrawerList

/**
 * Draws one category of the category list; selecting it scrolls the menu list
 * to the menus of that category.
 */
class VerticalMenusItemDrawer(
    private val items: List<Any?>,
    private val list: SnapshotStateList<ResponseLeftDrawerList.TwoDepthData>,
    private val coroutineScope: CoroutineScope,
    private val state: LazyListState,
    private val selectedIndex: MutableIntState
) {
    @Composable
    fun drawItem(scope: LazyItemScope, index: Int) = (items[index] as ResponseLeftDrawerList.OneDepthData)
        .run {
            // Reading intValue here makes the row recompose when the selection changes.
            val currentIndex = selectedIndex.intValue
            // The handler survives recomposition and is rebuilt only when the list, category,
            // scope or list state changes. selectedIndex is not a key.
            val onClick = remember(list, this, coroutineScope, state) {
                ScrollToParentOnSelect(list, coroutineScope, selectedIndex, this, state)
            }
            showCategory(index, this, currentIndex, onClick)
        }
}
