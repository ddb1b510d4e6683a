/*
 * Holds a single result string, empty by default.
 */
package kr.co.draralia.webappalba.m.response

import com.pelnono.android.library.core.annotation.ResponseFields
import com.pelnono.android.library.core.response.Response
import kotlin.jvm.JvmField

@ResponseFields
class ResponseScrapDelResult : Response() {
    /**
     * Exposed as a plain Java field, without getter or setter.
     */
    @JvmField
    var result = ""
}
