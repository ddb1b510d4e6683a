/*
 * Maps a reply holding only a result code and a total count. resultCode is 1 when the reply omits
 * it.
 */
package kr.co.draralia.webappalba.m.response

import com.pelnono.android.library.core.annotation.ResponseFields
import com.pelnono.android.library.core.response.Response
import com.google.gson.annotations.SerializedName

@ResponseFields
data class ResponseMyReputeList(
    @SerializedName("resultcode")
    var resultCode: Int = 1,
    @SerializedName("totalcount")
    var totalCount: Int = 0
) : Response() {
}
