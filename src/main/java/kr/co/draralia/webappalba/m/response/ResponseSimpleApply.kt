/*
 * Holds an integer result, default 0, and an errorMsg string, both exposed as plain Java fields
 * without accessors.
 */
package kr.co.draralia.webappalba.m.response

import com.pelnono.android.library.core.annotation.ResponseFields
import com.pelnono.android.library.core.response.Response
import kotlin.jvm.JvmField

@ResponseFields
class ResponseSimpleApply : Response() {
    @JvmField
    var result = 0

    @JvmField
    var errorMsg = ""
}
