/*
 * Shows a push-consent panel inside a dialog that ApplyPopUpManager supplies, and on confirmation
 * turns on a push setting through PushServiceManager. ApplyPopUpManager calls setData first. It
 * stores the activity, dialog and manager in fields, records the next local midnight in shared
 * preferences and starts the opening animation, and onClick depends on those fields being set. The
 * OK button closes the panel and sends the request, with this object registered as the OnRequest
 * listener, so onSuccess shows a completion toast and onFail only logs.
 */
package kr.co.draralia.webappalba.m.activity.newWindow.newWindowSub.jobDetailSub.popup

import android.app.Activity
import android.app.Dialog
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout

import androidx.constraintlayout.widget.ConstraintLayout

import com.pelnono.android.library.core.response.Response
import com.pelnono.android.library.core.utils.DLog

import java.util.Calendar

import kr.co.draralia.webappalba.m.R
import kr.co.draralia.webappalba.m.notification.PushServiceManager
import kr.co.draralia.webappalba.m.response.ResponseJobDetailInfo
import kr.co.draralia.webappalba.m.shared.AlbaSharedPref
import kr.co.draralia.webappalba.m.widget.AppToast

class InterestCorpPushAgreePopUp : ApplyPopUpManager.ApplyPopUpDataListener,
    View.OnClickListener, PushServiceManager.OnRequest {

    private  var interestCorpContainer : LinearLayout? = null
    private  var pushServiceManager  : PushServiceManager? = null
    private  var applyPopUpManager : ApplyPopUpManager? = null
    private  var dialog : Dialog? = null
    private  var activity : Activity? = null

    fun getInterestCorpContainer() =  interestCorpContainer

    override fun setData(
        activity: Activity?,
        v: View?,
        data: ResponseJobDetailInfo?,
        dialog: Dialog?,
        applyPopUpManager: ApplyPopUpManager?
    ) {

        this.applyPopUpManager = applyPopUpManager
        this.dialog = dialog
        this.activity = activity
        // The stored value is the start of the next day, worked out in getOneDayAfterMillSecond,
        // and it is written again every time setData runs.
        activity?.let {
            AlbaSharedPref.getPref(activity)
                .setSimpleApplyPopUpTime(
                    "INTEREST_PUSH_AGREE_POPUP_TIME",
                    getOneDayAfterMillSecond()
                )
        }

        interestCorpContainer = v?.findViewById(R.id.interest_corp_container)
        v?.findViewById<ConstraintLayout>(R.id.interest_corp_container_title_container)?.setOnClickListener(this)
        v?.findViewById<View>(R.id.ok_btn)?.setOnClickListener(this)
        v?.findViewById<View>(R.id.interest_corp_container_title_container)?.setOnClickListener(this)


        // The opening call passes 200, 2F to 0F and false; the closing call in onClick passes the
        // same values with the two floats reversed and true.
        applyPopUpManager?.apply {
            setApplyAnimation(interestCorpContainer, 200, 2F, 0F, false, this@InterestCorpPushAgreePopUp.dialog)
        }
    }

    override fun onClick(v: View?) {
        v?.let {
            // Both the OK button and the title bar close the panel, but only OK sends the push
            // setting.
            if(v.id == R.id.ok_btn || v.id  == R.id.interest_corp_container_title_container) {

                applyPopUpManager?.apply {
                    setApplyAnimation(interestCorpContainer, 200, 0F, 2F, true, this@InterestCorpPushAgreePopUp.dialog)
                }
                if(v.id == R.id.ok_btn) {
                    DLog.d("TEST", "ok")
                    activity?.let {
                        // A new PushServiceManager is built on each tap, and the bundle carries
                        // set_key concernbiz_stat with set_value Y.
                        PushServiceManager(activity!!).apply {
                            val pushResultBundle =  Bundle().apply {
                                putString ("set_key","concernbiz_stat")
                                putString ("set_value","Y")
                            }

                            setOnRequestListener(this@InterestCorpPushAgreePopUp)
                            requestSubItemStateProc(pushResultBundle, "", "", "","",null)
                        }
                    }
                }
            }
        }
    }

    /**
     * Returns midnight at the start of tomorrow in the default time zone, as epoch milliseconds.
     * Calendar is lenient by default, so a day past the month's end rolls over: on 31 January, day
     * 32 becomes 1 February 00:00:00.000. Milliseconds are cleared separately because set(year,
     * month, day, h, m, s) leaves them unchanged.
     */
    private fun getOneDayAfterMillSecond() : Long {
        val calendar = Calendar.getInstance()
        val currentDay = calendar.get(Calendar.DAY_OF_MONTH)
        calendar.set(
            calendar.get(Calendar.YEAR),
            calendar.get(Calendar.MONTH),
            currentDay + 1,
            0, 0, 0
        )
        calendar.set(Calendar.MILLISECOND, 0)
        return  calendar.timeInMillis
    }

    /**
     * Runs after a request started from the OK button succeeds; with no activity no toast is
     * shown.
     */
    override fun onSuccess(response: Response?) {
        activity?.let {
                AppToast.show(activity!!, activity!!.getString(R.string.interest_corp_push_agree_complete))
        }

    }

    override fun onFail(response: Response?) {
        DLog.d("TEST", "onFail")
    }
}
