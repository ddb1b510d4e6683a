/*
 * Maps a popup type code to its listener and layout and opens a ChatPopUp for them; any code other
 * than 0, 1 or 2 opens nothing.
 */
package kr.co.draralia.webappalba.m.chat.popup

import android.app.Activity
import androidx.lifecycle.ViewModel
import kr.co.draralia.webappalba.m.R

object ChatPopUpFactory {
    fun show(activity: Activity, viewModel: ViewModel, popupType: Int) {
        // popupType: 0 = copy, 1 = more, 2 = report
        val (popupListener, layoutId) = when (popupType) {
            0    -> Pair(CopyPopUp(), R.layout.chat_copy_pop_layout)
            1    -> Pair(ChatMore(), R.layout.chat_more_pop_layout)
            2    -> Pair(ChatReport(), R.layout.chat_report_pop_layout)
            else -> Pair(null, 0)
        }
        // An unknown type, such as 3, yields (null, 0) and is skipped here.
        if (layoutId != 0 && popupListener != null) {
            ChatPopUp(
                activity, viewModel,
                Pair(popupListener, layoutId)
            )
        }
    }
}
