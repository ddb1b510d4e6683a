/*
 * Models a join-room response whose result defaults to an empty string and whose state stays -1
 * until a parsed value replaces it.
 */
package kr.co.draralia.webappalba.m.response

import com.pelnono.android.library.core.annotation.ResponseFields
import com.pelnono.android.library.core.response.Response
import com.google.gson.annotations.Expose

@ResponseFields
class ResponseJoinRoom : Response() {
    var result: String = ""
    @Expose
    var isState: Int = -1
}
