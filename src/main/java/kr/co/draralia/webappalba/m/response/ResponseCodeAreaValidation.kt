/*
 * Maps an uppercase-keyed area reply onto a count, a result flag, an error message and a list of
 * Items. Each item gives a step number plus a code and name for sido, gu and dong.
 */
package kr.co.draralia.webappalba.m.response

import com.pelnono.android.library.core.annotation.ResponseFields
import com.pelnono.android.library.core.response.Response
import com.google.gson.annotations.SerializedName
import kotlin.jvm.JvmField

@ResponseFields
class ResponseCodeAreaValidation : Response() {
    @SerializedName("COUNT") @JvmField var count = 0
    @SerializedName("RESULT") @JvmField var result = false
    /**
     * Starts as an empty list rather than null.
     */
    @SerializedName("ITEMS") @JvmField var items = ArrayList<Items>()
    /**
     * Holds the text SUCCESS until a value is assigned.
     */
    @SerializedName("ERRORMSG") @JvmField var errorMessage: String = "SUCCESS"

    class Items : Cloneable {
        @SerializedName("STEP") var step = 0
        @SerializedName("SIDOCD") var sidoCode = ""
        @SerializedName("SIDONM") var sidoName = ""
        @SerializedName("GUCD") var guCode = ""
        @SerializedName("GUNM") var guName = ""
        @SerializedName("DONGCD") var dongCode = ""
        @SerializedName("DONGNM") var dongName = ""

        /**
         * Object.clone makes a shallow copy; the String fields are immutable, so changing the copy
         * leaves the original unchanged.
         */
        @Throws(CloneNotSupportedException::class)
        public override fun clone(): Any {
            return super.clone()
        }
    }
}
