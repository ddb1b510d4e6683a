/*
 * Response data: RESULT, COUNT, STEP, the GROUPSIDOCD/NM and GROUPGUCD/NM pairs, and an ITEMS list
 * of AreaCode entries.
 */
package kr.co.draralia.webappalba.m.response

import com.pelnono.android.library.core.annotation.ResponseFields
import com.pelnono.android.library.core.response.Response

/**
 * Every property has a default, so a no-argument instance is possible.
 */
@ResponseFields
data class ResponseDivisionCode(
    var RESULT: Boolean = true,
    var COUNT: Int = 0,
    var STEP: Int = 1,
    var GROUPSIDOCD: String = "",
    var GROUPSIDONM: String = "",
    var GROUPGUCD: String = "",
    var GROUPGUNM: String = "",
    var ITEMS: List<AreaCode> = ArrayList(),
) : Response() {

    /**
     * Each entry pairs CD with NM; SORT defaults to 1.
     */
    data class AreaCode(
        var CD: String = "",
        var NM: String = "",
        var SORT: Int = 1,
    )
}
