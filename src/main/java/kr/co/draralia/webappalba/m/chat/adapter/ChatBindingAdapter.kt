/*
 * Data binding adapters that set text, heights, visibility, padding and a status badge on chat
 * views. The badge, padding and visibility adapters read a ChatUIByRoomType: whether headerText
 * starts with "I", and the footerText code (PEND, ING or CEND). The height adapter reads the
 * signed-in user type instead. Each adapter catches every throwable, so a failure stops it partway
 * and leaves the rest of the view as it was.
 */
package kr.co.draralia.webappalba.m.chat.adapter

import android.view.View
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.BindingAdapter

import com.pelnono.android.library.core.utils.DPIUtil

import kr.co.draralia.m.sso.Sign
import kr.co.draralia.webappalba.m.R
import kr.co.draralia.webappalba.m.chat.ChatViewModel
import kr.co.draralia.webappalba.m.utils.AppUtils
import kr.co.draralia.webappalba.m.utils.setTextColorHex

// ---------------------------[ TEXT ]
@BindingAdapter("setTextSafely")    // TextView 텍스트 설정 safely
fun setTextSafely(view: TextView, title: String) {
    // If setting the text throws, the error is swallowed and the previous text stays.
    try {
        view.text = title
    } catch (_: Throwable) {
    }
}
// ---------------------------[ VIEW ]
@BindingAdapter("setHeightByViewId")    // 뷰 ID별 높이 설정
fun setHeightByViewId(view: View, viewId: Int) {

    val lp: ConstraintLayout.LayoutParams?
    try {
        // The safe cast yields null when the parent does not use ConstraintLayout params, and
        // every height branch then skips the change.
        lp = view.layoutParams as? ConstraintLayout.LayoutParams
    } catch (_: Throwable) {
        return
    }

    try {
        // User type "P" gets 10dp less height than any other type: notice 66/76, kick 38/48,
        // interviewStatus 92/102. Any other view id keeps its height.
        when (viewId) {
            R.id.notice -> {
                if (lp != null) {
                    lp.height =
                        DPIUtil.dpToPx(if (Sign.signedInfo.userType == "P") 66f else 76f).toInt()
                }
            }
            R.id.kick -> {
                if (lp != null) {
                    lp.height =
                        DPIUtil.dpToPx(if (Sign.signedInfo.userType == "P") 38f else 48f).toInt()
                }
            }
            R.id.interviewStatus -> {
                if (lp != null) {
                    lp.height =
                        DPIUtil.dpToPx(if (Sign.signedInfo.userType == "P") 92f else 102f).toInt()
                }
            }

        }
        // Assigning layoutParams back to the view makes it request a new layout with the changed
        // height.
        view.layoutParams = lp
    } catch (_: Throwable) {
    }
    return
}
// ---------------------------[ TRANSFORMATION ]
@BindingAdapter("applyRoomTypeStyle")    // 채팅방 타입별 UI Props
fun applyRoomTypeStyle(view: androidx.appcompat.widget.AppCompatTextView,
                       type: ChatViewModel.ChatUIByRoomType) {
    try {
        // The badge shows only when headerText starts with "I" in either case and footerText is
        // not empty.
        view.visibility = if (type.headerText.startsWith("I", ignoreCase = true) &&
            type.footerText.isNotEmpty()) View.VISIBLE else View.GONE
        if (view.visibility == View.VISIBLE) {
            var bdColorHex = ""
            var txColorHex = ""
            var txt = ""
            // A non-empty code other than these three leaves the border color, text color and
            // label empty, and still goes through the styling calls below.
            when (type.footerText) {
                "PEND" -> {
                    bdColorHex = "#FFD2DA"
                    txColorHex = "#FA5165"
                    txt = "면접 거절"
                }
                "ING" -> {
                    bdColorHex = "#99EFAB"
                    txColorHex = "#34C759"
                    txt = "면접 제안 중"
                }
                "CEND" -> {
                    bdColorHex = "#CCD0D6"
                    txColorHex = "#8F959F"
                    txt = "면접 종료"
                }
            }

            AppUtils.setPairedCornerBackground(3f, 3f, "#ffffff", bdColorHex, 1f, view)
            view.text = txt
            view.setTextColorHex(txColorHex)
        }
    } catch (_: Throwable) {
    }
    return
}
@BindingAdapter("setPaddingByRoomType")    // 채팅방 타입별 UI Props
fun setPaddingByRoomType(view: View, type: ChatViewModel.ChatUIByRoomType) {
    try {
        // Top padding in dp: 116 when header or footer is empty, 209 for footer "ING", 150
        // otherwise. Unlike the badge, this does not check for the "I" prefix. Bottom padding is
        // always 53dp.
        val top =
            if (type.headerText.isNullOrEmpty() || type.footerText.isNullOrEmpty()) 116
            else if (type.footerText == "ING") 209 else 150
        view.setPadding(0, DPIUtil.dpToPx(top.toFloat()).toInt(), 0, DPIUtil.dpToPx(53f).toInt())
    } catch (_: Throwable) {
    }
}
@BindingAdapter("setVisibleIfOngoing")   // 헤더가 I로 시작하고 푸터가 ING일 때만 표시
fun setVisibleIfOngoing(view: View, type: ChatViewModel.ChatUIByRoomType) {
    try {
        view.visibility = if (type.headerText.startsWith("I", ignoreCase = true) &&
            type.footerText == "ING") View.VISIBLE else View.GONE
    } catch (_: Throwable) {  }
}
