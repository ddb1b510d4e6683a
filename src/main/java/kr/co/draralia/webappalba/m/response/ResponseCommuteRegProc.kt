/*
 * Holds the reply to a commute registration: cmtidx stays 0 and the nullable strings stay null for
 * any key the reply leaves out.
 */
package kr.co.draralia.webappalba.m.response

import com.pelnono.android.library.core.annotation.ResponseFields
import com.pelnono.android.library.core.response.Response
import kotlin.jvm.JvmField

@ResponseFields
class ResponseCommuteRegProc : Response() {
    @JvmField
    var cmtidx //등록번호
            = 0
    @JvmField
    var pushresult: String? = null // push 등록 안내
    @JvmField
    var resultcode = 0
    @JvmField
    var resulttext: String? = null
    @JvmField
    var token: String? = null //토큰값
}
