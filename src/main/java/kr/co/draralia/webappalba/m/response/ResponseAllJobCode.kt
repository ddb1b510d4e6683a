package kr.co.draralia.webappalba.m.response

import com.pelnono.android.library.core.annotation.ResponseFields
import com.pelnono.android.library.core.response.Response

/**
 * 모든 직종 코드 리스트 응답
 */
@ResponseFields
data class ResponseAllJobCode(
    var RESULT: Boolean = true,
    var COUNT: Int = 0,
    var STEP: Int = 0,
    var GROUPCD: String = "",
    var GROUPNM: String = "",
    var ITEMS: MutableList<Group> = mutableListOf(),
) : Response() {
    // 그룹
    data class Group(
        var CD: String = "",
        var NM: String = "",
        var SORT: Int = 0,
        var COUNT: Int = 0,
        var SUBITEMS: MutableList<JobCode> = mutableListOf(),
    )

    // 직종코드
    data class JobCode(
        var STEP: Int = 0,
        var SUBCD: String = "",
        var SUBNM: String = "",
        var SORT: Int = 1,
    )
}
