/*
 * Builds the bottom action buttons of a job detail screen for the business user who posted the
 * job, and runs each button's action. bind stores the activity and job data, turns the
 * comma-separated codes in strApplyBtn into tagged buttons inside leftLayout, then styles them by
 * how many were added. Every button routes to onClick, which switches on its tag: closing goes
 * through a confirm popup, sendDeadLineRequest and then success, while the other tags open pages,
 * toasts or DetailPopUpFactory popups. onClick needs bind to have run first, since it reads the
 * stored activity and jobInfo.
 */
package kr.co.draralia.webappalba.m.detail.bottom

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import com.pelnono.android.library.core.http.HttpHandler
import com.pelnono.android.library.core.provider.HttpProvider
import com.pelnono.android.library.core.response.Response
import com.pelnono.android.library.core.utils.DLog
import com.pelnono.android.library.core.utils.DPIUtil
import com.pelnono.android.library.core.utils.DataUtil
import kr.co.draralia.webappalba.m.R
import kr.co.draralia.webappalba.m.customview.TwoButtonPopUp
import kr.co.draralia.webappalba.m.databinding.DetailBottomApplyCompanyLayoutBinding
import kr.co.draralia.webappalba.m.databinding.DetailBottomBizBtnItemLayoutBinding
import kr.co.draralia.webappalba.m.detail.popup.DetailPopUpFactory
import kr.co.draralia.webappalba.m.net.HttpHandlers
import kr.co.draralia.webappalba.m.net.HttpRepParams
import kr.co.draralia.webappalba.m.response.ResponseJobDeadLine
import kr.co.draralia.webappalba.m.response.ResponseJobDetailInfo
import kr.co.draralia.webappalba.m.utils.AppUtils
import kr.co.draralia.webappalba.m.utils.inflateBinding
import kr.co.draralia.webappalba.m.utils.runScriptOnActivity
import kr.co.draralia.webappalba.m.utils.sendLocalBroadcast
import kr.co.draralia.webappalba.m.widget.AppToast

class BizBtn : BottomBtnManager(), View.OnClickListener {
    private var activity: Activity? = null
    private var jobInfo: ResponseJobDetailInfo? = null
    private var applyBinding: DetailBottomApplyCompanyLayoutBinding? = null
    /**
     * Each entry maps a code that may appear in strApplyBtn to the text shown on its button; the
     * code also becomes the view tag that onClick switches on, so the three re-register codes
     * share one label but act differently.
     */
    private val buttonLabels = arrayOf(
        arrayOf("endA", "마감하기"),
        arrayOf("reregA", "상품추가"),
        arrayOf("reregB_1", "재등록"),
        arrayOf("reregB_2", "재등록"),
        arrayOf("reregB_3", "재등록"),
        arrayOf("mgmt", "공고관리"),
    )

    /**
     * Asks the server to close the posting identified by jobInfo.adid; does nothing until bind has
     * stored both the activity and the job.
     */
    private fun sendDeadLineRequest() {
        if (this.activity == null) return
        val jobInfo = this.jobInfo ?: return
        // HttpRepParams is cleared before getInstance so values left from an earlier request are
        // not sent along with adid and section.
        HttpRepParams.clear()
        val bundle = Bundle()
        val params = HttpRepParams.getInstance(bundle)
        DataUtil.setPublicFieldValue(params, "adid", jobInfo.adid)
        DataUtil.setPublicFieldValue(params, "section", "1")

        val handler = HttpHandler.getInstance()
        val provider = HttpProvider(HttpHandlers.JobDeadLineLoader::class.java.name, params)
        // Registers this object as the request callback; a ResponseJobDeadLine result is handled
        // by success.
        provider.setCallback(this@BizBtn)
        handler.start(provider)
    }


    /**
     * Any other response type is ignored. A result of zero or more counts as closed: a RELOAD
     * local broadcast goes out, a toast confirms, and the detail screen finishes; a negative
     * result only shows the server's errMsg.
     */
    private fun success(response: Response) {
        if (response !is ResponseJobDeadLine) return
        val activity = this.activity ?: return
        if (response.result >= 0) {
            Intent("kr.co.draralia.webappalba.m.RELOAD").sendLocalBroadcast(activity)
            AppToast.showShortToast(activity, activity.getString(R.string.message_job_closed))
            activity.finish()
        } else {
            AppToast.showShortToast(activity, response.errMsg)
        }
    }

    override fun bind(
        activity: Activity,
        viewDataBinding: ViewDataBinding,
        data: ResponseJobDetailInfo
    ) {
        // Any exception while building is swallowed, leaving whatever buttons were already added
        // on screen.
        try {
            DLog.debug("TEST", "BizBtn")
            // Both fields are set before any button is built because the auto popup below calls
            // performClick, which reaches onClick and returns early while either is null.
            this.activity = activity
            this.jobInfo = data
            // A binding of any other layout leaves applyBinding null, and bind returns without
            // adding buttons.
            applyBinding = viewDataBinding as? DetailBottomApplyCompanyLayoutBinding

            val strApplyBtn = data.strApplyBtn
            val applyBinding = this.applyBinding
            if (applyBinding == null) return
            if (TextUtils.isEmpty(strApplyBtn)) {
                applyBinding.rightLayout.visibility = View.GONE
                return
            }
            // For example "endA,reregB_2," yields endA and reregB_2 once the trailing empty piece
            // is dropped; codes not in buttonLabels add nothing, and buttons appear in strApplyBtn
            // order.
            strApplyBtn.split(",".toRegex()).dropLastWhile { it.isEmpty() }
                .map { strBtnName ->
                    buttonLabels.forEach {
                        if (TextUtils.equals(strBtnName, it[0])) {
                            val buttonBinding: DetailBottomBizBtnItemLayoutBinding =
                                activity.inflateBinding(
                                    R.layout.detail_bottom_biz_btn_item_layout,
                                    applyBinding.leftLayout
                                )
                            buttonBinding.buttonLayout.tag = it[0]
                            buttonBinding.buttonLayout.setOnClickListener(this)
                            buttonBinding.buttonText.text = it[1]
                            applyBinding.leftLayout.addView(buttonBinding.root)

                            // With freeRegAutoPopUp set to "Y", a reregB_ button clicks itself as
                            // soon as it is added, so its popup opens while the screen is being
                            // bound.
                            if (TextUtils.equals(data.freeRegAutoPopUp, "Y") && it[0].startsWith(
                                    "reregB_"
                                )
                            ) {
                                buttonBinding.buttonLayout.performClick()
                            }
                        }
                    }
                }

            // Styling depends only on the final count; with three or more buttons each keeps the
            // item layout's own look.
            when (applyBinding.leftLayout.childCount) {
                1 -> {
                    val leftLayout = applyBinding.leftLayout.getChildAt(0) as? LinearLayout
                    val buttonText = leftLayout?.getChildAt(0) as? TextView
                    if (buttonText != null) {
                        val textValue = buttonText.text

                        // A lone re-register or job-management button gets the _on_2 background;
                        // any other lone label, such as the close or add-product one, gets _on_1.
                        leftLayout?.setBackgroundResource(
                            if (textValue.contains("재등록")
                                || TextUtils.equals(
                                    "공고관리",
                                    buttonText.text.toString()
                                )
                            ) R.drawable.bottom_bg_bt_applybtn_on_2 else R.drawable.bottom_bg_bt_applybtn_on_1
                        )
                        buttonText.setTextColor(Color.parseColor("#ffffff"))
                    }
                    // The single button is widened to fill leftLayout: zero width with weight 100
                    // and a fixed 54dp height.
                    leftLayout?.layoutParams = LinearLayout.LayoutParams(
                        0,
                        DPIUtil.dpToPx(54f).toInt(),
                        100f
                    )
                }

                2 -> {
                    // Only the second button is changed: it gets a 6dp gap from the first plus the
                    // _on_2 background and white text, while the first keeps its default style.
                    val leftLayout = applyBinding.leftLayout.getChildAt(1) as? LinearLayout
                    val lp = leftLayout?.layoutParams as LinearLayout.LayoutParams

                    lp.leftMargin = DPIUtil.dpToPx(6f).toInt()
                    leftLayout?.layoutParams = lp
                    leftLayout?.setBackgroundResource(R.drawable.bottom_bg_bt_applybtn_on_2)

                    val buttonText = leftLayout?.getChildAt(0) as? TextView
                    buttonText?.setTextColor(Color.parseColor("#ffffff"))

                }
            }
        } catch (_: Throwable) {
        }
    }

    override fun onClick(v: View?) {
        if (v == null) return
        // Only views whose id is button_layout, the id behind the binding's buttonLayout field,
        // are handled.
        if (v.id != R.id.button_layout) return
        val activity = activity ?: return
        val jobInfo = this.jobInfo ?: return
        // A missing or non-string tag becomes an empty string and matches no branch.
        val str = (v.tag as? String) ?: ""
        DLog.debug("TEST", "tag :$str")
        when (str) {
            "endA" -> {
                DLog.debug("TEST", "orderstate :" + jobInfo.orderstate)
                // Asks for confirmation before closing; the third resource is job_close_vacancy
                // when orderstate is "0" and job_close_business_related otherwise, and only the
                // right button sends the deadline request.
                TwoButtonPopUp(
                    activity,
                    Triple(
                        R.string.job_close_1,
                        R.string.popup_close,
                        if ("0" == jobInfo.orderstate) R.string.job_close_vacancy else R.string.job_close_business_related
                    ),
                    "", "#2e89e5"
                ).setListener(object : TwoButtonPopUp.TwoButtonListener {
                    override fun onLeftClick() {}

                    override fun onRightClick() {
                        sendDeadLineRequest()
                    }

                    override fun onBackPressed() {}
                })
            }

            "mgmt" -> {
                // The job-management button just closes this screen.
                activity.finish()
            }

            "reregA" -> {
                // Opens the extension page for this posting's adid in a new window.
                activity.runScriptOnActivity(
                    "", "https://m.draralia.co.kr/biz/ExtendJobSelect.asp?adid=" +
                            jobInfo.adid, "NEW_WINDOW"
                )
            }

            "reregB_1" -> {
                AppToast.showShortToastRes(activity, R.string.alert_msg_unable_export_free_1)
            }

            "reregB_3",
            "reregB_2" -> {
                // A non-empty l_message blocks re-registering unless salespermit is "Y"; the popup
                // shows that message left-aligned, titled alert_biz_1 for type A and job_close_1
                // otherwise.
                if (!TextUtils.isEmpty(jobInfo.l_message) && !TextUtils.equals(
                        jobInfo.salespermit,
                        "Y"
                    )
                ) {
                    val popup = TwoButtonPopUp(
                        activity,
                        Triple(
                            if (jobInfo.l_messagetype.equals("A", ignoreCase = true))
                                R.string.alert_biz_1
                            else
                                R.string.job_close_1,
                            R.string.re_register,
                            1
                        ), jobInfo.l_message, ""
                    )
                    popup.getMessageView()?.gravity = Gravity.START
                    popup.setListener(object : TwoButtonPopUp.TwoButtonListener {
                        override fun onLeftClick() {}

                        override fun onRightClick() {
                            // The right button opens l_messagelink, made absolute, only when the
                            // message type is C and a link is present; for other types it does
                            // nothing.
                            if (jobInfo.l_messagetype.equals("C", ignoreCase = true)
                                && !TextUtils.isEmpty(jobInfo.l_messagelink)
                            ) {
                                activity.runScriptOnActivity(
                                    "", AppUtils.toAbsoluteUrl(
                                        jobInfo.l_messagelink
                                    ), "NEW_WINDOW"
                                )
                            }
                        }

                        override fun onBackPressed() {}
                    })
                } else {
                    if (!TextUtils.isEmpty(jobInfo.badinfo)) {
                        // 서비스 부정사용 팝업띄우기
                        DetailPopUpFactory.showPopUp(activity, jobInfo, 18)
                    } else {
                        // The clicked tag, reregB_2 or reregB_3, is written to freeRegStat before
                        // the popup is shown so DetailPopUpFactory receives which variant was
                        // chosen.
                        jobInfo.freeRegStat = str
                        DetailPopUpFactory.showPopUp(activity, jobInfo, 2)
                    }
                }
            }
        }
    }
}
