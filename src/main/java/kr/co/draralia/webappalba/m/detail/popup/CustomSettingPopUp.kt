/*
 * Shows a bottom popup that suggests saving the job's area and job kind as a custom setting, and
 * sends that setting to the server when its button is tapped. bind() stores the activity, dialog
 * and job data, fills the labels, wires the clicks and the week checkbox, and slides the container
 * in. onClick() then either slides the container out and stores the week time, toggles the
 * checkbox, or starts the request. The response reaches success(), which closes the dialog and, on
 * result 0, broadcasts a reload. bind() must run before onClick(), since the request and the
 * preference write need the stored activity.
 */
package kr.co.draralia.webappalba.m.detail.popup

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.CompoundButton
import androidx.databinding.ViewDataBinding
import com.pelnono.android.library.core.http.HttpHandler
import com.pelnono.android.library.core.provider.HttpProvider
import com.pelnono.android.library.core.response.Response
import com.pelnono.android.library.core.utils.DLog
import com.pelnono.android.library.core.utils.DataUtil
import com.pelnono.android.library.core.utils.UIUtil
import kr.co.draralia.m.sso.Sign
import kr.co.draralia.webappalba.m.R
import kr.co.draralia.webappalba.m.customview.TwoButtonPopUp
import kr.co.draralia.webappalba.m.databinding.DetailCustomSettingNutgingLayoutBinding
import kr.co.draralia.webappalba.m.net.HttpHandlers
import kr.co.draralia.webappalba.m.net.HttpParams
import kr.co.draralia.webappalba.m.response.ResponseCustomSettingProc
import kr.co.draralia.webappalba.m.response.ResponseJobDetailInfo
import kr.co.draralia.webappalba.m.shared.AlbaSharedPref
import kr.co.draralia.webappalba.m.tracker.AlbaTracker
import kr.co.draralia.webappalba.m.utils.DateUtils
import kr.co.draralia.webappalba.m.utils.sendLocalBroadcast

/**
 * **************************************************
 * - 맞춤설정 유도 팝업 처리 -
 * - 버튼 클릭시 맞춤설정 API 요청
 */
class CustomSettingPopUp : DetailPopUpManager(), View.OnClickListener {

    private var activity: Activity? = null
    private var binding: DetailCustomSettingNutgingLayoutBinding? = null

    /**
     * Job data from bind(); its custom area and job kind codes are the values sent in the request.
     */
    private var jobInfo: ResponseJobDetailInfo? = null
    /**
     * Taken from the job data, or empty when the data is null, in which case trackEvent() sends
     * nothing.
     */
    private var jobUrl: String = ""
    private var weekCheckBox: CheckBox? = null
    /**
     * Mirrors the week checkbox through its change listener, and saveWeekPopupTime() reads it when
     * the popup closes.
     */
    private var isWeekChecked: Boolean = false

    override fun bind(
        activity: Activity?,
        viewDataBinding: ViewDataBinding?,
        data: ResponseJobDetailInfo?,
        dialog: Dialog?
    ) {
        this.activity = activity
        this.setDialog(dialog)
        this.jobInfo = data
        this.jobUrl = data?.jobUrl ?: ""
        // A safe cast: with any other binding type this is null, the apply block below is skipped
        // and no click is wired, though the view event is still tracked first.
        this.binding = viewDataBinding as? DetailCustomSettingNutgingLayoutBinding

        trackEvent("VIEW")

        this.binding?.apply {
            optionTitle.setOnClickListener(this@CustomSettingPopUp)
            optionIcon.setOnClickListener(this@CustomSettingPopUp)
            optionTitle.run {
                setOnClickListener(this@CustomSettingPopUp)
                UIUtil.setHtmlText(this, context.getString(R.string.custom_set_label_no))
            }
            optionDescription.setOnClickListener(this@CustomSettingPopUp)
            nutgingButtonRow.setOnClickListener(this@CustomSettingPopUp)
            data?.also { resp ->
                if (resp.customareanm.isNotEmpty()) {
                    nutgingLabel.text = resp.customareanm
                }
                if (resp.customjknm.isNotEmpty()) {
                    optionValue.text = resp.customjknm
                }

                // Only the exact value SEARCH picks the search wording; any other menu code,
                // including an empty one, gets the viewed wording.
                optionHintText.text = if (resp.listmenucd == "SEARCH") {
                    "방금 검색한"
                }
                else {
                    "방금 조회한"
                }
            }
            // The week row's click toggles this box.
            weekCheckBox = nutgingCheckBox
            nutgingCheckBox.setOnCheckedChangeListener { checkBtn, isChecked ->
                onWeekCheckChanged(this@CustomSettingPopUp, checkBtn, isChecked)
            }
            // Y values are multiples of the container's own height, so it starts two heights below
            // its place and slides up over 200 ms; isClose is false, so the dialog stays open when
            // the slide ends.
            setApplyAnimation(
                view = customContainer,
                durationMillis = 200L,
                fromYValue = 2.0f,
                toYValue = 0.0f,
                isClose = false
            )
        }
    }

    override fun getContainer(): ViewGroup? {
        return binding?.customContainer
    }

    override fun onClick(v: View?) {
        // A null view maps to id 0, which matches no branch, so that click is ignored.
        when (v?.id ?: 0) {
            R.id.hour_text,
            R.id.closeIcon,
            -> {
                binding?.also {
                    // This is the reverse slide, ending two heights down; with isClose true the
                    // base class dismisses the dialog when it ends.
                    setApplyAnimation(
                        view = it.customContainer,
                        durationMillis = 200L,
                        fromYValue = 0.0f,
                        toYValue = 2.0f,
                        isClose = true
                    )
                }
                // Runs right away, not after the animation, so the week time is stored while the
                // popup is still sliding out.
                saveWeekPopupTime()
            }
            R.id.custom_setting -> {
                trackEvent("클릭")
                activity?.also { act ->
                    HttpParams.clear()
                    val params = HttpParams.getInstance(act, Bundle().apply {})

                    // usertype is set only for a signed-in user, and pushset becomes Y only then;
                    // for a guest, pushset is sent as an empty string.
                    val isYCheck = Sign.getInstance(act).signedInfo.isLoggedIn
                    if (isYCheck) DataUtil.setPublicFieldValue(params, "usertype", Sign.getInstance(act).signedInfo.userType)

                    DataUtil.setPublicFieldValue(params, "Sch_workareamulti", jobInfo?.customareacd)
                    DataUtil.setPublicFieldValue(params, "sch_jobkindmulti", jobInfo?.customjkcd)
                    DataUtil.setPublicFieldValue(params, "pushset", if(isYCheck) "Y" else "")

                    // The response comes back to this object, and success() handles it on the main
                    // thread. The handler is synchronous for the conditions screen, which waits for
                    // the result; started so, it would run on this thread and hand nothing back.
                    object : HttpProvider(HttpHandlers.DetailSetToCustomSettingProc::class.java.name, params) {
                        override fun isSynchronous() = false
                        override fun isUiLooper() = true
                    }
                        .also { it.setResponseTarget(this) }
                        .let { HttpHandler.getInstance().start(it) }
                }
            }
            R.id.week_close_popup ->{
                // Setting the box fires its change listener, which updates isWeekChecked, so the
                // field and the box stay equal; before bind() the box is null and nothing happens.
                weekCheckBox?.isChecked = !isWeekChecked
            }
        }

    }

    private fun onWeekCheckChanged(up: CustomSettingPopUp, buttonView: CompoundButton?, isChecked: Boolean){
        up.isWeekChecked = isChecked
        DLog.debug("TEST", "isWeekCheck : " + isChecked)
    }

    private fun saveWeekPopupTime(){

        if(isWeekChecked) {
            activity?.also {
                val pref = AlbaSharedPref.getInstance(it)
                // Stores the time seven days from now, in milliseconds, under this key, and only
                // when the box is checked.
                pref.setLongValue("JOBDETAIL_CUSTOMSET_POPUP_WEEK_TIME", DateUtils.getMillisAfterDays(7))
            }
        }
    }

    @Suppress("unused")
    @SuppressLint("SetTextI18n", "unused")
    private fun success(response: Response) {
        // 맞춤설정 저장
        if (response is ResponseCustomSettingProc) {
            DLog.debug("TEST", "ResponseCustomSettingProc")
            // The dialog is dismissed and cleared before the result is checked, so the popup
            // closes on failure too, and the base class's close animation later finds no dialog to
            // dismiss.
            val dialog = this.getDialog()
            dialog?.dismiss()
            setDialog(null)
            // A null result is taken as -1, so only an explicit 0 counts as success and leads to
            // the reload broadcast and the completion popup.
            if((response.result ?: -1) == 0){
                activity?.also {
                    val intent = Intent("kr.co.draralia.webappalba.m.RELOAD")
                    intent.sendLocalBroadcast(it)
                }
                TwoButtonPopUp(activity, Triple(
                    R.string.daialogleft_btn_remove,
                    R.string.label_confirm,
                    R.string.obdetail_customsetting_complete
                ))
            }

        }
    }

    private fun trackEvent(extraStr: String){
        // With no job URL nothing is tracked; otherwise the event word is appended to the second
        // category, VIEW at bind and the click word on request.
        if(jobUrl.isNotEmpty()){
            val extra = mapOf(
                Pair("category1", "넛징팝업"),
                Pair("category2", "맞춤알바설정유도팝업" +extraStr),
                )
            AlbaTracker.getInstance().trackPageUrl(jobUrl, extra)
        }
    }

}
