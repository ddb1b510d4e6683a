/*
 * Wraps a span function that needs the item as a function of scope and index, which is the shape a
 * lazy grid span lambda takes. It fetches items[index] and passes the scope, index and item
 * through unchanged. An index outside the list throws.
 */
package kr.co.draralia.webappalba.m.drawers.biz

import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope
import kr.co.draralia.webappalba.m.response.ResponseRightDrawerList

private class BizHomeMenuSpan(
    private val span: (LazyGridItemSpanScope, Int, ResponseRightDrawerList.Item) -> GridItemSpan,
    private val items: List<ResponseRightDrawerList.Item>,
) : (LazyGridItemSpanScope, Int) -> GridItemSpan {
    override fun invoke(scope: LazyGridItemSpanScope, index: Int): GridItemSpan {
        return span.invoke(scope, index, items[index])
    }
}
