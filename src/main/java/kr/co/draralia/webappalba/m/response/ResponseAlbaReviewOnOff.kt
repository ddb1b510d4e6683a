/*
 * Holds one result string from a response, left empty unless parsing sets it.
 */
package kr.co.draralia.webappalba.m.response

import com.pelnono.android.library.core.annotation.ResponseFields
import com.pelnono.android.library.core.response.Response

@ResponseFields
class ResponseAlbaReviewOnOff : Response() {
    var result : String = ""
}
