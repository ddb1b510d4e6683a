/*
 * Holds a subway station check reply: RESULT and COUNT summarize it, and ITEMS lists matches as
 * region, line and station code and name pairs.
 */
package kr.co.draralia.webappalba.m.response

import com.pelnono.android.library.core.annotation.ResponseFields
import com.pelnono.android.library.core.response.Response
import com.google.gson.annotations.SerializedName
import java.util.ArrayList
import kotlin.jvm.JvmField

@ResponseFields
class ResponseCodeSubwayValidation : Response() {
    @SerializedName("COUNT")
    @JvmField
    var count = 0

    @SerializedName("RESULT")
    @JvmField
    var result = false

    @SerializedName("ITEMS")
    @JvmField
    var items = ArrayList<Items>()

    /**
     * Stays "SUCCESS" when ERRORMSG is absent, even though result then stays false.
     */
    @SerializedName("ERRORMSG")
    @JvmField
    var errorMessage = "SUCCESS"

    class Items : Cloneable {
        @SerializedName("STEP")
        var step = 0

        @SerializedName("REGIONCD")
        var regionCode = ""

        @SerializedName("REGIONNM")
        var regionName = ""

        @SerializedName("LINECD")
        var lineCode = ""

        @SerializedName("LINENM")
        var lineName = ""

        @SerializedName("STATIONCD")
        var stationCode = ""

        @SerializedName("STATIONNM")
        var stationName = ""

        /**
         * super.clone() copies each field; all are Int or String, so changing the copy leaves the
         * original as it was. Callers must cast the Any result.
         */
        @Throws(CloneNotSupportedException::class)
        public override fun clone(): Any {
            return super.clone()
        }
    }
}
