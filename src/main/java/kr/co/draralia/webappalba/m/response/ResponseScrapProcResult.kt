/*
 * Holds a nullable sidx and a result string, both exposed as plain Java fields.
 */
package kr.co.draralia.webappalba.m.response

import com.pelnono.android.library.core.annotation.ResponseFields
import com.pelnono.android.library.core.response.Response
import kotlin.jvm.JvmField

@ResponseFields
class ResponseScrapProcResult : Response() {
    /**
     * Stays null until assigned, unlike result, which starts empty.
     */
    @JvmField
    var sidx: String? = null

    @JvmField
    var result: String = ""
}
