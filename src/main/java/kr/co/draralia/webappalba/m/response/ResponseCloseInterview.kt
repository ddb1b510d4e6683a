/*
 * Holds a bare reply of a state code, starting at -1, and a result string with no payload.
 */
package kr.co.draralia.webappalba.m.response

import com.pelnono.android.library.core.annotation.ResponseFields
import com.pelnono.android.library.core.response.Response
import com.google.gson.annotations.Expose

@ResponseFields
class ResponseCloseInterview : Response() {
    @Expose
    var isState: Int = -1
    var result: String = ""
}
