/*
 * Holds only the resultcode, 0 by default, and the nullable resulttext returned for this request.
 */
package kr.co.draralia.webappalba.m.response

import com.pelnono.android.library.core.annotation.ResponseFields
import com.pelnono.android.library.core.response.Response
import kotlin.jvm.JvmField

@ResponseFields
class ResponseStaffQrUseModProc: Response() {

    @JvmField var resultcode : Int = 0
    @JvmField var resulttext : String? = null
}
