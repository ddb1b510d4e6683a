/*
 * Carries a similar-job reply: a result string, condition strings and matching postings. Because
 * every parameter has a default, Kotlin also generates a no-argument constructor.
 */
package kr.co.draralia.webappalba.m.response

import com.pelnono.android.library.core.annotation.ResponseFields
import com.pelnono.android.library.core.response.Response

@ResponseFields
data class ResponseApplySimilarJob(
    val result: String = "",
    val condition: ArrayList<String> = arrayListOf(),
    val items: ArrayList<Item> = arrayListOf()
) : Response() {

    /**
     * One posting. Pay comes as a code plus its name, and any field not set stays empty.
     */
    data class Item(
        val adid: String = "",
        val title: String = "",
        val addr: String = "",
        val workcomnm: String = "",
        val workweek: String = "",
        val worktime: String = "",
        val paycd: String = "",
        val paycdnm: String = "",
        val pay: String = "",
        val mobileorder: String = "",
        val tagnm: ArrayList<String> = arrayListOf()
    )
}
