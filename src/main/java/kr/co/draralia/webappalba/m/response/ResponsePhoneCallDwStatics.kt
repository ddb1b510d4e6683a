/*
 * Carries only a numeric result, starting at 0, and an error message, starting empty.
 */
package kr.co.draralia.webappalba.m.response

import com.pelnono.android.library.core.annotation.ResponseFields
import com.pelnono.android.library.core.response.Response
import kotlin.jvm.JvmField

@ResponseFields
class ResponsePhoneCallDwStatics : Response() {
    @JvmField
    var result = 0

    @JvmField
    var errorMsg = ""
}
