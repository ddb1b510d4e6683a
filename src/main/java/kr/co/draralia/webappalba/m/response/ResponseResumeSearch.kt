/*
 * Holds a response made of one string flag and four lists of code/name records nested in this
 * class. Every field starts empty, so a key the payload omits leaves an empty string or list
 * instead of null.
 */
package kr.co.draralia.webappalba.m.response

import com.pelnono.android.library.core.annotation.ResponseFields
import com.pelnono.android.library.core.response.Response

@ResponseFields
class ResponseResumeSearch : Response() {

    @JvmField
    var isResume: String = ""

    @JvmField
    var areaList: MutableList<AreaCode> = mutableListOf()

    @JvmField
    var jobKindList: MutableList<JobKindCode> = mutableListOf()

    @JvmField
    var workperiodList: MutableList<WorkPeriodCode> = mutableListOf()

    @JvmField
    var weekdaysList: MutableList<WeekDayCode> = mutableListOf()

    /**
     * Each row pairs a code with its name at two levels, plus a third name that has no code.
     */
    data class AreaCode(
        var SIDOCD: String = "",
        var SIDONM: String = "",
        var GUCD: String = "",
        var GUNM: String = "",
        var DONGNM: String = ""
    )

    data class JobKindCode(
        var JK1CD: String = "",
        var JK1NM: String = "",
        var JK2CD: String = "",
        var JK2NM: String = ""
    )

    data class WorkPeriodCode(
        var CD: String = "",
        var NM: String = ""
    )

    /**
     * Each row carries two code/name pairs, one prefixed GR and one prefixed OP.
     */
    data class WeekDayCode(
        var GRCD: String = "",
        var GRNM: String = "",
        var OPCD: String = "",
        var OPNM: String = ""
    )
}
