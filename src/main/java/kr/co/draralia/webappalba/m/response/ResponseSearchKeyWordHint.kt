/*
 * Holds a keyword-hint response: an optional list in which each entry wraps a single keyword
 * string.
 */
package kr.co.draralia.webappalba.m.response

import com.pelnono.android.library.core.annotation.ResponseFields
import com.pelnono.android.library.core.response.Response

@ResponseFields
data class ResponseSearchKeyWordHint(
    var result : ArrayList<KeyWord>? = null
) : Response(){
    data class KeyWord(val keyword : String)
}
