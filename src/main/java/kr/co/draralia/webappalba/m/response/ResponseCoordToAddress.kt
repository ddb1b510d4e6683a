/*
 * Holds a coordinate-to-address reply whose fields use the JSON keys as names. It has two flags,
 * parallel JIBUN and ROAD sets of region parts plus a full string, and LNG and LAT kept as strings
 * that callers must parse.
 */
package kr.co.draralia.webappalba.m.response

import com.pelnono.android.library.core.annotation.ResponseFields
import com.pelnono.android.library.core.response.Response
import kotlin.jvm.JvmField

@ResponseFields
class ResponseCoordToAddress : Response() {
    @JvmField
    var RESULT = false
    @JvmField
    var SERVICE = false
    @JvmField
    var JIBUNREGION_1 = ""
    @JvmField
    var JIBUNREGION_2 = ""
    @JvmField
    var JIBUNREGION_3 = ""
    @JvmField
    var JIBUNREGION_4 = ""
    @JvmField
    var FULLJIBUN = ""
    @JvmField
    var ROADREGION_1 = ""
    @JvmField
    var ROADREGION_2 = ""
    @JvmField
    var ROADREGION_3 = ""
    @JvmField
    var ROADNAME = ""
    @JvmField
    var FULLROAD = ""
    @JvmField
    var COORDLOCAL = ""
    @JvmField
    var LNG = ""
    @JvmField
    var LAT = ""
    @JvmField
    var ERRORMSG = ""
}
