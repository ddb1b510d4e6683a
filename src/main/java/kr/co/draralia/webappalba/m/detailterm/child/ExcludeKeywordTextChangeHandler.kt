/*
 * Copies each new exclude text into the model, then runs the screen's countRefresh with the stored
 * data. Because the model changes first, the refresh sees the updated keyword.
 */
package kr.co.draralia.webappalba.m.detailterm.child

import kr.co.draralia.webappalba.m.detailterm.DetailTermViewModel
import kr.co.draralia.webappalba.m.picker.DetailSetData

internal class ExcludeKeywordTextChangeHandler(
    private val model: DetailTermViewModel,
    private val screen: KeywordFilterScreen,
    private val resultData: DetailSetData
) : (String) -> Unit {
    override fun invoke(text: String) {
        model.excludeKeyword = text
        with(screen) { model.countRefresh(resultData) }
    }
}
