/*
 * A popup where the user adds a memo before applying to a job, with an optional checkbox that also
 * opens the online application page. bind must run first. It stores the activity, job detail and
 * dialog, styles the layout, maps memoType to an apply type and decides whether the online
 * checkbox appears. onClick then dismisses the dialog. For the message button, it also writes the
 * memo into the job detail and sends tracking with this popup attached. InPutSizeCheck reports the
 * memo's byte length back through onByteLengthChanged to keep the counter current.
 */
package kr.co.draralia.webappalba.m.detail.popup

import android.app.Activity
import android.app.Dialog
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import com.pelnono.android.library.core.response.Response
import com.pelnono.android.library.core.utils.DLog
import com.pelnono.android.library.core.utils.UIUtil
import kr.co.draralia.webappalba.m.R
import kr.co.draralia.webappalba.m.common.InPutSizeCheck
import kr.co.draralia.webappalba.m.databinding.DetailApplyFreeMemoLayoutBinding
import kr.co.draralia.webappalba.m.net.HttpHandlers
import kr.co.draralia.webappalba.m.response.ResponseJobDetailInfo
import kr.co.draralia.webappalba.m.response.ResponseSimpleApply
import kr.co.draralia.webappalba.m.tracker.DwTracker
import kr.co.draralia.webappalba.m.utils.AppUtils
import kr.co.draralia.webappalba.m.utils.runScriptOnActivity

class ApplyMemoPopUp : DetailPopUpManager, View.OnClickListener, InPutSizeCheck.InputWordChangedListener {


    /**
     * In bind, 12, 13 and 14 map to named apply types and any other value maps to an empty type.
     */
    private var memoType: Int = 0
    private var memoInput: EditText? = null
    private var jobDetail: ResponseJobDetailInfo? = null
    /**
     * Follows the online checkbox and decides on the message click whether the online apply page
     * opens; stays false while the box is hidden.
     */
    private var checked: Boolean = false

    private var counterView: TextView? = null
    private var binding: DetailApplyFreeMemoLayoutBinding? = null
    private var activity: Activity? = null

    private var inputSizeCheck: InPutSizeCheck = InPutSizeCheck()
    /**
     * Set from memoType in bind and passed to tracking on the message click; empty until bind
     * runs.
     */
    private var applyType: String = ""

    constructor(memoType: Int) {
        this.memoType = memoType
    }


    // apply response callback (failure)
    private fun fail(response: Response) {
        if (response is ResponseSimpleApply) {
            DLog.d("TEST", "response :$response")
        }
    }

    // apply response callback (success)
    private fun success(response: Response) {
        // Only a ResponseSimpleApply with result 1 and a non-empty APPLY_FREE_POPUP extra changes
        // anything. If the code is not yet present, it is appended to appliedcd after a comma.
        // Example: appliedcd "01" with extra "CALL" becomes "01,CALL", a second "CALL" adds
        // nothing, and an empty appliedcd becomes just "CALL".
        if (response is ResponseSimpleApply && response.result == 1) {
            val after = (response.getExtraData("APPLY_FREE_POPUP") as? String)?.takeIf { it.isNotEmpty() }
            if (after != null) {
                jobDetail?.run {
                    val before = this.appliedcd
                    val appended = if (!this.appliedcd.isNullOrEmpty()) {
                        if (!containsAppliedCode(after)) ",$after" else ""
                    } else {
                        after
                    }
                    this.appliedcd = before + appended
                }
            }
        }
    }

    /**
     * Does nothing until bind has set both the activity and the counter view.
     */
    override fun onByteLengthChanged(length: Int) {
        counterView?.run {
            activity?.let {
                val textByte = it.getString(R.string.byte_length_number_format, length)
                this.text = UIUtil.fromHtml(textByte)

            }

        }
    }

    /**
     * Null before bind, or when the binding passed to bind was not a
     * DetailApplyFreeMemoLayoutBinding.
     */
    override fun getContainer(): ViewGroup? {
        return binding?.bottomApplyLayout
    }


    override fun bind(
        activity: Activity?,
        viewDataBinding: ViewDataBinding?,
        data: ResponseJobDetailInfo?,
        dialog: Dialog?
    ) {
        try {
            this.activity = activity
            jobDetail = data
            setDialog(dialog)
            // The listener is registered before the memo field gets its byte limit below, so
            // length reports from InPutSizeCheck have a receiver.
            inputSizeCheck.setWordChangedListener(this)

            // With a binding of another type this is null, and the whole setup block is skipped:
            // no click handlers, no byte limit and no counter view.
            binding = viewDataBinding as? DetailApplyFreeMemoLayoutBinding

            binding?.run {

                // Backgrounds and the container and message click handlers are set only when an
                // activity is present. A container click matches no id in onClick, so it only
                // dismisses the dialog.
                if (activity != null) {
                    this.container.run {
                        this.setOnClickListener(this@ApplyMemoPopUp)
                        AppUtils.setPairedCornerBackground(
                            16f,
                            0f,
                            "#ffffff",
                            "#00000000",
                            0f,
                            this@run
                        )
                    }

                    // Gets the 16 and 0 values in the opposite order from the container above.
                    this.contentContainer.run {
                        AppUtils.setPairedCornerBackground(
                            0f,
                            16f,
                            "#ffffff",
                            "#00000000",
                            0f,
                            this@run
                        )
                    }

                    this.txtMsg.run {
                        this.setOnClickListener(this@ApplyMemoPopUp)
                        AppUtils.setPairedCornerBackground(
                            6f,
                            6f,
                            "#fff230",
                            "#ffe000",
                            1f,
                            this@run
                        )
                    }

                }

                var allowOnline = false
                // Example: memoType 13 gives "CALL", while 0 or 99 give an empty type.
                this@ApplyMemoPopUp.applyType = when (memoType) {
                    12 -> {
                        "SMSFREE"
                    }

                    13 -> {
                        "CALL"
                    }

                    14 -> {
                        "HOMEPAGE"
                    }

                    else -> {
                        ""
                    }
                }

                jobDetail?.apply {
                    if (!TextUtils.isEmpty(this.applycd)) {
                        // Online apply is allowed only by an exact "01" entry; entries are not
                        // trimmed, so " 01" does not match.
                        val split = this.applycd.split(",")

                        for (i in split.indices) {
                            if (split[i] == "01") {
                                allowOnline = true
                                break
                            }
                        }

                    }
                }


                this.headerTitle.setOnClickListener(this@ApplyMemoPopUp)
                this.memoText.run {
                    if (activity != null) {
                        filters =
                            AppUtils.getInputFilters()

                        AppUtils.setPairedCornerBackground(
                            6f,
                            6f,
                            "#ffffff",
                            "#d3dae6",
                            1f,
                            this
                        )

                    }

                    // The memo is limited to 400 bytes, and the counter below starts at 0.
                    inputSizeCheck.attachByteLimit(
                        400,
                        this
                    )
                    memoInput = this
                }


                this.check.run {
                    // The box shows only when online apply is allowed and appliedcd has no ONLINE
                    // entry. When it is hidden, checked keeps its previous value and no listener
                    // is attached.
                    visibility =
                        if (allowOnline && !containsAppliedCode("ONLINE")) View.VISIBLE else View.GONE

                    if (this.visibility == View.VISIBLE) {
                        checked = this.isChecked
                        this.setOnCheckedChangeListener { buttonView, isChecked ->
                            checked = isChecked

                        }
                    }
                }

                counterView = txtLength.apply {
                    text = UIUtil.fromHtml(context.getString(R.string.byte_length_number_format, 0))
                }

            }

        } catch (ex: Throwable) {
            // errors while binding are ignored
        }
    }

    override fun onClick(v: View?) {
        // Every click dismisses the dialog first, and only then acts on the view id.
        getDialog()?.run {
            if (this.isShowing) {
                this.dismiss()
            }
        }
        activity?.run {
            when (v?.id) {
                R.id.header_title -> {
                    this?.runScriptOnActivity(
                        "입사지원현황", "https://m.jobboard.example/person/ApplicationList.asp?menucd=APPLICATION",
                        "NEW_WINDOW_TITLE_BACK"
                    )

                }

                R.id.txt_msg -> {

                    jobDetail?.run {
                        // The online apply page opens only if the checkbox was ticked; otherwise
                        // the null target skips the call below.
                        val targetActivity =
                            if (checked) this@ApplyMemoPopUp.activity else null

                        targetActivity?.runScriptOnActivity(
                            "",
                            "https://m.jobboard.example/person/OnlineApply.asp?adid=" + this.adid + "&listmenucd=" + this.listmenucd,
                            "NEW_WINDOW"
                        )

                        // The memo is stored on the job detail before tracking, so the tracking
                        // call receives it with the job detail.
                        this.memo = memoInput?.text.toString()
                        DwTracker.sendApplyTracking(
                            HttpHandlers.SimpleApplyProcDataLoader::class.java,
                            applyType,
                            this,
                            this@ApplyMemoPopUp,
                        )
                    }

                }
            }
        }
    }

    /**
     * Splits appliedcd on commas and removes spaces from each entry before an exact comparison. So
     * "01, ONLINE" contains "ONLINE", but "ONLINEX" does not. Returns false when no job detail is
     * bound.
     */
    private fun containsAppliedCode(applyedCD: String): Boolean {
        jobDetail?.run {
            val appliedcd = this.appliedcd
            val split = appliedcd.trim().split(",".toRegex()).toTypedArray()
            for (i in split.indices) {
                if (applyedCD == split[i].replace(" ", "")) {
                    return true
                }
            }
        }
        return false
    }


}
