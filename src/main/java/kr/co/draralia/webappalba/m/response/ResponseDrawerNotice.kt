/*
 * Holds a drawer notice response made of a list of notice items and an integer total count.
 */
package kr.co.draralia.webappalba.m.response

import com.pelnono.android.library.core.annotation.ResponseFields
import com.pelnono.android.library.core.response.Response

@ResponseFields
data class ResponseDrawerNotice(
    var result         : List<Item> = listOf(),
    var intTotalCount  : Int = 0

) : Response() {
    /**
     * Property names are used as the JSON keys, since nothing renames them.
     */
    data class Item (
        var idx : String = "",
        var title: String = "",
        var link: String = ""
    )
}
