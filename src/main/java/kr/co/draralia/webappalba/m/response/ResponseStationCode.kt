/*
 * Holds a station-code reply: result flag, COUNT, STEP, group region and line codes and names,
 * ERRORMSG, and a list of code/name items, each field defaulting when unset.
 */
package kr.co.draralia.webappalba.m.response

import com.pelnono.android.library.core.annotation.ResponseFields
import com.pelnono.android.library.core.response.Response

@ResponseFields
data class ResponseStationCode(
    var RESULT: Boolean = true,
    var COUNT: Int = 0,
    var STEP: Int = 1,
    var GROUPREGIONCD: String = "",
    var GROUPREGIONNM: String = "",
    var GROUPLINECD: String = "",
    var GROUPLINENM: String = "",
    var ITEMS: MutableList<AreaCode> = mutableListOf(),
    var ERRORMSG: String = ""
) : Response() {
    /**
     * Each item pairs CD with NM; SORT is 1 unless given.
     */
    data class AreaCode(
        var CD: String = "",
        var NM: String = "",
        var SORT: Int = 1
    )
}
