/*
 * Holds one interview room's data: ids, time strings, status and cancel details, a result code and
 * text, and a nullable list of interviewees, each with ids and an answer status. Both it and
 * InterViews are Serializable, so a room can be serialized together with its list.
 */
package kr.co.draralia.webappalba.m.response

import com.pelnono.android.library.core.annotation.ResponseFields
import com.pelnono.android.library.core.response.Response
import java.io.Serializable

@ResponseFields
class ResponseRoomDataLoader: Response(), Serializable {
    var ridx: String = ""
    var rno: String = ""
    var regdt: String = ""
    var jadid: Int = 0
    var cuserno: Int = 0
    var interviewernm: String = ""
    var guidemsg: String = ""
    var answerlimitdt: String = ""
    var delyn: String = ""
    /**
     * Stays null rather than empty until a list is assigned, so check for null before iterating.
     */
    var interviewees: ArrayList<InterViews>? = null
    var roomstatus: String = ""
    var interviewstartdt: String = ""
    var interviewenddt: String = ""
    var extensionyn: String = ""
    var canceldt: String = ""
    var cancelreason: String = ""
    var resultcode = 0
    var resulttext: String = ""
    var comnm = ""
    var title = ""
    var now = ""

    class InterViews : Serializable {
        var applicationidx = 0
        var puserno = 0
        var radid = 0
        var answerstatus = ""
        var intervieweenm = ""
    }
}
