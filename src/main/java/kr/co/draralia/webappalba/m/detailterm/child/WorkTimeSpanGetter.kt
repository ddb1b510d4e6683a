/*
 * Fits a span function that needs scope, index and item to the grid's two-argument span callback
 * by looking the item up by index.
 */
package kr.co.draralia.webappalba.m.detailterm.child

import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope
import kr.co.draralia.webappalba.m.picker.CodeContentValues

class WorkTimeSpanGetter(
    private val span: (LazyGridItemSpanScope, Int, CodeContentValues) -> GridItemSpan,
    private val items: List<CodeContentValues>
) : (LazyGridItemSpanScope, Int) -> GridItemSpan {
    /**
     * An index outside items throws before span runs.
     */
    override fun invoke(scope: LazyGridItemSpanScope, index: Int): GridItemSpan =
        span(scope, index, items[index])
}
