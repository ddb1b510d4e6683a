/*
 * Response model holding a list of push entries, each an Item with string fields defaulting to
 * empty and marked as a row rather than a section header.
 */
package kr.co.draralia.webappalba.m.response

import com.pelnono.android.library.core.annotation.ResponseFields
import com.pelnono.android.library.core.response.Response
import kr.co.draralia.webappalba.m.push.PushListItemBaseData

@ResponseFields
class ResponsePushListData : Response() {
    var result : List<Item> = arrayListOf()

    /**
     * As an inner class, each Item holds a reference to the enclosing ResponsePushListData
     * instance.
     */
    inner class Item : PushListItemBaseData {
        var stype : String = ""
        var sidx : String = ""
        var url : String = ""
        var regdt : String = ""
        var hhmm : String = ""
        var pushnm : String = ""
        var pushtitle : String = ""
        var pushmsg : String = ""
        var pushicon : String = ""
        var activeurl : String = ""
        var paycode : String = ""
        var paystring : String = ""

        // Returning true here and false from isSection lets code working with PushListItemBaseData
        // tell these rows from section entries.
        override fun isItem(): Boolean {
            return true
        }

        override fun isSection(): Boolean {
            return false
        }
    }
}
