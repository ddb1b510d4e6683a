/*
 * Holds trending search entries, one per keyword, with status, count and position. Keys are
 * matched to the property names as written, and update stays null when absent.
 */
package kr.co.draralia.webappalba.m.response

import com.pelnono.android.library.core.annotation.ResponseFields
import com.pelnono.android.library.core.response.Response
import java.util.ArrayList

@ResponseFields
data class ResponseHotSearch(
    var result: ArrayList<Item> = arrayListOf(),
    var update: String? = null
) : Response()
{
    data class Item(
        var keyword: String = "",
        var status: String = "",
        var cnt: Int = 0,
        var index: Int = 0
    )
}
