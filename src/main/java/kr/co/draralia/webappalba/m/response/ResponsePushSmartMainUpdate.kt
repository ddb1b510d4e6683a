/*
 * Response model holding a single result string.
 */
package kr.co.draralia.webappalba.m.response

import com.pelnono.android.library.core.annotation.ResponseFields
import com.pelnono.android.library.core.response.Response

@ResponseFields
class ResponsePushSmartMainUpdate : Response() {

    @JvmField
    var result : String = ""

}
