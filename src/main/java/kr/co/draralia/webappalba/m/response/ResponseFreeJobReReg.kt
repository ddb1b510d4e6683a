/*
 * Reply holder whose JvmField properties show to Java as plain public fields, with no getters or
 * setters.
 */
package kr.co.draralia.webappalba.m.response

import com.pelnono.android.library.core.annotation.ResponseFields
import com.pelnono.android.library.core.response.Response
import kotlin.jvm.JvmField

@ResponseFields
class ResponseFreeJobReReg : Response() {
    @JvmField
    var result = 0

    @JvmField
    var errMsg: String? = ""
}
