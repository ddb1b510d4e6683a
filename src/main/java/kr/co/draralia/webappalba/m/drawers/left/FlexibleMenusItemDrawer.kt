package kr.co.draralia.webappalba.m.drawers.left

import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import kr.co.draralia.webappalba.m.response.ResponseLeftDrawerList

/**
 * Draws one second-depth menu of the flexible menu grid,
 * horizontally for the first categories and vertically for the rest.
 */
class FlexibleMenusItemDrawer(
    private val items: List<Any?>,
    private val onItemClick: (ResponseLeftDrawerList.TwoDepthData) -> Unit,
    private val selectedIndex: MutableIntState
) {
    /**
     * Categories 0 to 3 get the horizontal layout and later ones the vertical. Reading intValue
     * here redraws on a selection change. Non-TwoDepthData items throw ClassCastException.
     */
    @Composable
    fun drawItem(
        scope: LazyGridItemScope,
        index: Int
    ) = (items[index] as ResponseLeftDrawerList.TwoDepthData)
        .run { if (selectedIndex.intValue < 4) flexibleHorizontalItem(this, onItemClick)
               else flexibleVerticalItem(this, onItemClick) }
}
