/*
 * Runs a popup that offers to save the viewed job's area and job-kind codes as the user's custom
 * setting. setData must run first: it stores the activity, dialog and manager, fills the labels,
 * wires the click and checkbox listeners, sends a view tracking event and starts the entry
 * animation. onClick then either closes the popup, sends an async request with this object as
 * receiver, or toggles the week checkbox. success reacts to a ResponseCustomSettingProc by
 * dismissing the dialog and, on result 0, broadcasting a reload and showing a confirmation popup.
 * isWeekCheck carries the checkbox state into the close path.
 */
package kr.co.draralia.webappalba.m.activity.newWindow.newWindowSub.jobDetailSub.popup

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.pelnono.android.library.core.http.HttpHandler
import com.pelnono.android.library.core.provider.HttpProvider
import com.pelnono.android.library.core.response.Response
import com.pelnono.android.library.core.utils.DLog
import com.pelnono.android.library.core.utils.DataUtils
import com.pelnono.android.library.core.utils.UiUtilities

import java.util.Calendar

import kr.co.draralia.m.sso.Sign
import kr.co.draralia.webappalba.m.R
import kr.co.draralia.webappalba.m.customview.TwoButtonPopUp
import kr.co.draralia.webappalba.m.net.HttpHandlers
import kr.co.draralia.webappalba.m.net.HttpParams
import kr.co.draralia.webappalba.m.response.ResponseCustomSettingProc
import kr.co.draralia.webappalba.m.response.ResponseJobDetailInfo
import kr.co.draralia.webappalba.m.shared.AlbaSharedPref
import kr.co.draralia.webappalba.m.tracker.AlbaTracker
import kr.co.draralia.webappalba.m.utils.sendBroadcast

class CustomSettingPopUp : View.OnClickListener, ApplyPopUpManager.ApplyPopUpDataListener {

    private var activity: Activity? = null
    private var responseJobDetailData: ResponseJobDetailInfo? = null
    private var applyPopUpManager: ApplyPopUpManager? = null
    private var customContainer: LinearLayout? = null
    private var dialog: Dialog? = null;
    /**
     * Kept in step with weekCheckBox by the listener set in setData; read on close by weekDayCheck
     * and flipped by the week_close_popup row.
     */
    private var isWeekCheck: Boolean = false;
    private var weekCheckBox: CheckBox? = null;
    /**
     * While empty, setCustomPopupTracking sends nothing.
     */
    private var jobUrl:String = "";

    override fun setData(activity: Activity?, dialogView: View?, responseJobDetailData: ResponseJobDetailInfo?, dialog: Dialog?, applyPopUpManager: ApplyPopUpManager?) {
        this.activity = activity;
        this.applyPopUpManager = applyPopUpManager
        this.dialog = dialog
        this.responseJobDetailData = responseJobDetailData

        // Assigned before the "VIEW" tracking call, because that call is skipped when jobUrl is
        // empty.
        jobUrl = responseJobDetailData?.jobUrl ?: ""
        setCustomPopupTracking("VIEW")
        customContainer = dialogView?.findViewById<LinearLayout>(R.id.custom_container)
        dialogView?.findViewById<TextView>(R.id.cancel)?.setOnClickListener(this)
        dialogView?.findViewById<ImageView>(R.id.close)?.setOnClickListener(this)
        dialogView?.findViewById<TextView>(R.id.cancel)?.run {
            setOnClickListener(this@CustomSettingPopUp)
            // The cancel label is set from a string resource as HTML text.
            UiUtilities.setHtmlText(this, activity?.getString(R.string.custom_set_label_no))
        }
        dialogView?.findViewById<TextView>(R.id.custom_setting)?.setOnClickListener(this)
        dialogView?.findViewById<LinearLayout>(R.id.week_close_popup)?.setOnClickListener(this)

        var zoneView = dialogView?.findViewById<TextView>(R.id.zone_view)
        var jobKindView = dialogView?.findViewById<TextView>(R.id.jobkind_view)


        dialogView?.findViewById<TextView>(R.id.top_message)?.run {
            // The header text depends only on whether listmenucd equals "SEARCH"; any other value,
            // including null, takes the else branch.
            if(responseJobDetailData?.listmenucd == "SEARCH")
                text = "방금 검색한"
            else
                text = "방금 조회한"

        }

        responseJobDetailData?.let {
            // Empty names leave whatever text the layout already shows.
            if(it.customareanm.length > 0)
                zoneView?.setText(it.customareanm)

            if(it.customjknm.length > 0)
                jobKindView?.text = it.customjknm
        }

        weekCheckBox = dialogView?.findViewById(R.id.week_check)
        weekCheckBox?.setOnCheckedChangeListener{buttonView, isChecked ->
            run {
                isWeekCheck = isChecked
                DLog.d("TEST", "isWeekCheck : ${isWeekCheck}")
            }
        }

        applyPopUpManager?.setApplyAnimation(customContainer, 200, 2f, 0f, false, dialog)
    }

    fun getCostomSettingContainer() : LinearLayout?{
        return customContainer
    }

    override fun onClick(view: View?) {
        when(view?.id){
            R.id.cancel, R.id.close -> {
                // Cancel and close share the exit path: the animation runs with the from/to values
                // swapped and the flag set to true, then the one-week snooze is saved if the box
                // is ticked.
                applyPopUpManager?.setApplyAnimation(customContainer, 200, 0f, 2f, true, dialog)
                weekDayCheck()
            }
            R.id.custom_setting -> {
                setCustomPopupTracking("클릭")
                activity?.let {

                    HttpParams.clear()
                    val httpParams: HttpParams? = HttpParams.getInstance(it, Bundle())
                    val isLogin: Boolean = Sign.with(it).loadInfo().isSigned

                    // usertype is sent only for a signed-in user, and pushset is "Y" only when
                    // signed in, otherwise an empty string.
                    if(isLogin)
                        DataUtils.setFieldValue(httpParams, "usertype", Sign.with(it).loadInfo().signedType)

                    DataUtils.setFieldValue(httpParams, "Sch_workareamulti", responseJobDetailData?.customareacd)
                    DataUtils.setFieldValue(httpParams, "sch_jobkindmulti", responseJobDetailData?.customjkcd)
                    DataUtils.setFieldValue(httpParams, "pushset", if(isLogin) "Y" else "" )

                    // The provider is keyed by the handler class name, and this popup is
                    // registered as the receiver of the reply.
                    HttpProvider(HttpHandlers.DetailSetToCustomSettingProc::class.java.name, httpParams).apply {
                        setReceiver(this@CustomSettingPopUp)
                    }.also{
                        HttpHandler.getInstance().sendAsyncHttp(it)
                    }

                }
            }
            R.id.week_close_popup -> {
                // Setting isChecked fires the change listener, which updates isWeekCheck, so the
                // field and the box stay in sync.
                weekCheckBox?.isChecked = !isWeekCheck
            }
        }
    }

    /**
     * When the box is unticked nothing is written, so any earlier stored time stays as it was.
     */
    private fun weekDayCheck(){
        if(isWeekCheck){
            activity?.let {
                AlbaSharedPref.getPref(it).setJobDetailCustomSettingPopUpTime(
                    "JOBDETAIL_CUSTOMSET_POPUP_WEEK_TIME", getWeekDayAfterMillSecond()
                )
            }
        }
    }

    private fun success(response: Response?) {
        // Other response types are ignored. The dialog is dismissed for any result of this type,
        // but the reload broadcast and the confirmation popup follow only when result is 0.
        if( response is ResponseCustomSettingProc){
            DLog.d("TEST", "ResponseCustomSettingProc")
            dialog?.dismiss()
            dialog = null;

            if(response.result == 0){
                activity?.let {
                    Intent("kr.co.draralia.webappalba.m.RELOAD").sendBroadcast(it)
                }
               TwoButtonPopUp(activity, Triple(R.string.daialogleft_btn_remove, R.string.label_confirm, R.string.obdetail_customsetting_complete))
            }
        }
    }

    /**
     * Returns local midnight seven days from now. Calendar is lenient by default, so day 28 + 7 in
     * a 30-day month rolls over to the 5th of the next month at 00:00:00.000. Passing 0 for hour,
     * minute and second and then clearing MILLISECOND removes the current time of day.
     */
    private fun getWeekDayAfterMillSecond(): Long {
        val cal: Calendar = Calendar.getInstance();
        cal.set(
            cal.get(Calendar.YEAR),
            cal.get(Calendar.MONTH),
            cal.get(Calendar.DAY_OF_MONTH) + 7,
            0,
            0,
            0
        )
        cal.set(Calendar.MILLISECOND, 0);
        return cal.timeInMillis;
    }

    private fun setCustomPopupTracking(extraStr:String){
        // category2 joins a fixed prefix with extraStr, which is "VIEW" from setData or "클릭" from
        // the setting button.
        if(jobUrl.length > 0){
            var onPlanOff:Map<String, String> = hashMapOf(
                "category1" to "넛징팝업",
                "category2" to "맞춤알바설정유도팝업${extraStr}"
            ).toMap()
            AlbaTracker.getInstance().sendTypeEVENT(jobUrl, onPlanOff)
        }
    }
}
