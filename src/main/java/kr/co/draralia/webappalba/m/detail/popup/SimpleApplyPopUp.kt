/*
 * Shows an apply confirmation popup for one job listing, where the constructor's applyType (8, 9,
 * 10 or 15) picks the title and the action run on confirm. bind stores the activity, dialog and
 * job info, sets up the views and registers a local receiver for the RELOAD action, which is
 * unregistered when the dialog is dismissed. Tapping text_view4 closes the dialog and saves the
 * start of the next day under a per-type preference key. It then dials, opens the homepage, opens
 * the simple apply page or starts an SMS. Tapping text_view3 starts login, and the receiver
 * resumes the call or simple apply flow once RELOAD arrives with the user logged in.
 */
package kr.co.draralia.webappalba.m.detail.popup

import android.app.Activity
import android.app.Dialog
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.Uri
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import com.pelnono.android.library.core.response.Response
import com.pelnono.android.library.core.utils.CoreAppUtil
import com.pelnono.android.library.core.utils.DLog
import java.util.Calendar
import kr.co.draralia.webappalba.m.R
import kr.co.draralia.webappalba.m.activities.NewWindowActivity
import kr.co.draralia.webappalba.m.databinding.DetailSimpleApplyLayoutBinding
import kr.co.draralia.webappalba.m.net.HttpHandlers
import kr.co.draralia.webappalba.m.response.ResponseJobDetailInfo
import kr.co.draralia.webappalba.m.response.ResponseSimpleApply
import kr.co.draralia.webappalba.m.shared.AlbaSharedPref
import kr.co.draralia.webappalba.m.tracker.AlbaTracker
import kr.co.draralia.webappalba.m.tracker.DwTracker
import kr.co.draralia.webappalba.m.tracker.ExternalSolutionTracker
import kr.co.draralia.m.sso.Sign
import kr.co.draralia.webappalba.m.utils.AppUtils
import kr.co.draralia.webappalba.m.utils.registerLocalReceiver
import kr.co.draralia.webappalba.m.utils.runScriptOnActivity
import kr.co.draralia.webappalba.m.utils.startActivityWithMessageRes
import kr.co.draralia.webappalba.m.utils.unregisterLocalReceiver
import kr.co.draralia.webappalba.m.widget.AppToast

/**
 * applyType values other than 8, 9, 10 and 15 give an empty title, and a confirm tap then only
 * closes the dialog.
 */
class SimpleApplyPopUp(private val applyType: Int) : DetailPopUpManager(),
    View.OnClickListener {
    private var binding: DetailSimpleApplyLayoutBinding? = null
    private var activity: Activity? = null
    private var jobDetailInfo: ResponseJobDetailInfo? = null
    private var loginReceiver: LoginCompleteReceiver? = null
    /**
     * Null until bind has stored a binding of the expected type.
     */
    override fun getContainer(): ViewGroup? =
        if (null != binding) binding!!.simpleApplyContainer else null

    override fun bind(
        activity: Activity?,
        containerBinding: ViewDataBinding?,
        jobDetailInfo: ResponseJobDetailInfo?,
        d: Dialog?
    ) {
        // runCatching swallows any exception from setup. The return below sits inside an inline
        // lambda, so it leaves bind itself. With a null activity the fields are still stored, but
        // no receiver or views are set up.
        runCatching {
            this.activity = activity
            setDialog(d)
            this.jobDetailInfo = jobDetailInfo
            // as? yields null for any other binding type, which skips the view setup below.
            binding = containerBinding as? DetailSimpleApplyLayoutBinding
            if (activity == null) return
            val receiver = LoginCompleteReceiver()
            receiver.registerLocalReceiver(activity, IntentFilter("kr.co.draralia.webappalba.m.RELOAD"))
            loginReceiver = receiver
            // Unregistration is tied to dialog dismissal; when getDialog() returns null no
            // listener is attached here.
            getDialog()?.setOnDismissListener { unregisterLoginReceiver() }
            if (null != binding) {
                // apply types: 8 call, 9 homepage, 10 simple apply, 15 free SMS apply
                val title =
                    if (applyType == 9) activity.getString(R.string.apply_homepage)
                    else if (applyType == 8) activity.getString(R.string.apply_call)
                    else if (applyType == 10) activity.getString(
                        R.string.apply_simple_apply
                    )
                    else if (applyType == 15) activity.getString(
                        R.string.apply_smspay_apply
                    )
                    else ""
                binding!!.textView5.text = title
                val container = binding!!.simpleApplyContainer
                setApplyAnimation(container, 200, 2.0f, 0.0f, false)
                binding!!.textView3.setOnClickListener(this)
                binding!!.textView4.setOnClickListener(this)
            }
        }
    }

    private fun unregisterLoginReceiver() {
        if (null != activity && null != loginReceiver) {
            loginReceiver!!.unregisterLocalReceiver(activity!!)
        }
    }

    /**
     * Only text_view4 and text_view3 are handled; clicks on any other view do nothing.
     */
    override fun onClick(v: View?) {
        val id = if (null != v) v.id else null
        if (null != id && id == R.id.text_view4) {
            if (null != getDialog()) {
                if (getDialog()!!.isShowing) getDialog()!!.dismiss()
            }
            // The dialog is closed before this check, so a missing activity or job info still
            // closes the popup but runs no action.
            if (null == activity || jobDetailInfo == null) return

            val act = activity!!
            if(applyType == 8) {
                // Each type stores the next day's midnight under its own key. For example, a tap
                // at any time on day 5 stores day 6 at 00:00:00.000 local time.
                AlbaSharedPref.get(act).setLongTime(
                    "SIMPLE_APPLY_CALL_POPUP_TIME", tomorrowStartMillis
                )
                // Inside NewWindowActivity the call type opens another popup through
                // DetailPopUpFactory with 1 instead of dialing; tracking and dialing run only in
                // other activities.
                if(act is NewWindowActivity) {
                    DetailPopUpFactory.showPopUp(
                        act, jobDetailInfo, 1
                    )
                } else {
                    ExternalSolutionTracker.sendToAllTrackers(
                        act, "jobinfo_apply_call",
                        jobDetailInfo!!.adLinkData
                    )
                    AlbaTracker.getInstance().sendJobAction(
                        "jobinfo_apply_call",
                        jobDetailInfo!!.adLinkData
                    )
                    DwTracker.sendApplyTracking(
                        HttpHandlers.PhoneCallDwStaticsDataLoader::class.java, "CALL", jobDetailInfo!!,this
                    )

                    // htel is used when non-empty, otherwise tel. ACTION_DIAL opens the dialer
                    // with the number filled in, without placing the call.
                    val tel = if (!TextUtils.isEmpty(jobDetailInfo!!.htel)) jobDetailInfo!!.htel else jobDetailInfo!!.tel
                    val callIntent = Intent(
                        Intent.ACTION_DIAL,
                        Uri.parse("tel:$tel")
                    )
                    // Any exception from starting the dialer, such as no activity handling the
                    // intent, is caught and ignored, so the tap then has no visible effect.
                    try {
                        act.startActivity(callIntent)
                    } catch (e: Exception) {
                    }
                }
            } else if(applyType == 9) {
                AlbaSharedPref.get(act)
                    .setLongTime(
                        "SIMPLE_APPLY_HOMEPAGE_POPUP_TIME",
                        tomorrowStartMillis
                    )
                openHomepage()
            } else if(applyType == 10) {
                AlbaSharedPref.get(act)
                    .setLongTime("SIMPLE_APPLY_POPUP_TIME", tomorrowStartMillis)
                // This is the same address the receiver builds after login, with adid and
                // listmenucd appended as query values.
                val url =
                    ("https://m.jobsite.example/person/simpleApply.asp?adid=" + jobDetailInfo!!.adid
                            + "&listmenucd=" + jobDetailInfo!!.listmenucd)
                act.runScriptOnActivity("",
                    url,
                    "NEW_WINDOW"
                )
            } else if(applyType == 15) {
                AlbaSharedPref.get(act).setLongTime(
                    "SIMPLE_APPLY_FREE_SMS_POPUP_TIME", tomorrowStartMillis
                )
                // Without a free SMS number nothing is tracked or sent; only a debug log is
                // written.
                if (!TextUtils.isEmpty(jobDetailInfo!!.smsfreenumber)) {
                    DwTracker.sendApplyTracking(
                        HttpHandlers.SimpleApplyProcDataLoader::class.java, "SMSFREE",
                        jobDetailInfo!!, this)
                    sendSms(jobDetailInfo!!.smsfreenumber)
                } else {
                    DLog.debug("TEST", "tong")
                }
            }
        } else if (null != id && id == R.id.text_view3) {
            if (activity != null) {
                // Login runs through the activity script. Its completion comes back as the RELOAD
                // broadcast handled by LoginCompleteReceiver.
                activity!!.runScriptOnActivity("", "", "LOGIN")
            }
        }
    }

    private fun success(response: Response) {
        if (response is ResponseSimpleApply) {
            DLog.debug("TEST", "response success:$response")
        }
    }

    private fun fail(response: Response) {
        if (response is ResponseSimpleApply) {
            DLog.debug("TEST", "response  fail:$response")
        }
    }

    /**
     * Returns the start of the next local day. Calendar is lenient by default, so day 31 of a
     * 31-day month becomes day 32, which normalises to day 1 of the next month at 00:00:00. In
     * December the year rolls over the same way.
     */
    private val tomorrowStartMillis: Long
        get() {
            val time = Calendar.getInstance()
            val today = time[Calendar.DATE]
            val tomorrow = today + 1
            time.set(time[Calendar.YEAR], time[Calendar.MONTH], tomorrow, 0, 0, 0)
            // set() above leaves milliseconds untouched, so they are cleared here to land exactly
            // on midnight.
            time[Calendar.MILLISECOND] = 0
            return time.timeInMillis
        }

    /**
     * Returns silently unless bind has stored both activity and job info.
     */
    private fun openHomepage() {
        if (activity == null || jobDetailInfo == null) return
        val homePageUrl = jobDetailInfo!!.homePageUrl
        if (!TextUtils.isEmpty(homePageUrl)) {
            val intent = AppUtils.buildViewIntentFromUrl(homePageUrl)
            activity!!.startActivityWithMessageRes(intent, R.string.not_homepage)
            // Tracking events are sent only for a non-empty homepage URL; the empty case shows the
            // not_homepage toast instead.
            ExternalSolutionTracker.sendToAllTrackers(
                activity!!, "jobinfo_apply_homepage",
                jobDetailInfo!!.adLinkData
            )
            AlbaTracker.getInstance().sendJobAction(
                "jobinfo_apply_homepage",
                jobDetailInfo!!.adLinkData
            )
        } else {
            val msg = activity!!.getString(R.string.not_homepage)
            AppToast.showShortToast(activity!!, msg)
        }
    }

    /**
     * Opens a messaging app addressed to num through ACTION_SENDTO with an sms: URI, with the body
     * pre-filled from smsfreeplaceholder. runCatching swallows a failed start.
     */
    private fun sendSms(num: String?) {
        runCatching {
            if (activity == null) return
            val smsIntent = Intent(Intent.ACTION_SENDTO, Uri.parse("sms:$num"))
            smsIntent.putExtra("sms_body", jobDetailInfo?.smsfreeplaceholder)
            activity!!.startActivity(smsIntent)
        }
    }

    /**
     * Inner class, so it reads the popup's activity, dialog, job info and applyType as they are
     * when the broadcast arrives.
     */
    inner class LoginCompleteReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            if (TextUtils.equals(
                    "kr.co.draralia.webappalba.m.RELOAD",
                    intent.action
                ) && null != activity
            ) {
                val act = activity!!
                // While the user is still logged out nothing happens: the popup stays open and the
                // receiver stays registered.
                if (Sign.getInstance(act).signedInfo.isLoggedIn) {
                    if (null != getDialog() && getDialog()!!.isShowing) {
                        // Dismissing fires the listener set in bind, which unregisters this
                        // receiver. After setDialog(null) the popup no longer holds the dialog.
                        getDialog()!!.dismiss()
                        setDialog(null)
                    }
                    // The flow continues only in NewWindowActivity and only for types 8 and 10;
                    // types 9 and 15 just close the popup.
                    if (act is NewWindowActivity) {
                        if (8 == applyType) {
                            DetailPopUpFactory.showPopUp(
                                act,
                                jobDetailInfo,
                                1
                            )
                        } else if (10 == applyType) {
                            val url =
                                ("https://m.jobsite.example/person/simpleApply.asp?adid=" + jobDetailInfo?.adid
                                        + "&listmenucd=" + jobDetailInfo?.listmenucd)
                            act.runScriptOnActivity("",
                                url,
                                "NEW_WINDOW"
                            )
                        }
                    }
                }
            }
        }
    }
}
