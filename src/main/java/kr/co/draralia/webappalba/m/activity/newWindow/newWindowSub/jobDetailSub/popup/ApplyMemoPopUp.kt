/*
 * A popup shown before a simple job application that collects an optional memo of up to 400
 * characters and can offer an online-apply checkbox. setData must run first because root and
 * responseJobDetailInfo are lateinit and every later call reads them. It wires the views, derives
 * the apply channel code from memoType and decides whether the checkbox shows. InPutSizeCheck
 * reports each length change back through wordChangedLength, which updates the counter. Every
 * click first dismisses the dialog; OK may open the online apply page, copies the memo onto the
 * shared detail object and sends the apply tracker. A successful response can append a returned
 * apply code to appliedcd, so later isApplyCheck calls see it.
 */
package kr.co.draralia.webappalba.m.activity.newWindow.newWindowSub.jobDetailSub.popup

import android.app.Activity
import android.app.Dialog
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.pelnono.android.library.core.response.Response
import com.pelnono.android.library.core.utils.DLog
import com.pelnono.android.library.core.utils.UiUtilities

import kr.co.draralia.webappalba.m.BaseActivity
import kr.co.draralia.webappalba.m.R
import kr.co.draralia.webappalba.m.common.InPutSizeCheck
import kr.co.draralia.webappalba.m.net.HttpHandlers
import kr.co.draralia.webappalba.m.response.ResponseJobDetailInfo
import kr.co.draralia.webappalba.m.response.ResponseSimpleApply
import kr.co.draralia.webappalba.m.tracker.DwTracker
import kr.co.draralia.webappalba.m.utils.AppUtils
import kr.co.draralia.webappalba.m.utils.postScript

class ApplyMemoPopUp(private val memoType: Int) : View.OnClickListener, ApplyPopUpManager.ApplyPopUpDataListener, InPutSizeCheck.InputWordChangedListener {

    private lateinit var root: View
    private lateinit var responseJobDetailInfo: ResponseJobDetailInfo
    private var dialog: Dialog? = null
    private var appliedCd: String = ""
    private var memoWordSizeView: TextView? = null
    private val inputSizeCheck = InPutSizeCheck()
    private var inputMemo: EditText? = null
    private var memoContainer: LinearLayout? = null
    /**
     * Only updated while the checkbox is visible; otherwise it stays false and OK never opens the
     * online apply page.
     */
    private var isOnlineApplyChecked: Boolean = false

    override fun setData(activity: Activity?, v: View, data: ResponseJobDetailInfo, d: Dialog?, applyPopUpManager: ApplyPopUpManager?) {
        // runCatching discards its result, so an exception here is swallowed and the remaining
        // setup steps are skipped.
        runCatching {
            root = v
            responseJobDetailInfo = data
            dialog = d
            inputSizeCheck.setInputWordChangedListener(this)

            activity?.run host@{
                root.findViewById<ConstraintLayout>(R.id.memo_title_container)?.run {
                    setOnClickListener(this@ApplyMemoPopUp)
                    AppUtils.setMaterialShapeDrawable(this@host, 16f, 0f, "#ffffff", "#00000000", 0f, this)
                }
                root.findViewById<LinearLayout>(R.id.content_container)?.run {
                    AppUtils.setMaterialShapeDrawable(this@host, 0f, 16f, "#ffffff", "#00000000", 0f, this)
                }
                root.findViewById<TextView>(R.id.ok_btn)?.run {
                    setOnClickListener(this@ApplyMemoPopUp)
                    AppUtils.setMaterialShapeDrawable(this@host, 6f, 6f, "#fff230", "#ffe000", 1f, this)
                }
            }

            memoContainer = v.findViewById(R.id.memo_apply_container)

            // memoType selects the apply channel code sent with the tracker
            appliedCd = when (memoType) {
                // For example memoType 13 gives "CALL"; values outside 12 to 14 leave the code
                // empty.
                12 -> "SMSFREE"
                13 -> "CALL"
                14 -> "HOMEPAGE"
                else -> ""
            }

            // True only when one comma-separated part of applycd is exactly "01", e.g. "02,01" is
            // true but "02, 01" is false because parts are not trimmed; null gives false.
            val isHomePage = responseJobDetailInfo.applycd.run {
                when {
                    this != null -> {
                        val split = this.split(",")
                        split.find { it == "01" } != null
                    }
                    else -> false
                }
            }

            root.findViewById<TextView>(R.id.apply_list_btn)?.setOnClickListener(this)

            // The filters and styling apply only when activity is non-null, but the 400-character
            // limit is always set.
            inputMemo = root.findViewById<EditText>(R.id.memo_input)?.apply {
                activity?.run {
                    filters = AppUtils.validationCompanyName()
                    AppUtils.setMaterialShapeDrawable(this@run, 6f, 6f, "#ffffff", "#d3dae6", 1f, this@apply)
                }
                inputSizeCheck.setInputSize(400, this)
            }

            val onlineApplyCheckBox = root.findViewById<CheckBox>(R.id.online_apply_checkbox)?.apply {
                // Shown only for postings that accept "01" when "ONLINE" is not already in
                // appliedcd.
                visibility = if (isHomePage && !isApplyCheck("ONLINE")) {
                    View.VISIBLE
                } else {
                    View.GONE
                }
            }
            if (onlineApplyCheckBox != null && onlineApplyCheckBox.visibility == View.VISIBLE) {
                isOnlineApplyChecked = onlineApplyCheckBox.isChecked
                onlineApplyCheckBox.setOnCheckedChangeListener { _, isChecked -> isOnlineApplyChecked = isChecked }
            }
            memoWordSizeView = root.findViewById<TextView>(R.id.word_max)?.apply {
                // The counter starts at 0 until the first wordChangedLength callback.
                text = UiUtilities.toSpanned(activity?.getString(R.string.free_memo_word_size, 0))
            }
        }
    }

    fun getMemoContainer(): LinearLayout? = memoContainer

    /**
     * Trims appliedcd, splits it on commas and strips spaces from each part before an exact match,
     * e.g. "SMSFREE, ONLINE" matches "ONLINE".
     */
    private fun isApplyCheck(applyedCD: String) = run {
        val split = this.responseJobDetailInfo.appliedcd.trim { it <= ' ' }.split(",".toRegex()).toTypedArray()
        split.find { applyedCD == it.replace(" ", "") } != null
    }

    override fun onClick(v: View?) {
        // Dismissal comes first, so the title container, which has no branch below, only closes
        // the popup.
        dialog?.run { if (isShowing) dismiss() }

        when (v?.id) {
            R.id.ok_btn -> {
                val context = root.context
                // The online apply page opens before the tracker is sent, and only from a
                // BaseActivity context.
                if (isOnlineApplyChecked && context is BaseActivity) {
                    context.postScript("",
                        "https://m.jobboard.example/person/OnlineApply.asp?adid=${responseJobDetailInfo.adid}&listmenucd=${responseJobDetailInfo.listmenucd}",
                        "NEW_WINDOW")
                }

                // The memo is stored on the detail object so that sendApplyTracker carries it with
                // the channel code.
                responseJobDetailInfo.memo = inputMemo?.text.toString()

                DwTracker.sendApplyTracker(HttpHandlers.SimpleApplyProcDataLoader::class.java,
                    root.context,
                    appliedCd,
                    responseJobDetailInfo,
                    this@ApplyMemoPopUp)
            }
            R.id.apply_list_btn -> {
                val context = root.context
                if (context is BaseActivity) {
                    context.postScript("입사지원현황", "https://m.jobboard.example/person/ApplicationList.asp?menucd=APPLICATION",
                        "NEW_WINDOW_TITLE_BACK")
                }
            }

        }
    }


    /**
     * The length comes from InPutSizeCheck and is formatted into the same string resource used for
     * the initial 0.
     */
    override fun wordChangedLength(length: Int) {
        memoWordSizeView?.run {
            text = UiUtilities.toSpanned(root.context.getString(R.string.free_memo_word_size, length))
        }
    }

    private fun success(response: Response?) {
        (response as? ResponseSimpleApply)?.also {
            // appliedcd changes only when result is 1 and the APPLY_FREE_POPUP extra is a
            // non-empty String.
            if (it.result == 1) {
                (it.getExtraData("APPLY_FREE_POPUP") as? String)?.apply {
                    if (isNotEmpty()) {
                        responseJobDetailInfo.also { info ->
                            val appliedcd = info.appliedcd
                            // For example appliedcd "CALL" with extra "SMSFREE" becomes
                            // "CALL,SMSFREE"; an already present code adds nothing; an empty
                            // appliedcd becomes "SMSFREE".
                            info.appliedcd = appliedcd + if (!info.appliedcd.isNullOrEmpty()) {
                                if (isApplyCheck(this)) {
                                    ""
                                } else {
                                    ",$this"
                                }
                            } else {
                                this
                            }
                        }
                    }
                }
            }
        }
    }


    /**
     * A failed response is only logged; the popup was already dismissed in onClick.
     */
    private fun fail(response: Response?) {
        (response as? ResponseSimpleApply)?.also {
            DLog.d("TEST", "response :$it")
        }
    }

}
