/*
 * Holds a paged corp listing: list carries CorpData rows, and CorpItemKind lets those rows share
 * one list with a MoreBtn marker, told apart by isData and isMore.
 */
package kr.co.draralia.webappalba.m.response

import com.pelnono.android.library.core.annotation.ResponseFields
import com.pelnono.android.library.core.response.Response
import com.pelnono.android.library.core.utils.UIUtil
import java.util.ArrayList
import kotlin.jvm.JvmField

@ResponseFields
class ResponseCorpDataList : Response() {
    /**
     * Null when the reply has no list key. Its element type admits CorpData only, so MoreBtn can't
     * be stored here.
     */
    @JvmField
    var list: ArrayList<CorpData>? = null
    @JvmField
    var resultcode = 0
    @JvmField
    var totalcount = 0
    @JvmField
    var resulttext = ""

    interface CorpItemKind {
        val isData: Boolean
        val isMore: Boolean
    }

    class CorpData : CorpItemKind {
        @JvmField
        var adid = ""
        @JvmField
        var addr = ""
        @JvmField
        var workcomnm = ""
        @JvmField
        var title = ""
        @JvmField
        var workweekcd = ""
        @JvmField
        var worktime = ""
        @JvmField
        var paycd = ""
        @JvmField
        var paynm = ""
        @JvmField
        var pay = ""
        @JvmField
        var userid = ""
        @JvmField
        var baryn = ""
        @JvmField
        var regdt = ""
        @JvmField
        var econtractyn = ""
        @JvmField
        var time = ""
        fun getAddr(): String? = UIUtil.stripHtml(addr)
        fun getTitle(): String? = UIUtil.stripHtml(title)

        override val isData: Boolean
            get() = true
        override val isMore: Boolean
            get() = false
    }

    class MoreBtn : CorpItemKind {
        override val isData: Boolean
            get() = false
        override val isMore: Boolean
            get() = true
    }
}
