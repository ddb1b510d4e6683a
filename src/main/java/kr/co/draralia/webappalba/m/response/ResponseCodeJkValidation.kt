/*
 * Holds a JK code check reply: RESULT and COUNT summarize it, and ITEMS lists JK1 group and JK2
 * code pairs.
 */
package kr.co.draralia.webappalba.m.response

import com.pelnono.android.library.core.annotation.ResponseFields
import com.pelnono.android.library.core.response.Response
import com.google.gson.annotations.SerializedName
import java.util.ArrayList
import kotlin.jvm.JvmField

@ResponseFields
class ResponseCodeJkValidation : Response() {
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

        @SerializedName("JK1CD")
        var groupCode = ""

        @SerializedName("JK1NM")
        var groupName = ""

        @SerializedName("JK2CD")
        var code = ""

        @SerializedName("JK2NM")
        var name = ""

        /**
         * Shallow field copy; with only Int and String fields, the copy can be changed without
         * touching the original. Callers must cast the Any result.
         */
        @Throws(CloneNotSupportedException::class)
        public override fun clone(): Any {
            return super.clone()
        }
    }
}
