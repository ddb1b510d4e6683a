/*
 * Holds four code strings from a version reply. With no @SerializedName, each field's own
 * lowercase name is its JSON key, and each defaults to empty.
 */
package kr.co.draralia.webappalba.m.response

import com.pelnono.android.library.core.annotation.ResponseFields
import com.pelnono.android.library.core.response.Response
import kotlin.jvm.JvmField

@ResponseFields
class ResponseCodeVersion : Response() {
    @JvmField
    var paycode = ""
    @JvmField
    var integrationcode = ""
    @JvmField
    var integrationoptioncode = ""
    @JvmField
    var subwaycolorcode = ""
}
