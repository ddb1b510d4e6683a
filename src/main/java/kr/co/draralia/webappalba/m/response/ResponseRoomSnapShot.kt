/*
 * Carries only a numeric result code, default 0, and a result text string.
 */
package kr.co.draralia.webappalba.m.response

import com.pelnono.android.library.core.annotation.ResponseFields
import com.pelnono.android.library.core.response.Response

@ResponseFields
class ResponseRoomSnapShot : Response() {
    var resultcode = 0
    var resulttext: String = ""
}
