package kr.co.draralia.webappalba.m.drawers.left

import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope

/**
 * Resolves the grid span of the item at the given index of the flexible menu grid.
 */
class FlexibleMenusSpanAt(
    private val items: List<Any?>,
    private val span: (LazyGridItemSpanScope, Int, Any?) -> GridItemSpan
) {
    /**
     * The scope is passed on so the span lambda can read maxLineSpan; an out-of-range index
     * throws.
     */
    fun spanAt(
        scope: LazyGridItemSpanScope,
        index: Int
    ) = span(scope, index, items[index])
}
