/*
 * Holds up to three levels of name and code pairs for one selectable item, plus check, GPS and
 * radius state. Gson annotations map three fields to JSON keys, and Serializable lets an instance
 * be stored or passed whole.
 */
package kr.co.draralia.webappalba.m.picker

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class CodeContentValues(
    @JvmField var firstValue: String = "",
    @JvmField @field:SerializedName("areacd") var firstValueCode: String = "",
    @JvmField @field:SerializedName("workgugun") var secondValue: String = "",
    @JvmField var secondValueCode: String = "",
    @JvmField @field:SerializedName("workdong") var thirdValue: String = "",
    @JvmField var thirdValueCode: String = "",
) : Serializable {

    /**
     * This constructor fills only the first level: CodeContentValues("A", "1") sets firstValue and
     * firstValueCode and leaves the other four empty.
     */
    constructor(fn: String = "", fc: String = "") : this(fn, fc, "", "", "", "")

    var mapOndepthOnOff = false

    @JvmField var isCheck = false

    @JvmField var isGPS = false

    var radiusCode = ""




    /**
     * mapOndepthOnOff, isCheck and isGPS are not included in this text.
     */
    override fun toString(): String {
        return ("firstValue=" + firstValue
                +", firstValueCode=" + firstValueCode
                +", secondValue=" + secondValue
                +", secondValueCode=" + secondValueCode
                +", thirdValue=" + thirdValue
                +", thirdValueCode=" + thirdValueCode
                +",radiusCode=" + radiusCode)
    }
}
