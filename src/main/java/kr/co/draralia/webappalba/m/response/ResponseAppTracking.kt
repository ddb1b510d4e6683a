package kr.co.draralia.webappalba.m.response

import com.pelnono.android.library.core.annotation.ResponseFields
import com.pelnono.android.library.core.response.Response

/**
 * 앱 트래킹 요청 처리 후 응답
 */
@ResponseFields
class ResponseAppTracking : Response() {
    /**
     * Exposed as a plain Java field, with no getter or setter.
     */
    @JvmField
    var kind: String = ""
}
