/*
 * Carries a nullable list of SubMarker entries, each an adid with laty and lngx kept as text, plus
 * result_cnt.
 */
package kr.co.draralia.webappalba.m.response

import com.pelnono.android.library.core.annotation.ResponseFields
import com.pelnono.android.library.core.response.Response
import com.google.gson.annotations.SerializedName

@ResponseFields
class ResponseSubMarkerList : Response() {
    @SerializedName("result")
    var result: MutableList<SubMarker>? = null
    /**
     * result_cnt is set on its own and is not derived from the size of result.
     */
    @SerializedName("result_cnt")
    var result_cnt = 0

    class SubMarker {
        @SerializedName("adid")
        var adid = 0
        @SerializedName("laty")
        var laty = ""
        @SerializedName("lngx")
        var lngx = ""
    }
}
