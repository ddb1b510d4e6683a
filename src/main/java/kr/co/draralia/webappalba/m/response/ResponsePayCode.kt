/*
 * Holds two lists of pay entries, PAY1 and PAY2, both empty until filled, which firstContent and
 * secondContent return unchanged.
 */
package kr.co.draralia.webappalba.m.response

import com.pelnono.android.library.core.annotation.ResponseFields
import com.pelnono.android.library.core.response.Response
import kr.co.draralia.webappalba.m.picker.ContentPicker
import kotlin.jvm.JvmField

@ResponseFields
class ResponsePayCode : Response(), ContentPicker<ResponsePayCode.PayModelData> {

    @JvmField
    var PAY1: List<PayModelData> = ArrayList()

    @JvmField
    var PAY2: List<PayModelData> = ArrayList()

    /**
     * One pay entry; every field, including both amounts, defaults to empty.
     */
    class PayModelData {
        @JvmField var PAYCD: String = ""
        @JvmField var PAYNM: String = ""
        @JvmField var SECTIONCD: String = ""
        @JvmField var SECTIONNM: String = ""
        @JvmField var MINPAY: String = ""
        @JvmField var MAXPAY: String = ""
    }

    val firstContent: List<PayModelData>
        get() = PAY1

    val secondContent: List<PayModelData>
        get() = PAY2

    /**
     * Builds a new empty list on each read, so anything added is lost.
     */
    val thirdContent: ArrayList<PayModelData>
        get() = arrayListOf()
}
