/*
 * Resets the include keyword to an empty string on each invocation, then has the screen recount
 * using the stored data.
 */
package kr.co.draralia.webappalba.m.detailterm.child

import kr.co.draralia.webappalba.m.detailterm.DetailTermViewModel
import kr.co.draralia.webappalba.m.picker.DetailSetData

internal class ClearKeywordAction(
    private val model: DetailTermViewModel,
    private val screen: KeywordFilterScreen,
    private val data: DetailSetData
) : () -> Unit {
    override fun invoke() {
        model.includeKeyword = ""
        with(screen) { model.countRefresh(data) }
    }
}
