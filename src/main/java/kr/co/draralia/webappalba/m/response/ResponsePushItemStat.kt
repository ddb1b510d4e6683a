/*
 * Response model with a result string, a key/value pair and an error message.
 */
package kr.co.draralia.webappalba.m.response

import com.pelnono.android.library.core.annotation.ResponseFields
import com.pelnono.android.library.core.response.Response
import com.google.gson.annotations.SerializedName

@ResponseFields
class ResponsePushItemStat : Response() {
    @JvmField
    var result: String = ""

    /**
     * Gson's SerializedName maps the JSON names set_key and set_value onto these camel-case
     * fields.
     */
    @SerializedName("set_key")
    @JvmField
    var setKey: String = ""

    @SerializedName("set_value")
    @JvmField
    var setValue: String = ""

    @JvmField
    var errorMsg: String = ""
}
