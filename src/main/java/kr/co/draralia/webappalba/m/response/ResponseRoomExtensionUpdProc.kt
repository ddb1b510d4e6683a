/*
 * Carries a room extension result: result code and text, room id, and the end time and extension
 * flag as strings.
 */
package kr.co.draralia.webappalba.m.response

import com.pelnono.android.library.core.annotation.ResponseFields
import com.pelnono.android.library.core.response.Response

@ResponseFields
class ResponseRoomExtensionUpdProc : Response() {
    var resultcode: Int = 0
    var ridx: Int = 0
    var resulttext: String = ""
    var interviewenddt: String = ""
    var extensionyn: String = ""
}
