/*
 * A popup that lets the user turn review exposure for a job posting on or off and sends the choice
 * to the server. setData must run first: it styles the views, preselects the radio button from the
 * job detail and records that choice as the baseline. onCheckedChanged then tracks whether the
 * selection differs from the baseline. The OK button either just closes the popup when nothing
 * changed, or sends an async request to the on or off handler. A response whose result is
 * "SUCCESS" broadcasts a reload intent and closes the popup, and a failure only closes it.
 */
package kr.co.draralia.webappalba.m.activity.newWindow.newWindowSub.jobDetailSub.popup

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.RadioGroup
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.pelnono.android.library.core.http.HttpHandler
import com.pelnono.android.library.core.provider.HttpProvider
import com.pelnono.android.library.core.response.Response
import com.pelnono.android.library.core.security.SeedSecurity
import com.pelnono.android.library.core.utils.DLog
import com.pelnono.android.library.core.utils.DataUtils

import kr.co.draralia.webappalba.m.R
import kr.co.draralia.webappalba.m.net.HttpHandlers
import kr.co.draralia.webappalba.m.net.HttpRepParams
import kr.co.draralia.webappalba.m.response.ResponseAlbaReviewOnOff
import kr.co.draralia.webappalba.m.response.ResponseJobDetailInfo
import kr.co.draralia.webappalba.m.utils.AppUtils
import kr.co.draralia.webappalba.m.utils.sendBroadcast

class AlbaReviewOnOffPopUp : ApplyPopUpManager.ApplyPopUpDataListener, View.OnClickListener, RadioGroup.OnCheckedChangeListener {
    private var reviewContainer: ConstraintLayout? = null
    private var responseJobDetailInfo: ResponseJobDetailInfo? = null
    private var dialog: Dialog? = null
    private var applyPopUpManager: ApplyPopUpManager? = null
    private var radioGroup: RadioGroup? = null
    private var activity: Activity? = null
    /**
     * True only while the checked button differs from checkId; requestAlbaReview uses it to skip
     * the network call.
     */
    private var radioGroupCheck = false
    /**
     * Id of the button checked right after setData's preselection, kept as the baseline for change
     * detection.
     */
    private var checkId = 0
    override fun setData(activity: Activity?, v: View?, data: ResponseJobDetailInfo?, dialog: Dialog?, applyPopUpManager: ApplyPopUpManager?) {
        reviewContainer = v?.findViewById(R.id.review_container)
        this.applyPopUpManager = applyPopUpManager
        this.dialog = dialog
        responseJobDetailInfo = data
        this.activity = activity
        // The host label lets the nested run blocks pass the Activity to setMaterialShapeDrawable
        // while `this` is the view being styled.
        activity?.run host@{
            reviewContainer?.run {
                AppUtils.setMaterialShapeDrawable(this@host, 12f, 12f, "#ffffff", "#00000000", 0f, this)
            }

            v?.findViewById<FrameLayout>(R.id.title_container)?.run {
                AppUtils.setMaterialShapeDrawable(this@host, 12f, 0f, "#ffffff", "#00000000", 0f, this)
            }

            v?.findViewById<TextView>(R.id.ok)?.run {
                AppUtils.setMaterialShapeDrawable(this@host, 6f, 6f, "#3396fe", "#00000000", 0f, this)
                setOnClickListener(this@AlbaReviewOnOffPopUp)
            }

            radioGroup = v?.findViewById(R.id.review_onoff_radiogroup)
            radioGroup?.run {
                // Only "Y" selects review_on; null or any other value selects review_off.
                check(when (responseJobDetailInfo?.jobdetailyn) {
                    "Y" -> R.id.review_on
                    else -> R.id.review_off
                })
                // The listener is attached after check(), so the preselection itself never reaches
                // onCheckedChanged.
                checkId = checkedRadioButtonId
                setOnCheckedChangeListener(this@AlbaReviewOnOffPopUp)
            }
            // Tapping the title area closes the popup without sending anything.
            v?.findViewById<FrameLayout>(R.id.title_container)?.setOnClickListener(this@AlbaReviewOnOffPopUp)
        }
    }

    fun geReviewContainer(): ConstraintLayout? {
        return reviewContainer
    }

    override fun onCheckedChanged(group: RadioGroup?, checkedId: Int) {
        // Switching away and back resets the flag, e.g. preset off, tap on gives true, tap off
        // again gives false.
        radioGroupCheck = this.checkId != checkedId
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.ok -> requestAlbaReview()
            R.id.title_container -> closeDialog()
        }
    }

    private fun closeDialog() {
        dialog?.run {
            // Closing runs through the manager's animation, which also removes the glass layer and
            // receives the dialog; nothing happens when dialog is null.
            applyPopUpManager?.setApplyAnimation(target = reviewContainer,
                duration = 200,
                startAlpha = 0f,
                endAlpha = 2f,
                removeGlass = true,
                dialog = this)
        }
    }

    private fun requestAlbaReview() {
        // An unchanged selection only closes the popup and sends no request.
        if (radioGroup != null && !radioGroupCheck) {
            closeDialog()
            return
        }
        DLog.d("TEST", "request")
        // Missing detail data or activity ends the call silently and leaves the popup open.
        val data = responseJobDetailInfo ?: return
        val activity = activity ?: return
        val httpParams = HttpRepParams.getInstance(activity, Bundle()).apply {
            // Only cuserid is encrypted with SeedSecurity; the other fields are set as plain
            // values.
            DataUtils.setFieldValue(this, "cuserid", SeedSecurity.getInstance().encrypt(data.cuserid))
            DataUtils.setFieldValue(this, "workcomnm", data.comName)
            DataUtils.setFieldValue(this, "areacd", data.areacd)
            DataUtils.setFieldValue(this, "workgugun", data.workgugun)
            DataUtils.setFieldValue(this, "providercd", data.providercd)
        }
        // Any checked id other than review_on, including none, selects the off handler; a null
        // radioGroup ends the call here.
        val targetApi: String = radioGroup?.run {
            when (checkedRadioButtonId) {
                R.id.review_on -> HttpHandlers.AlbaReviewOnProc::class.java.name
                else -> HttpHandlers.AlbaReviewOffProc::class.java.name
            }
        } ?: return
        DLog.d("TEST", "targetApi : $targetApi")
        // This popup is set as the receiver of the async response.
        HttpHandler.getInstance().sendAsyncHttp(HttpProvider(targetApi, httpParams).apply { setReceiver(this@AlbaReviewOnOffPopUp) })
    }

    private fun success(response: Response?) {
        (response as? ResponseAlbaReviewOnOff)?.run {
            // Any other result leaves the popup open and sends no broadcast.
            if ("SUCCESS" == this.result) {
                activity?.let { sendBroadcast(Intent("kr.co.draralia.webappalba.m.RELOAD"), it) }
                closeDialog()
            }
        }
    }

    private fun fail(response: Response?) {
        // Every failure closes the popup without broadcasting a reload.
        closeDialog()
    }
}
