/*
 * Span lambda for the toolbox grid: passes the scope, the index and items[index] to spanOf and
 * returns its GridItemSpan.
 */
package kr.co.draralia.webappalba.m.navigation

import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope

class ToolBoxItemSpan(
    val spanOf: (LazyGridItemSpanScope, index: Int, Any?) -> GridItemSpan,
    val items: List<Any>
): (LazyGridItemSpanScope, Int) -> GridItemSpan {

    /**
     * An index outside items throws before spanOf runs.
     */
    override fun invoke(scope: LazyGridItemSpanScope, index: Int): GridItemSpan {
        val item = items[index]
        return spanOf(scope, index, item)
    }
}
