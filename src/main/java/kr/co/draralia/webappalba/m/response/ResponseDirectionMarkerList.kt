/*
 * Holds a list of map markers, each with counts, a type, a group code, a name and lngx/laty kept
 * as strings. It also holds subway and bus radius values.
 */
package kr.co.draralia.webappalba.m.response

import com.pelnono.android.library.core.annotation.ResponseFields
import com.pelnono.android.library.core.response.Response

@ResponseFields()
class ResponseDirectionMarkerList : Response() {
    var resultCode = ""
    var resultMsg = ""
    /**
     * Null, not an empty list, until the reply sets it.
     */
    var result: ArrayList<DirectionMarkerData>? = null
    var subwayRadius = 0
    var busRadius = 0

    class DirectionMarkerData {
        var count: Long = 0
        var todaycount = 0
        var type = ""
        var groupcd = ""
        var lngx = ""
        var laty = ""
        var name = ""
    }
}
