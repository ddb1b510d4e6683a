/*
 * Holds a device-info update reply as four public strings, each empty by default. @JvmField makes
 * them plain Java fields without accessors.
 */
package kr.co.draralia.webappalba.m.response

import com.pelnono.android.library.core.annotation.ResponseFields
import com.pelnono.android.library.core.response.Response
import kotlin.jvm.JvmField

@ResponseFields()
class ResponseDeviceInfoUpdate : Response() {

    @JvmField
    var result: String = ""

    @JvmField
    var stat: String = ""

    /**
     * Fcm 토큰 값
     */
    @JvmField
    var token: String = ""

    @JvmField
    var errorMsg: String = ""
}
