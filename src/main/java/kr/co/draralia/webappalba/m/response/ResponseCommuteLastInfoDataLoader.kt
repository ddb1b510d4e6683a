/*
 * Holds the latest commute record reply: the two date strings are null when absent, and resultcode
 * and resulttext carry the outcome.
 */
package kr.co.draralia.webappalba.m.response

import com.pelnono.android.library.core.annotation.ResponseFields
import com.pelnono.android.library.core.response.Response
import kotlin.jvm.JvmField

@ResponseFields
class ResponseCommuteLastInfoDataLoader : Response() {
    @JvmField
    var icmtdt: String? = null //출근시각_날짜
    @JvmField
    var ocmtdt: String? = null //퇴근시각_날짜
    @JvmField
    var resultcode = 0
    @JvmField
    var resulttext: String? = null
}
