/*
 * Reply holder with an integer state preset to -1 and a read-only result string that starts empty.
 */
package kr.co.draralia.webappalba.m.response

import com.pelnono.android.library.core.annotation.ResponseFields
import com.pelnono.android.library.core.response.Response
import com.google.gson.annotations.Expose

@ResponseFields
class ResponseExitRoom : Response() {
    @Expose
    var isState = -1

    val result = ""
}
