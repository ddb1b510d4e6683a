/*
 * Reply holder with a success flag, an index, a file path and name, four spare text slots and a
 * message, all starting false or empty.
 */
package kr.co.draralia.webappalba.m.response

import com.pelnono.android.library.core.annotation.ResponseFields
import com.pelnono.android.library.core.response.Response

@ResponseFields
class ResponseFileUpload : Response() {
    var result = false

    var idx = ""

    var filepath = ""

    var filename: String = ""

    var temp1 = ""

    var temp2 = ""

    var temp3 = ""

    var temp4 = ""

    var msg = ""
}
