/*
 * Holds a search reply: a total count, its keyword, and results grouped by type, each group
 * listing keyword, location and code items.
 */
package kr.co.draralia.webappalba.m.response

import androidx.compose.runtime.internal.StabilityInferred
import com.pelnono.android.library.core.annotation.ResponseFields
import com.pelnono.android.library.core.response.Response

@ResponseFields
@StabilityInferred(parameters = 0)
class ResponseMapSearchListData : Response() {

    /**
     * Long, so counts past Int range fit.
     */
    var totalCount: Long = 0
        private set

    val keyword: String = ""

    /**
     * Empty by default, so loops over it just do nothing.
     */
    val result: ArrayList<Result> = arrayListOf()

    @StabilityInferred(parameters = 0)
    data class Result(
        val type: String = "",
        val items: ArrayList<SearchResultItem> = arrayListOf()
    )

    @StabilityInferred(parameters = 0)
    data class SearchResultItem(
        val hkeyword: String = "",
        val keyword: String = "",
        val location: String = "",
        val code: String = "",
        val maptype: String = "",
        val line: ArrayList<String> = arrayListOf(),
        var type: String = ""
    )
}
