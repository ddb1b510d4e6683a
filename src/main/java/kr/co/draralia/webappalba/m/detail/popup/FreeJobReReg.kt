/*
 * Runs a bottom-sheet popup that re-registers a free job post, where the user either keeps the
 * post open (no end date) or picks an end date from a short list of upcoming days. bind wires the
 * views, builds the date list from the post's free-limit count and starts in the "no end date"
 * state. The submit button sends a nudge-validation request, unless a stored coupon-week time has
 * not yet passed, in which case the re-registration is sent directly. The answer to each request
 * reaches success or fail. Whether dateSelectorLayout is clickable is the shared flag for which
 * option is chosen, and it drives the check icons, the request parameters and whether the date
 * dialog opens.
 */
package kr.co.draralia.webappalba.m.detail.popup

import android.app.Activity
import android.app.AlertDialog
import android.app.Dialog
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.ViewDataBinding
import com.pelnono.android.library.core.http.HttpHandler
import com.pelnono.android.library.core.provider.HttpProvider
import com.pelnono.android.library.core.response.Response
import com.pelnono.android.library.core.utils.UIUtil
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.GregorianCalendar
import java.util.Locale
import kr.co.draralia.webappalba.m.R
import kr.co.draralia.webappalba.m.customview.TwoButtonPopUp
import kr.co.draralia.webappalba.m.databinding.DetailFreeJobReRegLayoutBinding
import kr.co.draralia.webappalba.m.net.HttpHandlers
import kr.co.draralia.webappalba.m.net.HttpParams
import kr.co.draralia.webappalba.m.response.ResponseFreeJobReReg
import kr.co.draralia.webappalba.m.response.ResponseFreeUserNudgeValidation
import kr.co.draralia.webappalba.m.response.ResponseJobDetailInfo
import kr.co.draralia.webappalba.m.shared.AlbaSharedPref
import kr.co.draralia.webappalba.m.tracker.AlbaTracker
import kr.co.draralia.webappalba.m.utils.AppUtils
import kr.co.draralia.webappalba.m.utils.dipToPx
import kr.co.draralia.webappalba.m.utils.sendLocalBroadcast
import kr.co.draralia.webappalba.m.widget.AppToast

class FreeJobReReg : DetailPopUpManager(), View.OnClickListener {
    companion object {
        /**
         * Runs when a row in the date dialog is tapped: it stores the row index so the dialog
         * reopens with that row checked, shows the dotted date in dateText and closes the dialog.
         */
        private fun onDateChosen(reg: FreeJobReReg, list: ArrayList<String>, di: DialogInterface, index: Int) {
            reg.selectedDateIndex = index
            reg.dateText?.text = list[index]
            reg.dateDialog?.dismiss()
        }

        private fun adjustLayoutHeight(binding: DetailFreeJobReRegLayoutBinding) {
            // Limits the list only on tall content. For example, content 500dp tall gives a list
            // 470dp tall, while content under 480dp keeps the list's own height.
            if (binding.contentLayout.height >= 480f.dipToPx().toInt()) {
                val layoutParams = binding.listLayout.layoutParams as? FrameLayout.LayoutParams
                layoutParams?.height = binding.contentLayout.height - 30f.dipToPx().toInt()
                binding.listLayout.setLayoutParams(layoutParams)
            }
        }

        private fun showConfirmPopUp(activity: Activity, di: DialogInterface) {
            val popup =
                TwoButtonPopUp(activity, Triple(R.string.free_ad, R.string.result_ok, R.string.cancel))
            popup.setListener(object : TwoButtonPopUp.TwoButtonListener {
                override fun onLeftClick() {
                }

                override fun onRightClick() {
                }

                override fun onBackPressed() {
                }
            })
        }

        private fun openDetailPopUp(activity: Activity, reg: FreeJobReReg, di: DialogInterface) {
            // Reopens the job detail flow as popup type 21 with the same jobDetailInfo, which
            // success has just filled with the nudge-validation data.
            DetailPopUpFactory.showPopUp(activity, reg.jobDetailInfo, 21)
        }
    }

    /**
     * Holds binding.headerLayout, the same view getContainer returns and the view that slides in
     * and out, not binding.contentLayout.
     */
    private var contentLayout: LinearLayout? = null
    private var dateSelectorLayout: ConstraintLayout? = null
    private var jobDetailInfo: ResponseJobDetailInfo? = null
    private var activity: Activity? = null
    private var screenHeight: Int = 0
    private var checkYesView: TextView? = null
    private var checkNoView: TextView? = null
    private var dateText: TextView? = null
    /**
     * Stays true from a re-registration send until success or fail clears it, so repeated taps
     * meanwhile show a toast instead of sending again.
     */
    private var requesting: Boolean = false
    private var dateDialog: AlertDialog? = null
    private var binding: DetailFreeJobReRegLayoutBinding? = null
    private val dateOptions: ArrayList<String> = ArrayList()
    private var recruitDaily: String = ""
    private var endDate: String = ""
    /**
     * Number of days past today offered in the date dialog; 4 is used when the server value is
     * empty or not a number.
     */
    private var freeLimitCount: Int = 4
    /**
     * -1 means no date row is checked yet; the "no end date" option resets it to this value.
     */
    private var selectedDateIndex: Int = -1

    override fun getContainer(): ViewGroup? {
        val layoutBinding = binding
        return layoutBinding?.headerLayout
    }

    override fun bind(activity: Activity?, viewDataBinding: ViewDataBinding?, data: ResponseJobDetailInfo?, dialog: Dialog?) {
        try {
            this.activity = activity
            jobDetailInfo = data
            setDialog(dialog)
            binding = viewDataBinding as? DetailFreeJobReRegLayoutBinding
            val binding = binding ?: return
            val layout = binding.headerLayout
            // Slides the header in, from 2f to 0f over 200ms; closing runs the same animation in
            // reverse with the last flag set to true.
            setApplyAnimation(layout, 200L, 2f, 0f, false)
            contentLayout = layout
            dateText = binding.itemText
            dateSelectorLayout = binding.footerLayout
            if (data != null) {
                // The body shows only for the "reregB_2" state.
                binding.jobInfoLayout.visibility = if (TextUtils.equals(data.freeRegStat, "reregB_2")) View.VISIBLE else View.GONE
            }
            if (activity != null) {
                screenHeight = activity.resources.displayMetrics.heightPixels
                // Posted with a 100ms delay so the content layout has been measured; before layout
                // its height is 0 and adjustLayoutHeight would change nothing.
                binding.contentLayout.postDelayed({
                    adjustLayoutHeight(binding)
                }, 100L)

                setupViews(activity)

                jobDetailInfo?.let { detail ->
                    freeLimitCount = if (TextUtils.isEmpty(detail.freelimitcount)) 4 else try {
                        detail.freelimitcount.toInt()
                    } catch (e: NumberFormatException) {
                        4
                    }

                    // Adds today through today plus freeLimitCount days, so a count of 4 gives
                    // five options. A negative count leaves the list empty.
                    if (freeLimitCount >= 0) {
                        var i = 0
                        while (true) {
                            dateOptions.add(formatDateAfterDays(i))
                            if (i == freeLimitCount) {
                                break
                            }
                            i++
                        }
                    }
                }
            }

            checkYesView = binding.countText
            binding.countText.setOnClickListener(this)

            checkNoView = binding.titleText
            binding.titleText.setOnClickListener(this)

            // Runs the click handler for titleText, so the popup opens with the "no end date"
            // option chosen.
            binding.titleText.performClick()
        } catch (t: Throwable) {
        }
    }

    private fun applyRoundedBackground() {
        val context = activity ?: return
        val layout = dateSelectorLayout ?: return
        // Restyles the date selector after every option change and after the dialog opens,
        // whatever the selection is.
        AppUtils.setPairedCornerBackground(6f, 6f, "#ffffff", "#d5d9df", 1f, layout)
    }

    /**
     * Returns today shifted by addDay days, in yyyy-MM-dd form. The zero-valued adds leave the
     * date as it is.
     */
    private fun formatDateAfterDays(addDay: Int): String {
        val formatter = SimpleDateFormat("yyyy-MM-dd", Locale.KOREA)
        val calendar = GregorianCalendar(Locale.KOREA)
        calendar.time = Date()
        calendar.add(Calendar.YEAR, 0)
        calendar.add(Calendar.MONTH, 0)
        calendar.add(Calendar.DAY_OF_YEAR, addDay)
        calendar.add(Calendar.HOUR, 0)
        return formatter.format(calendar.time)
    }

    private fun requestNudgeValidation() {
        val layout = dateSelectorLayout ?: return
        // A clickable selector means an end date was chosen: recruitDaily is left empty and
        // endDate gets the shown date. Otherwise recruitDaily is "H" and endDate is empty.
        recruitDaily = if (layout.isClickable) "" else "H"
        // Dialog rows show dots, so they are turned back into dashes to match the yyyy-MM-dd form
        // of dateOptions.
        endDate = if (layout.isClickable) dateText?.text.toString().replace(".", "-") else ""
        val context = activity ?: return

        // "선택" is the placeholder that titleText puts back; it only reaches endDate when the yes
        // option is chosen but no date was picked, so the request is blocked with a toast.
        if (endDate.contains("선택")) {
            val message = context.getString(R.string.free_select_date)
            AppToast.showShortToast(context, message)
        } else if (System.currentTimeMillis() <= AlbaSharedPref.getInstance(context).getLongByKey("FREEJOB_REREG_COUPON_WEEK_TIME")) {
            submitReRegistration()
        } else {
            HttpParams.clear()
            val httpParams = HttpParams.getInstance(context, Bundle())
            // The validation request carries only the shared default params; its answer is handled
            // in the ResponseFreeUserNudgeValidation branch of success.
            val provider = HttpProvider(HttpHandlers.FreeUserNudgeValidationCheckProc::class.java.name, httpParams)
            provider.setReceiver(this)
            HttpHandler.getInstance().start(provider)
        }
    }

    private fun submitReRegistration() {
        // Blocks a second submission while one is in flight; the flag is cleared when a
        // ResponseFreeJobReReg succeeds, either request fails or the check's answer throws.
        if (!requesting) {
            requesting = true
            jobDetailInfo?.jobUrl?.let { jobUrl ->
                AlbaTracker.getInstance().trackPageUrl(jobUrl, hashMapOf("category1" to "재등록 클릭"))
            }

            // Clears shared params left from an earlier request before building this one.
            HttpParams.clear()
            val httpParams =
                activity?.let { HttpParams.getInstance(it, Bundle()) }
            val provider =
                HttpProvider(HttpHandlers.FreeJobReRegLoader::class.java.name, httpParams)

            jobDetailInfo?.let { detail ->
                provider.addParam("adid", detail.adid)
                // Each alliance adds its own agreement flag, with its identity as the parameter
                // name.
                detail.alliances?.forEach { alliance ->
                    provider.addParam(alliance.identity, alliance.agree)
                }
            }

            provider.addParam("endyyyymmdd", endDate)
            provider.addParam("recruitdaily", recruitDaily)
            // Always marks this as a manual re-registration.
            provider.addParam("autorereg", "N")
            provider.setReceiver(this)
            HttpHandler.getInstance().start(provider)
        } else {
            val context = activity ?: return
            AppToast.showShortToastRes(context, R.string.job_reregiste)
        }
    }

    override fun onClick(v: View?) {
        when {
            v?.id == R.id.subtitleText_2 -> {
                requestNudgeValidation()
                return
            }

            // Both ids make the end-date option active. count_text only switches the check icons,
            // while footer_layout also opens the date picker.
            v?.id == R.id.footer_layout || v?.id == R.id.count_text -> {
                dateSelectorLayout?.isClickable = true
                if (v.id == R.id.count_text) {
                    updateCheckIcons()
                    return
                }
                try {
                    val builder = AlertDialog.Builder(activity)
                    builder.setTitle("날짜 선택")
                    val list = ArrayList<String>()
                    dateOptions.forEach { option ->
                        list.add(option.replace("-", "."))
                    }

                    // Passing selectedDateIndex keeps the earlier pick checked; -1 shows no row
                    // checked.
                    builder.setSingleChoiceItems(list.toTypedArray(), selectedDateIndex) { dialog, which ->
                        onDateChosen(this, list, dialog, which)
                    }
                    dateDialog = builder.create()
                    dateDialog?.show()
                    // Runs after show so the selector gets its rounded background back once the
                    // dialog is up.
                    applyRoundedBackground()
                    return
                } catch (e: Throwable) {
                    return
                }
            }

            v?.id == R.id.titleText_10 -> {
                dateSelectorLayout?.isClickable = false
                // Choosing "no end date" clears the picked date and puts the placeholder back, so
                // a later "yes" with no new pick is caught by the placeholder check on submit.
                selectedDateIndex = -1
                updateCheckIcons()
                dateText?.text = "선택"
                applyRoundedBackground()
                return
            }

            // A tap on the root layout closes the popup with the reverse slide animation.
            v?.id == R.id.rootLayout -> {
                contentLayout?.let { layout ->
                    setApplyAnimation(layout, 200L, 0f, 2f, true)
                }
                return
            }

            else -> return
        }
    }

    /**
     * The two icons are always opposite: the clickable state marks the yes view as selected and
     * the no view as unselected, and the other state swaps them.
     */
    private fun updateCheckIcons() {
        val layout = dateSelectorLayout ?: return
        val yesDrawableRes =
            if (layout.isClickable) R.drawable.img_bullet_sel else R.drawable.img_bullet_unsel_regi
        val noDrawableRes =
            if (layout.isClickable) R.drawable.img_bullet_unsel_regi else R.drawable.img_bullet_sel

        checkYesView?.let { yesView ->
            setDrawableStart(yesView, yesDrawableRes)
        }
        checkNoView?.let { noView ->
            setDrawableStart(noView, noDrawableRes)
        }
    }

    private fun setDrawableStart(v: TextView, res: Int) {
        val context = activity ?: return
        val drawable = UIUtil.getDrawable(context, res)
        // Sets only the start drawable at its intrinsic size and clears any other compound
        // drawables.
        v.setCompoundDrawablesRelativeWithIntrinsicBounds(drawable, null, null, null)
    }

    private fun setupViews(activity: Activity) {
        applyRoundedBackground()
        dateSelectorLayout?.setOnClickListener(this)
        binding?.rootLayout?.let { rootLayout ->
            rootLayout.setOnClickListener(this)
            // The root gets rounded corners on one side and the button area on the other, so
            // together they form a single card.
            AppUtils.setPairedCornerBackground(16f, 0f, "#ffffff", "#00000000", 0f, rootLayout)
        }
        binding?.buttonLayout?.let { containerFrame ->
            AppUtils.setPairedCornerBackground(0f, 16f, "#ffffff", "#00000000", 0f, containerFrame)
        }
        binding?.subtitleText?.let { subtitleText ->
            subtitleText.setOnClickListener(this)
            AppUtils.setPairedCornerBackground(6f, 6f, "#3396fe", "#00000000", 0f, subtitleText)
        }
    }

    private fun success(response: Response) {
        if (response is ResponseFreeJobReReg) {
            val context = activity ?: return
            // Cleared before the result check, so a server-side rejection also allows another try.
            requesting = false

            // A result of zero or less counts as rejected; the server message is shown and the
            // popup stays open.
            if (response.result <= 0) {
                AppToast.showShortToast(context, response.errMsg ?: "")
                return
            }

            // Asks listeners of the local RELOAD action to refresh, then clears the auto-popup
            // flag so this popup is not raised again for the updated post.
            val reloadIntent = Intent("kr.co.draralia.webappalba.m.RELOAD")
            reloadIntent.sendLocalBroadcast(context)
            jobDetailInfo?.freeRegAutoPopUp = ""
            contentLayout?.let { layout ->
                setApplyAnimation(layout, 200L, 0f, 2f, true)
            }
            // Set after the close animation starts, so the handler runs once the dialog is
            // dismissed.
            getDialog()?.setOnDismissListener { dialogInterface ->
                showConfirmPopUp(context, dialogInterface)
            }
        } else if (response is ResponseFreeUserNudgeValidation) {
            val context = activity ?: return
            try {
                // A non-empty validType means the server wants a step before re-registration: the
                // chosen parameters and the offer fields are copied onto jobDetailInfo for the
                // next popup. An empty validType sends the re-registration right away.
                if (response.validType.isNotEmpty()) {
                    jobDetailInfo?.apply {
                        responseFreeUserNudgeValidation = ResponseFreeUserNudgeValidation()
                        responseFreeUserNudgeValidation?.apply {
                            // Holds the same identity to agreement pairs that submitReRegistration
                            // would send as parameters.
                            allianceCompany = HashMap() // Initialize allianceCompany as HashMap

                            for (option in alliances.orEmpty()) {
                                allianceCompany?.set(option.identity, option.agree)
                            }

                            endYyyyMmDd = this@FreeJobReReg.endDate
                            recruitDaily = this@FreeJobReReg.recruitDaily
                            comnm = response.comnm
                            confirmUrl = response.confirmUrl
                            orgPrice = response.orgPrice
                            dcPrice = response.dcPrice
                            description = response.description
                            couponCd = response.couponCd
                            validType = response.validType
                        }

                        // Opening the next popup is tied to dismissal, so it appears only after
                        // this dialog has closed; the dismiss call triggers it only when the
                        // dialog is showing.
                        getDialog()?.let { d ->
                            d.setOnDismissListener { dialogInterface ->
                                openDetailPopUp(context, this@FreeJobReReg, dialogInterface)
                            }
                            if (d.isShowing) {
                                d.dismiss()
                            }
                        }
                    }
                } else {
                    submitReRegistration()
                }
            } catch (e: Exception) {
                requesting = false
            }
        }
    }

    private fun fail(response: Response) {
        // Either failed request clears the in-flight flag. Only a failed re-registration shows the
        // system error toast.
        if (response is ResponseFreeJobReReg || response is ResponseFreeUserNudgeValidation) {
            requesting = false
            if (response is ResponseFreeJobReReg) {
                val context = activity ?: return
                AppToast.showShortToastRes(context, R.string.error_msg_system_error)
            }
        }
    }
}
