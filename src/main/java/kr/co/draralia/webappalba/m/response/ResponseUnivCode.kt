/*
 * Models a reply with status fields, a group code and name, and a list of coded entries.
 */
package kr.co.draralia.webappalba.m.response

import com.pelnono.android.library.core.annotation.ResponseFields
import com.pelnono.android.library.core.response.Response

@ResponseFields
data class ResponseUnivCode(
    var RESULT: Boolean = true,
    var COUNT: Int = 0,
    var STEP: Int = 1,
    var GROUPCD: String = "",
    var GROUPNM: String = "",
    var ITEMS: MutableList<JobCode> = mutableListOf(),
    var ERRORMSG: String = ""
) : Response() {

    /**
     * Each entry pairs a code and a name with a sort value defaulting to 1.
     */
    data class JobCode(
        var CD: String = "",
        var NM: String = "",
        var SORT: Int = 1
    )
}
