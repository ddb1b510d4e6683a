/*
 * Marks a section row in the push list, with isSection true and isItem false, and carries a date
 * string and a today flag.
 */
package kr.co.draralia.webappalba.m.response

import kr.co.draralia.webappalba.m.push.PushListItemBaseData

class PushListSectionData(
    var dateStr: String,
    var today: Boolean
) : PushListItemBaseData {

    override fun isItem(): Boolean {
        return false
    }

    override fun isSection(): Boolean {
        return true
    }
}
