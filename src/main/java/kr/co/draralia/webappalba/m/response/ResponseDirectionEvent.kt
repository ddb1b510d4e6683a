package kr.co.draralia.webappalba.m.response

import android.text.TextUtils
import com.pelnono.android.library.core.annotation.ResponseFields
import com.pelnono.android.library.core.response.Response
import java.util.Locale

@ResponseFields
class ResponseDirectionEvent : Response() {

    /**
     * 이벤트 노출 여부 (Y/N)
     */
    var isShowEvent: String = ""
        get() = field

    /**
     * 가산점
     */
    var point: String = ""

    /**
     * 이벤트 신청 가능 여부 (Y/N)
     */
    var isApplyEvent: String = ""

    /**
     * 이미 참여 여부
     */
    var isJoinEvent: String = ""


    /**
     * 이벤트 참여 확인
     *
     * @return true/false
     */
    fun isShow(): Boolean {
        // Flags compare case-insensitively under Locale.ROOT, so "y" counts too; all four
        // conditions must hold, and a blank point hides the event.
        if (TextUtils.equals(isShowEvent.uppercase(Locale.ROOT), "Y")
            && !TextUtils.isEmpty(point)
            && TextUtils.equals(isJoinEvent.uppercase(Locale.ROOT), "N")
            && TextUtils.equals(isApplyEvent.uppercase(Locale.ROOT), "Y")) {
            return true
        }
        return false
    }

}
