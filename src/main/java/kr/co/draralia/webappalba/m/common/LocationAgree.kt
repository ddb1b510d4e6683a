/*
 * Runs the location-consent flow: a confirmation dialog, then the consent popup, then saving the
 * agreement. The dialog's right button calls showLocationAgreePopUp, which registers this class as
 * the popup's LocationAgreeListener. Its onAgreed saves isAgree and notifies the
 * AgreeValueListener, while onDeclined only shows a toast.
 */
package kr.co.draralia.webappalba.m.common

import android.app.Activity
import android.view.Gravity
import com.pelnono.android.library.core.utils.DLog
import com.pelnono.android.library.core.utils.DataUtil
import kr.co.draralia.webappalba.m.R
import kr.co.draralia.webappalba.m.customview.TwoButtonPopUp
import kr.co.draralia.webappalba.m.detail.popup.DetailPopUp
import kr.co.draralia.webappalba.m.detail.popup.DetailPopUpFactory
import kr.co.draralia.webappalba.m.detail.popup.LocationAgreePopUp
import kr.co.draralia.webappalba.m.detail.popup.PopUpDismissManager
import kr.co.draralia.webappalba.m.map.albamap.LocAgreeMentDataModel
import kr.co.draralia.webappalba.m.shared.AlbaSharedPref
import kr.co.draralia.webappalba.m.utils.fromJson
import kr.co.draralia.webappalba.m.widget.AppToast

class LocationAgree(private val activity: Activity) : LocationAgreePopUp.LocationAgreeListener {

    fun interface AgreeValueListener {
        fun onAgreed()
    }

    private var agreeValueListener: AgreeValueListener? = null

    fun showLocationAgreePopUp() {
        DetailPopUpFactory.showPopUp(activity, null, 19)
        // Reads the dismiss manager's current listener after showPopUp. Unless it is a DetailPopUp
        // whose manager is a LocationAgreePopUp, nothing is registered, and agree or decline never
        // reaches this class.
        val listener = PopUpDismissManager.getListener()
        if (listener is DetailPopUp) {
            (listener.getManager() as? LocationAgreePopUp)?.setListener(this)
        }
    }

    fun showAgreeConfirmPopUp() {
        TwoButtonPopUp(activity, Triple(R.string.guide, R.string.confirm, R.string.location_info_agree)).also {
            // Made non-cancelable; the left button declines and the right opens the consent popup.
            it.getDialog()?.setCancelable(false)
            it.getMessageView()?.gravity = Gravity.START
            it.setListener(object : TwoButtonPopUp.TwoButtonListener {
                override fun onLeftClick() {
                    onDeclined()
                }

                override fun onRightClick() {
                    showLocationAgreePopUp()
                }

                override fun onBackPressed() {
                }

            })
        }
    }

    fun setAgreeValueListener(agreeValueListener: AgreeValueListener) {
        this.agreeValueListener = agreeValueListener
    }

    override fun onAgreed() {
        DLog.d("TEST", "LocationAgree agree")
        val sharedPref = AlbaSharedPref.obtain(activity)
        // Updates the saved agreement JSON instead of replacing it: a parsed model keeps its other
        // fields, and a null parse starts from a new model.
        var data =
            sharedPref.savedLocAgreement.fromJson(LocAgreeMentDataModel::class.java)
        if (data == null) {
            data = LocAgreeMentDataModel()
        }
        data.isAgree = true
        sharedPref.savedLocAgreement = DataUtil.toJson(data)

        agreeValueListener?.onAgreed()
    }

    override fun onDeclined() {
        DLog.d("TEST", "LocationAgree notAgree")
        val message = activity.getString(R.string.location_info_agree)
        AppToast.showShortToast(activity, message)
    }
}
