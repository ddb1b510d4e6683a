/*
 * Holds a university check reply: RESULT and COUNT summarize it, and ITEMS lists matches as region
 * and university code and name pairs.
 */
package kr.co.draralia.webappalba.m.response

import com.pelnono.android.library.core.annotation.ResponseFields
import com.pelnono.android.library.core.response.Response
import com.google.gson.annotations.SerializedName
import java.util.ArrayList
import kotlin.jvm.JvmField

@ResponseFields
class ResponseCodeUnivValidation : Response() {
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
     * Stays "SUCCESS" without ERRORMSG, while result stays false.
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

        @SerializedName("UNIVCD")
        var uniCode = ""

        @SerializedName("UNIVNM")
        var uniName = ""

        /**
         * Shallow copy of Int and String fields, so the copy changes independently; callers must
         * cast the Any result.
         */
        @Throws(CloneNotSupportedException::class)
        public override fun clone(): Any {
            return super.clone()
        }
    }
}
