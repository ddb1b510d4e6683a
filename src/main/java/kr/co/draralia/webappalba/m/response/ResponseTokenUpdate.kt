/*
 * Models a token update response as four public string fields, each starting empty.
 */
package kr.co.draralia.webappalba.m.response

import com.pelnono.android.library.core.annotation.ResponseFields
import com.pelnono.android.library.core.response.Response

@ResponseFields
class ResponseTokenUpdate : Response() {
    @JvmField var result = ""
    @JvmField var token = ""
    @JvmField var tidx = ""
    @JvmField var errorMsg = ""
}
