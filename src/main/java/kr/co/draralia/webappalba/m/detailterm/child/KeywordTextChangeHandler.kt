package kr.co.draralia.webappalba.m.detailterm.child

import com.pelnono.android.library.core.utils.DLog
import kr.co.draralia.webappalba.m.detailterm.DetailTermViewModel
import kr.co.draralia.webappalba.m.picker.DetailSetData

internal class KeywordTextChangeHandler(
    private val model: DetailTermViewModel,
    private val screen: KeywordFilterScreen,
    private val data: DetailSetData
) : (text: String) -> Unit {
    override fun invoke(text: String) {
        DLog.debug("TEST", "text = $text")
        model.setIncludeKeyword(text)
        // The model is updated before updateKeywords is called with it, so the refresh follows the
        // new text.
        screen.updateKeywords(model, data)
    }
}
