/*
 * Maps a numeric popup type to a popup manager and its layout, then builds and shows a DetailPopUp
 * for that pair. Types 12, 13 and 14 share ApplyMemoPopUp and the memo layout, with the type
 * passed on, and types 0 and 7 share ApplyPopUp. Any unlisted type returns without showing
 * anything.
 */
package kr.co.draralia.webappalba.m.detail.popup

import android.app.Activity
import androidx.core.util.Pair
import kr.co.draralia.webappalba.m.R
import kr.co.draralia.webappalba.m.response.ResponseJobDetailInfo

object DetailPopUpFactory {

    fun showPopUp(activity: Activity?, data: ResponseJobDetailInfo?, popupType: Int) {

        // For example, type 13 gives ApplyMemoPopUp(13) with the memo layout, which
        // DetailPopUp.show() also sets to resize for the keyboard.
        val obj = when (popupType) {
            16 -> {
                Pair(InterestCorpPushAgreePopUp(), R.layout.detail_interest_push_agreement_layout)
            }
            12 -> {
                Pair(ApplyMemoPopUp(popupType), R.layout.detail_apply_free_memo_layout)
            }
            13 -> {
                Pair(ApplyMemoPopUp(popupType), R.layout.detail_apply_free_memo_layout)
            }
            14 -> {
                Pair(ApplyMemoPopUp(popupType), R.layout.detail_apply_free_memo_layout)
            }
            0, 7 -> {
                Pair(ApplyPopUp(popupType), R.layout.detail_bottom_apply_way_layout)
            }
            2 -> {
                Pair(FreeJobReReg(), R.layout.detail_free_job_re_reg_layout)
            }
            18 -> {
                Pair(FreeJobLReRegLimitPopUp(), R.layout.detail_rereg_job_limit_layout)
            }
            8 -> {
                Pair(SimpleApplyPopUp(popupType), R.layout.detail_simple_apply_layout)
            }
            20 -> {
                Pair(TimePickerPopUp(), R.layout.detail_picker_time_layout)
            }
            1 -> {
                Pair(PhoneCallPopUp(), R.layout.detail_call_apply_layout)
            }
            19 -> {
                Pair(LocationAgreePopUp(), R.layout.detail_alba_loc_agreement_layout)
            }
            21 -> {
                Pair(FreeJobCuponPopUp(), R.layout.detail_free_job_re_reg_cupon_layout)
            }
            17 ->{
                Pair(CustomSettingPopUp(), R.layout.detail_custom_setting_nutging_layout)
            }
            else -> {
                null
            }
        } ?: return
        // The popup is shown first and then registered with PopUpDismissManager as its dismiss
        // listener.
        DetailPopUp(activity, data, obj).run {
            show()
            PopUpDismissManager.setListener(this)
        }
    }

}
