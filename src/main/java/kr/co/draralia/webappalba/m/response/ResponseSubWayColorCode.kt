/*
 * Holds subway colour data as a nullable list of string maps.
 */
package kr.co.draralia.webappalba.m.response

import com.pelnono.android.library.core.annotation.ResponseFields
import com.pelnono.android.library.core.response.Response
import kotlin.jvm.JvmField

@ResponseFields
class ResponseSubWayColorCode : Response() {
    /**
     * Exposed to Java as a plain public field, without getter or setter.
     */
    @JvmField
    var SubwayColor: ArrayList<Map<String, String>>? = null
}
