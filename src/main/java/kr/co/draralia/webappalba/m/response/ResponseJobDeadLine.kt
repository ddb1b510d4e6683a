/*
 * Holds the reply to a job-deadline setting: an integer result, 0 by default, and an error
 * message.
 */
package kr.co.draralia.webappalba.m.response

import com.pelnono.android.library.core.annotation.ResponseFields
import com.pelnono.android.library.core.response.Response

/**
 * 공고 마감 설정
 */
@ResponseFields
class ResponseJobDeadLine : Response() {

    @JvmField
    var result : Int = 0

    @JvmField
    var errMsg : String = ""

}
