package kr.co.draralia.webappalba.m.detailterm.child

import com.pelnono.android.library.core.utils.DLog
import kr.co.draralia.webappalba.m.detailterm.DetailTermViewModel
import kr.co.draralia.webappalba.m.picker.DetailSetData

internal class KeywordTextChangeHandler(
    private val model: DetailTermViewModel,
    private val screen: KeywordFilterScreen,
    private val data: DetailSetData
) : (String) -> Unit {
    override fun invoke(text: String) {
        DLog.debug("TEST", "text = $text")
        model.includeKeyword = text
        // The model is updated before countRefresh is called on it, so the refresh follows the
        // new text.
        with(screen) { model.countRefresh(data) }
    }
}
