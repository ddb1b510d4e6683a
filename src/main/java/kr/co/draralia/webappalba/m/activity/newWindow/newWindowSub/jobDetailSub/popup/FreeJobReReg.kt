/*
 * Drives a popup for re-registering a free job posting, where the user picks either an end date
 * from a short generated list or the "always" option, plus an optional auto re-registration
 * switch. `setData` must run first: it binds the views, builds the date list, and simulates a tap
 * on the "always" option so that option starts selected. The clickable flag of `dateSet` doubles
 * as the selection state, with true meaning a deadline date. Tapping the register button sends a
 * validation request. Depending on the reply, `success` either hands the collected values to
 * another popup or sends the re-registration request itself, with `requestCheck` blocking repeat
 * sends.
 */
package kr.co.draralia.webappalba.m.activity.newWindow.newWindowSub.jobDetailSub.popup

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatCheckBox
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView

import com.pelnono.android.library.core.http.HttpHandler
import com.pelnono.android.library.core.provider.HttpProvider
import com.pelnono.android.library.core.response.Response
import com.pelnono.android.library.core.utils.DLog
import com.pelnono.android.library.core.utils.UiUtilities

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.GregorianCalendar
import java.util.Locale

import kr.co.draralia.webappalba.m.R
import kr.co.draralia.webappalba.m.customview.TwoButtonPopUp
import kr.co.draralia.webappalba.m.net.HttpHandlers
import kr.co.draralia.webappalba.m.net.HttpParams
import kr.co.draralia.webappalba.m.response.ResponseFreeJobReReg
import kr.co.draralia.webappalba.m.response.ResponseFreeUserNudgeValidation
import kr.co.draralia.webappalba.m.response.ResponseJobDetailInfo
import kr.co.draralia.webappalba.m.tracker.AlbaTracker
import kr.co.draralia.webappalba.m.utils.AppUtils
import kr.co.draralia.webappalba.m.utils.sendBroadcast
import kr.co.draralia.webappalba.m.utils.setHtmlText
import kr.co.draralia.webappalba.m.utils.textColor
import kr.co.draralia.webappalba.m.utils.toPx
import kr.co.draralia.webappalba.m.widget.AppToast

class FreeJobReReg : ApplyPopUpManager.ApplyPopUpDataListener, View.OnClickListener, CompoundButton.OnCheckedChangeListener {

    private var activity: Activity? = null
    private var mApplyPopUpManager: ApplyPopUpManager? = null
    private var mResponseJobDetailInfo: ResponseJobDetailInfo? = null
    /**
     * True when the auto re-registration option applies, that is in "always" mode or when the last
     * date in the list is chosen; set by `setFreeReReg`.
     */
    private var isReregAuto = false
    private var dateSet: ConstraintLayout? = null
    private var recyclerView: RecyclerView? = null
    private var daySelView: TextView? = null
    private var deadLineView: TextView? = null
    private var regAlwaysView: TextView? = null
    private var mJobRegContainer: LinearLayout? = null
    private var mDialog: Dialog? = null
    private var screenHeight = 0
    /**
     * Holds yyyy-MM-dd strings for today through today plus `freeLimitCount`, filled in `setData`
     * and shared by reference with the date list adapter.
     */
    private val mFreeJobDate = ArrayList<String>()
    /**
     * Set to "H" in "always" mode and to empty in deadline mode just before validation; later sent
     * as `recruitdaily` or copied into the handoff data.
     */
    private var recruitDaily: String = ""
    /**
     * The chosen end date in yyyy-MM-dd, or empty in "always" mode.
     */
    private var endYyyyMmDd: String = ""
    private var freeLimitCount: Int = FREEJOB_MAX
    /**
     * Set true once the re-registration request is sent. It is cleared by a response in `success`
     * or `fail`, or by an exception, so a second tap in between only shows a toast.
     */
    private var requestCheck = false

    private var reregAutoSwitch : AppCompatCheckBox?=null
    /**
     * Mirrors the auto switch state; auto re-registration is sent as "Y" only when this and
     * `isReregAuto` are both true.
     */
    private var isReregAutoONOFF = false
    private var reregTitle : AppCompatTextView?=null
    private var reregMessage : AppCompatTextView?=null
    private var reregTitle2 : AppCompatTextView?=null



    /**
     * Binds this controller to the inflated popup view and dialog, then starts the popup's
     * slide-in animation. It also shows the minimum pay notice only when `freeRegStat` is
     * "reregB_2".
     */
    override fun setData(activity: Activity?, v: View?, data: ResponseJobDetailInfo?, dialog: Dialog?, applyPopUpManager: ApplyPopUpManager?) {
        this.activity = activity
        this.mApplyPopUpManager = applyPopUpManager
        mResponseJobDetailInfo = data
        mDialog = dialog
        mJobRegContainer = v?.findViewById<LinearLayout>(R.id.job_rereg_container)?.also { apply ->
            mApplyPopUpManager?.setApplyAnimation(apply, 200, 2f, 0f, false, mDialog)
        }

        daySelView = v?.findViewById(R.id.day_sel)
        dateSet = v?.findViewById(R.id.date_set)
        reregTitle2 = v?.findViewById(R.id.rereg_title2)
        data?.also {
            v?.findViewById<LinearLayout>(R.id.min_pay_msg_container)?.let{container ->
                container.visibility = if (TextUtils.equals(it.freeRegStat, "reregB_2")) View.VISIBLE else View.GONE
            }
        }

        activity?.also { activity ->
            screenHeight = activity.resources.displayMetrics.heightPixels
            v?.findViewById<ConstraintLayout>(R.id.content)?.also { contentView ->
                // Limit the scroll area height when the popup content is tall
                contentView.postDelayed({
                    // Height is only known after layout, so it is read 100 ms later; content of at
                    // least 480 dp caps the scroll view at the content height minus 30 dp.
                    if(contentView.height >= toPx(480f,activity).toInt()){
                        v?.findViewById<NestedScrollView>(R.id.nest_scroll)?.apply {
                            val param = (layoutParams as? FrameLayout.LayoutParams)
                            param?.height = contentView.height - toPx(30f,activity).toInt()
                            layoutParams = param
                        }
                    }
                }, 100)

            }

            setViewRadius(activity, v)

            mResponseJobDetailInfo?.apply {
                // A missing, empty or non-numeric limit falls back to FREEJOB_MAX (4). A negative
                // limit is stored but yields no dates because of the `count >= 0` check.
                val count = if (freelimitcount.isNullOrEmpty()) {
                    FREEJOB_MAX
                } else {
                    try{
                        freelimitcount.toInt()
                    } catch (e: NumberFormatException){
                        FREEJOB_MAX
                    }
                }
                freeLimitCount = count
                if (count >= 0) {
                    // Adds count + 1 dates with day offsets 0..count; for the default 4 that is
                    // today plus four more days, five rows in all.
                    for(i in 0..count) {
                        mFreeJobDate.add(dueDateCal(i))
                        if (count == i) break
                    }
                }
            }

            recyclerView = v?.findViewById<RecyclerView?>(R.id.recyclerView)?.also { reView ->
                AppUtils.setMaterialShapeDrawable(activity, 6f, 6f, "#ffffff", "#3396fe", 1f, reView)
                reView.adapter = FreeJobDeadLineAdapter(mFreeJobDate)
            }
        }

        reregAutoSwitch = v?.findViewById(R.id.rereg_switch)
        // The switch is checked before the listener is attached, so this initial state does not
        // fire `onCheckedChanged`.
        reregAutoSwitch?.isChecked = true
        isReregAutoONOFF = reregAutoSwitch?.isChecked == true
        DLog.d("TEST", "isReregAutoCheck : $isReregAutoONOFF")
        reregAutoSwitch?.setOnCheckedChangeListener(this)

        reregTitle = v?.findViewById(R.id.rereg_title)
        reregMessage = v?.findViewById(R.id.rereg_date_message)

        deadLineView = v?.findViewById<TextView?>(R.id.reg_deadline)?.also {
            it.setOnClickListener(this)
        }
        regAlwaysView = v?.findViewById<TextView?>(R.id.reg_always)?.also {
            it.setOnClickListener(this)
        }
        // Runs the `reg_always` branch of `onClick` so the popup opens in "always" mode with the
        // radio icons, placeholder text and auto views already set; the views it touches are bound
        // above.
        regAlwaysView?.performClick()
    }

    /**
     * The border of the date selector is blue while the date list is showing and grey otherwise,
     * so call this after each change to the list's visibility.
     */
    private fun dateSetShape() {
        activity?.also {
            dateSet?.also { constraintLayout ->
                AppUtils.setMaterialShapeDrawable(it, 6f, 6f, "#ffffff", if (recyclerView?.visibility == View.VISIBLE) "#3396fe" else "#d5d9df", 1f, constraintLayout)
            }
        }
    }

    /**
     * Applies rounded backgrounds (top corners on the title, bottom corners on the content) and
     * registers this class as click listener for the title, date selector and register button.
     */
    private fun setViewRadius(activity : Activity, v: View?) {
        dateSetShape()
        dateSet?.setOnClickListener(this)
        v?.findViewById<ConstraintLayout>(R.id.title_container)?.also {
            AppUtils.setMaterialShapeDrawable(activity, 16f, 0f, "#ffffff", "#00000000", 0f, it)
            it.setOnClickListener(this)
        }
        v?.findViewById<FrameLayout>(R.id.content_container)?.also {
            AppUtils.setMaterialShapeDrawable(activity, 0f, 16f, "#ffffff", "#00000000", 0f, it)
        }
        v?.findViewById<AppCompatTextView>(R.id.free_job_reg_btn)?.also {
            it.setOnClickListener(this)
            AppUtils.setMaterialShapeDrawable(activity, 6f, 6f, "#3396fe", "#00000000", 0f, it)
        }

        v?.findViewById<ConstraintLayout>(R.id.rereg_auto_container)?.also {
            AppUtils.setMaterialShapeDrawable(activity, 8f, 8f, "#f9fbfe", "#00000000", 0f, it)
        }
    }


    /**
     * `pos` is either the `reg_always` view id or an adapter position. With five dates, picking
     * position 4 counts as auto-capable, like "always", while positions 0 to 3 hide the switch.
     * `runCatching` swallows any exception thrown while updating the views.
     */
    private fun setFreeReReg(pos : Int){
        runCatching {
            isReregAuto = pos == R.id.reg_always || pos == mFreeJobDate.size-1
            reregAutoSwitch?.visibility = if(isReregAuto) View.VISIBLE else View.GONE
            setReregOnOffViewColor()
        }
    }

    /**
     * Returns today shifted by `addDay` days, formatted as yyyy-MM-dd; only the day offset changes
     * the result.
     */
    private fun dueDateCal(addDay: Int): String {
        val sdformat = SimpleDateFormat("yyyy-MM-dd", Locale.KOREA)
        val calendar = GregorianCalendar(Locale.KOREA)
        calendar.time = Date()
        calendar.add(Calendar.YEAR, 0)
        calendar.add(Calendar.MONTH, 0)
        calendar.add(Calendar.DAY_OF_YEAR, addDay)
        calendar.add(Calendar.HOUR, 0)
        return sdformat.format(calendar.time)
    }

    private fun setCoumpoundDrawable(v: TextView, res: Int) {
        activity?.let {
            v.setCompoundDrawablesRelativeWithIntrinsicBounds(UiUtilities.getDrawable(it, res), null, null, null)
        }
    }

    /**
     * Exposes the container that the popup manager animates in and out.
     */
    fun getJobRegContainer() = mJobRegContainer

    override fun onClick(v: View?) {
        when (v?.id) {
            // Tapping the title plays the setData animation in reverse (0f to 2f), with the flag
            // set to true and the dialog passed along.
            R.id.title_container -> mApplyPopUpManager?.setApplyAnimation(mJobRegContainer, 200, 0f, 2f, true, mDialog)
            R.id.date_set, R.id.reg_deadline -> {
                // Marks deadline mode. A tap on the deadline label only updates the radio icons,
                // while a tap on the selector toggles the date list and restyles its border.
                dateSet?.isClickable = true
                if(v?.id == R.id.reg_deadline){
                    setRadioButton()
                }
                else {
                    recyclerView?.also {
                        it.visibility = if (it.visibility == View.GONE) View.VISIBLE else View.GONE
                    }
                    dateSetShape()
                }
            }
            R.id.reg_always -> {
                // Leaving `dateSet` unclickable both records "always" mode and stops the selector
                // from opening the list; the day text goes back to the placeholder "선택".
                dateSet?.isClickable = false
                setRadioButton()
                daySelView?.text = "선택"
                recyclerView?.visibility = View.GONE
                dateSetShape()
                setFreeReReg(R.id.reg_always)
            }
            R.id.free_job_reg_btn -> requestFreeJobReReg()
        }
    }

    /**
     * Reads the mode from `dateSet.isClickable` and shows the radio-on icon on the matching label
     * and radio-off on the other.
     */
    private fun setRadioButton() {
        dateSet?.isClickable?.also { isDeadLine ->
            deadLineView?.also {
                setCoumpoundDrawable(it, if(isDeadLine) R.drawable.radio_btn_on else R.drawable.radio_btn_off)
            }
            regAlwaysView?.also {
                setCoumpoundDrawable(it, if(isDeadLine) R.drawable.radio_btn_off else R.drawable.radio_btn_on)
            }
        }
    }

    private fun requestFreeJobReReg() {
        // The local copy shadows the field so the mode check below uses a non-null value; without
        // a bound selector nothing is sent.
        val dateSet = dateSet ?: return
        recruitDaily = if (dateSet.isClickable) "" else "H"
        // Turns the dotted display text that the adapter writes back into yyyy-MM-dd.
        endYyyyMmDd = if (dateSet.isClickable) daySelView?.text.toString().replace(".", "-") else ""
        activity?.also {
            // In deadline mode with no date picked, the text is still the placeholder, so a toast
            // is shown and the request stops; "always" mode yields an empty string and passes.
            if(endYyyyMmDd.startsWith("선택")) {
                AppToast.show(it,it.getString(R.string.free_job_re_reg_not_day))
                return
            }
        }?: return

        // Logs a tracking event for the re-register tap, but only when the posting has a job URL.
        mResponseJobDetailInfo?.also{ responseJobDetailInfo ->
            responseJobDetailInfo.jobUrl?.let {
                val hashMap = HashMap<String,String>()
                hashMap["category1"] = "재등록 클릭"
                AlbaTracker.getInstance().sendTypeEVENT(it,hashMap)
            }
        }

        activity?.also { activity ->
            HttpParams.clear()
            val param = HttpParams.getInstance(activity, Bundle())
            // The first step is always the validation request; the actual re-registration is sent
            // only from `success` once this reply arrives.
            val provider = HttpProvider(HttpHandlers.FreeUserNudgeValidationCheckProc::class.java.name, param)
            provider.setReceiver(this)
            HttpHandler.getInstance().sendAsyncHttp(provider)
        }
    }

    /**
     * Handles both replies, which are told apart by response type: the re-registration result and
     * the validation result.
     */
    private fun success(response: Response?) {
        if (response is ResponseFreeJobReReg) {
            activity?.also { activity ->
                requestCheck = false
                // A positive result broadcasts a reload, clears `freeRegAutoPopUp`, and animates
                // the popup out; the confirmation popup is built in the dismiss listener so it
                // comes after the dialog closes.
                if (response.result > 0) {
                    Intent("kr.co.draralia.webappalba.m.RELOAD").sendBroadcast(activity)
                    mResponseJobDetailInfo?.freeRegAutoPopUp = ""
                    mApplyPopUpManager?.setApplyAnimation(mJobRegContainer, 200, 0f, 2f, true, mDialog)
                    mDialog?.setOnDismissListener { di ->
                        TwoButtonPopUp(activity, Triple(R.string.daialogleft_btn_remove, R.string.label_confirm, R.string.free_job_re_reg_complete))
                                .setTwoButtonListener(object : TwoButtonPopUp.TwoButtonListener {
                                    override fun twoButtonLeftClick() {}
                                    override fun twoButtonRightClick() {}
                                    override fun onBackPressed() {}
                                })
                    }
                } else {
                    // A zero or negative result shows the server's message, or an empty toast when
                    // it is null.
                    AppToast.show(activity, response.errMsg ?: "")
                }
            }
        } else if (response is ResponseFreeUserNudgeValidation) {
            activity?.also {activity ->
                try {
                    // A non-empty validType sends the flow to another popup. The chosen dates, the
                    // alliance consents and the price and coupon data from the reply are stored on
                    // the job info object for it to read.
                    if (response.validType.length > 0) {
                        mResponseJobDetailInfo?.also {
                            it.responseFreeUserNudgeValidation = ResponseFreeUserNudgeValidation()
                            val responseFreeUserNudgeValidation = it.responseFreeUserNudgeValidation
                            responseFreeUserNudgeValidation.allianceCompany = HashMap<String, String>()
                            // Copies each alliance's agree value keyed by its identity; a later
                            // duplicate identity overwrites the earlier one.
                            responseFreeUserNudgeValidation.allianceCompany?.also { map ->
                                for (alliance in it.alliances) {
                                    map[alliance.identity] = alliance.agree
                                }
                            }
                            responseFreeUserNudgeValidation.endYyyyMmDd = endYyyyMmDd
                            responseFreeUserNudgeValidation.recruitDaily = recruitDaily
                            responseFreeUserNudgeValidation.comnm = response.comnm
                            responseFreeUserNudgeValidation.confirmUrl = response.confirmUrl
                            responseFreeUserNudgeValidation.orgPrice = response.orgPrice
                            responseFreeUserNudgeValidation.dcPrice = response.dcPrice
                            responseFreeUserNudgeValidation.description = response.description
                            responseFreeUserNudgeValidation.couponCd = response.couponCd
                            responseFreeUserNudgeValidation.validType = response.validType
                            responseFreeUserNudgeValidation.autorereg = if(isReregAuto && isReregAutoONOFF) "Y" else "N"
                            // The listener is set before dismissing so that popup type 22 opens
                            // only once this dialog has closed; if the dialog is not showing,
                            // nothing opens here.
                            mDialog?.setOnDismissListener { di -> JobDetailPopUpFactory.createPopUp(activity, mResponseJobDetailInfo, 22) }
                            if (mDialog?.isShowing == true) mDialog?.dismiss()
                        }
                    } else {
                        // An empty validType means the user can re-register directly, so the
                        // re-registration request is sent unless one is already pending.
                        if (!requestCheck) {
                            requestCheck = true
                            HttpParams.clear()
                            val param = HttpParams.getInstance(
                                activity,
                                Bundle()
                            )
                            val provider = HttpProvider(HttpHandlers.FreeJobReRegLoader::class.java.name, param)
                            mResponseJobDetailInfo?.also {
                                // Each alliance's consent is sent as a separate parameter named by
                                // its identity, next to the ad id and the chosen date values.
                                provider.putMapParamValue("adid", it.adid)
                                for (alliance in it.alliances) {
                                    provider.putMapParamValue(alliance.identity, alliance.agree)
                                }
                            }
                            provider.putMapParamValue("endyyyymmdd", endYyyyMmDd)
                            provider.putMapParamValue("recruitdaily", recruitDaily)
                            provider.putMapParamValue("autorereg", if(isReregAuto && isReregAutoONOFF) "Y" else "N")
                            provider.setReceiver(this)
                            HttpHandler.getInstance().sendAsyncHttp(provider)
                        } else {
                            AppToast.show(activity, R.string.free_job_re_reg_ongoing)
                        }
                    }
                } catch (e: Exception) {
                    // Any failure while building either path resets the pending flag so the user
                    // can try again.
                    requestCheck = false
                    DLog.d("TEST", "freeJobReReg error : $e")
                }
            } ?: return
        }
    }

    /**
     * Only the two response types used here reset the pending flag; a failure of any other type
     * leaves it unchanged.
     */
    private fun fail(response: Response?) {
        if (response is ResponseFreeJobReReg || response is ResponseFreeUserNudgeValidation) {
            requestCheck = false
        }
    }


    /**
     * Keeps the switch state and redraws the auto re-registration texts to match.
     */
    override fun onCheckedChanged(checkButton: CompoundButton?, isCheck: Boolean) {
        DLog.d("TEST", "isChecked : $isCheck")
        isReregAutoONOFF = isCheck
        setReregOnOffViewColor()
    }


    /**
     * Updates the title text, the second title's visibility and the date message from
     * `isReregAuto` and the switch state.
     */
    private fun setReregOnOffViewColor(){
        activity?.also { activity ->
            reregTitle?.also {
                it.text = activity.getString(if(isReregAuto) R.string.free_job_rereg_title1 else R.string.free_job_rereg_title2)
                // The darker color appears only when auto re-registration applies but is switched
                // off.
                textColor(it, if(isReregAuto && isReregAutoONOFF.not()) "#343840" else "#2f547a")
            }
            reregTitle2?.visibility = if(isReregAuto) View.VISIBLE else View.GONE

            reregMessage?.also {
                val msg = if (isReregAuto) {
                    activity.getString(
                        if(isReregAutoONOFF) R.string.free_job_rereg_date_message1 else R.string.free_job_rereg_date_message2,
                        dueDateCal(freeLimitCount+1).toString() + " 00시"
                    )
                } else {
                    activity.getString(R.string.free_job_rereg_date_message3)
                }
                it.setHtmlText(msg)
            }

        }
    }

    /**
     * This is an inner class so that a row tap can call `setFreeReReg` and update the outer
     * popup's date text, list visibility and border.
     */
    inner class FreeJobDeadLineAdapter(private var data: ArrayList<String>) : RecyclerView.Adapter<FreeJobDeadLineAdapter.FreeJobDateViewHolder>() {

        inner class FreeJobDateViewHolder(context: Context?, viewGroup: ViewGroup?) :
            RecyclerView.ViewHolder(
                LayoutInflater.from(context).inflate(
                    R.layout.jobdetail_free_job_rereg_list_item,
                    viewGroup,
                    false
                )
            ) {
            var freeDate: TextView
            var freeDateContainer: ConstraintLayout
            var bottomLine: View

            init {
                freeDate = itemView.findViewById(R.id.free_date)
                freeDateContainer = itemView.findViewById(R.id.free_date_conatainer)
                bottomLine = itemView.findViewById(R.id.bottom_line)
            }
        }

        override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): FreeJobDateViewHolder {
            return FreeJobDateViewHolder(viewGroup.context, viewGroup)
        }

        override fun onBindViewHolder(freeJobDateViewHolder: FreeJobDateViewHolder, position: Int) {
            // Skips binding for a holder that is no longer attached to an adapter position.
            if (freeJobDateViewHolder.bindingAdapterPosition == RecyclerView.NO_POSITION) {
                return
            }
            if (position < data.size && data.isNotEmpty()) {

                // Dates are shown with dots; `requestFreeJobReReg` turns the dots back into dashes
                // when it reads the chosen text.
                val text = data[position].replace("-", ".")
                freeJobDateViewHolder.freeDate.text = text
                // The divider is hidden on the last row only.
                freeJobDateViewHolder.bottomLine.visibility = if (data.size - 1 == position) View.GONE else View.VISIBLE
                freeJobDateViewHolder.freeDateContainer.setOnClickListener {

                    // Uses the position captured at bind time. That position decides whether the
                    // auto option applies, and the list then closes and shows the chosen date.
                    setFreeReReg(position)
                    recyclerView?.visibility = View.GONE
                    daySelView?.text = text
                    dateSetShape()
                }
            }
        }

        override fun getItemCount(): Int {
            return data.size
        }
    }

    companion object {
        /**
         * The default limit on extra days, used when the job info gives no usable
         * `freelimitcount`.
         */
        private const val FREEJOB_MAX = 4
    }
}
