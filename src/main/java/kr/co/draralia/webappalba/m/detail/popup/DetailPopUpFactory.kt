package kr.co.draralia.webappalba.m.detail.popup

import android.app.Activity
import androidx.core.util.Pair
import kr.co.draralia.webappalba.m.response.ResponseJobDetailInfo

object DetailPopUpFactory {

    /**
     * Unknown popupType values return without creating a dialog.
     */
    fun showPopUp(activity: Activity?, data: ResponseJobDetailInfo?, popupType: Int) {

        // Every call creates a fresh manager, so no state carries over between popups.
        val obj = when (popupType) {
            16 -> {
                Pair(InterestCorpPushAgreePopUp(), 2131558547)
            }
            12 -> {
                // Types 12, 13 and 14 share one layout. The type is passed on to ApplyMemoPopUp.
                Pair(ApplyMemoPopUp(popupType), 2131558527)
            }
            13 -> {
                Pair(ApplyMemoPopUp(popupType), 2131558527)
            }
            14 -> {
                Pair(ApplyMemoPopUp(popupType), 2131558527)
            }
            0, 7 -> {
                Pair(ApplyPopUp(popupType), 2131558534)
            }
            2 -> {
                Pair(FreeJobReReg(), 2131558546)
            }
            18 -> {
                Pair(FreeJobLReRegLimitPopUp(), 2131558555)
            }
            8 -> {
                Pair(SimpleApplyPopUp(popupType), 2131558560)
            }
            20 -> {
                Pair(TimePickerPopUp(), 2131558551)
            }
            1 -> {
                Pair(PhoneCallPopUp(), 2131558537)
            }
            19 -> {
                Pair(LocationAgreePopUp(), 2131558525)
            }
            21 -> {
                Pair(FreeJobCuponPopUp(), 2131558545)
            }
            17 ->{
                Pair(CustomSettingPopUp(), 2131558542)
            }
            else -> {
                null
            }
        } ?: return
        // show() runs before the popup is registered with PopUpDismissManager.
        DetailPopUp(activity, data, obj).run {
            show()
            PopUpDismissManager.setListener(this)
        }
    }

}
