package kr.co.draralia.webappalba.m.detailterm.child

import com.pelnono.android.library.core.utils.DLog
import kr.co.draralia.webappalba.m.detailterm.DetailTermViewModel
import kr.co.draralia.webappalba.m.picker.DetailSetData

internal class ClearExcludeKeywordAction(
    private val model: DetailTermViewModel,
    private val screen: KeywordFilterScreen,
    private val resultData: DetailSetData
) : () -> Unit {
    override fun invoke() {
        DLog.debug("TEST", "제외글자 삭제")
        // An empty string clears the exclude keyword; the model changes before countRefresh gets
        // it.
        model.excludeKeyword = ""
        with(screen) { model.countRefresh(resultData) }
    }
}
