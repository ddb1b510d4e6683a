/*
 * Data class response with a success flag, a count, an error message, a type string defaulting to
 * "recom" and a keyword list.
 */
package kr.co.draralia.webappalba.m.response

import com.pelnono.android.library.core.annotation.ResponseFields
import com.pelnono.android.library.core.response.Response

@ResponseFields
data class ResponseRecommendSearch(
        var RESULT: Boolean = false,
        var COUNT : Int = 0,
        var ERRORMSG: String = "",
        var RTYPE : String = "recom",
        var list : List<Item> = arrayListOf()
       ) : Response() {

    /**
     * Equality and copy cover only keyword and rtype, and rtype defaults to the same "recom" as
     * the outer RTYPE.
     */
    data class Item(
            var keyword : String = "",
            var rtype : String = "recom"
    )
}
