/*
 * Models a response carrying an adid string and a nested object with two integer counts named for
 * 24 hours and 10 minutes; both counts default to 0, and the nested object stays null if absent.
 */
package kr.co.draralia.webappalba.m.response

import com.pelnono.android.library.core.annotation.ResponseFields
import com.pelnono.android.library.core.response.Response
import kotlin.jvm.JvmField

@ResponseFields
class ResponseJobReadCnt: Response() {
    var adid: String? = null
    var count: JobReadCnt? = null

    class JobReadCnt {
        @JvmField
        var hours_24 = 0
        @JvmField
        var minutes_10 = 0
    }
}
