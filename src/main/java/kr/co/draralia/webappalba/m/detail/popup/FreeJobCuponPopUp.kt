/*
 * Shows a coupon nudge popup for re-registering a free job post, filling its price and description
 * text from the job detail's nudge validation data and offering two actions. bind must run first:
 * it stores the activity, data, dialog and binding, starts the enter animation, styles the views
 * and wires both buttons and the week checkbox. The re-register button sends one HTTP request
 * guarded by requestInFlight, and the result comes back to success or fail, which both clear that
 * flag. The instant-register button opens a confirm URL in a new window and plays the closing
 * animation. A successful re-registration and the instant-register path both store the "hide for a
 * week" time when the checkbox is ticked.
 */
package kr.co.draralia.webappalba.m.detail.popup

import android.app.Activity
import android.app.Dialog
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Paint
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.ViewDataBinding
import com.pelnono.android.library.core.http.HttpHandler
import com.pelnono.android.library.core.provider.HttpProvider
import com.pelnono.android.library.core.response.Response
import com.pelnono.android.library.core.utils.DLog
import kr.co.draralia.webappalba.m.R
import kr.co.draralia.webappalba.m.customview.TwoButtonPopUp
import kr.co.draralia.webappalba.m.databinding.DetailFreeJobReRegCuponLayoutBinding
import kr.co.draralia.webappalba.m.net.HttpHandlers
import kr.co.draralia.webappalba.m.net.HttpParams
import kr.co.draralia.webappalba.m.response.ResponseFreeJobReReg
import kr.co.draralia.webappalba.m.response.ResponseJobDetailInfo
import kr.co.draralia.webappalba.m.shared.AlbaSharedPref
import kr.co.draralia.webappalba.m.tracker.AlbaTracker
import kr.co.draralia.webappalba.m.utils.AppUtils
import kr.co.draralia.webappalba.m.utils.DateUtils
import kr.co.draralia.webappalba.m.utils.runScriptOnActivity
import kr.co.draralia.webappalba.m.utils.sendLocalBroadcast
import kr.co.draralia.webappalba.m.utils.setHtmlText
import kr.co.draralia.webappalba.m.widget.AppToast
import java.util.HashMap

/**
 *
 * 재등록하기 쿠폰 팝업
 *
 */
class FreeJobCuponPopUp : DetailPopUpManager(), View.OnClickListener {

    private var containerLayout: ViewGroup? = null
    private var activity: Activity? = null
    private var jobDetailInfo: ResponseJobDetailInfo? = null
    private var primaryButton: TextView? = null // 재등록하기 버튼
    private var secondaryButton: TextView? = null // 즉시등록 버튼
    /**
     * Set just before the re-register request is built and cleared in fail or success; while it is
     * true, further taps only show a toast.
     */
    private var requestInFlight = false
    private var binding: DetailFreeJobReRegCuponLayoutBinding? = null
    /**
     * Mirrors the checkbox state; saveReregWeekTime reads it to decide whether to store anything.
     */
    private var weekPopupChecked = false // 일주일동안 노출하지 않기 체크 여부
    /**
     * Stays empty when the job data has no URL, which makes trackEvent fall back to a URL built
     * from adid.
     */
    private var jobUrl = ""

    override fun getContainer(): ViewGroup? {
        return containerLayout
    }

    override fun bind(
        activity: Activity?,
        viewDataBinding: ViewDataBinding?,
        data: ResponseJobDetailInfo?,
        dialog: Dialog?
    ) {
        this.activity = activity
        this.jobDetailInfo = data
        this.setDialog(dialog)
        this.jobUrl = this.jobDetailInfo?.jobUrl ?: ""
        this.binding =  viewDataBinding as? DetailFreeJobReRegCuponLayoutBinding

        // runCatching swallows any failure during setup, so the popup can stay partly bound
        // without any error being reported.
        runCatching {
            // 트래킹 : 시작
            Handler(Looper.getMainLooper()).postDelayed({
                // Passing 0 matches no case in trackEvent, so this start event carries only
                // category1 to category3.
                trackEvent(0)
            }, 330) // 330ms 후 트래킹

            binding?.let {
                val constraintLayout = it.cuponContainer
                // The close paths call this with 0f and 2f swapped and true as the last argument.
                setApplyAnimation(constraintLayout, 200, 2f, 0f, false)
                activity?.let {
                    AppUtils.setPairedCornerBackground(24F, 0F, "#ffffff","#00000000",0f,
                        constraintLayout)
                }
                // Kept so getContainer returns it and the close paths can animate the same layout.
                this.containerLayout = constraintLayout
                jobDetailInfo?.let { data ->
                    it.cuponTitle.text = activity?.getString(R.string.free_job_rereg_nutging_comnm, data.responseFreeUserNudgeValidation?.comnm ?: "")
                    // For example, an orgPrice of "10,000" shows as "10,000원" with a
                    // strike-through; a missing price leaves only "원".
                    it.cuponExpiry.text = "${data.responseFreeUserNudgeValidation?.orgPrice ?: ""}원"
                    it.cuponExpiry.paintFlags = it.cuponExpiry.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
                    it.cuponDate.setHtmlText(activity?.getString(R.string.free_job_rereg_nutging_sale_money, data.responseFreeUserNudgeValidation?.dcPrice ?: ""))
                    val description = data.responseFreeUserNudgeValidation?.description ?: ""
                    if (description.isNotEmpty()) {
                        // Replaces each literal backslash-n sequence, so "a\nb" in the data
                        // becomes "a <br>b"; an empty description leaves cuponNote untouched.
                        it.cuponNote.setHtmlText(description.replace("\\n", " <br>"))
                    }
                }

                this.primaryButton = it.cuponCode
                this.secondaryButton = it.cuponAmount

                // Backgrounds and click listeners are attached only when activity is non-null;
                // otherwise neither button reacts to taps.
                activity?.let { act ->
                    primaryButton?.let { button ->
                        AppUtils.setPairedCornerBackground(6F, 6F, "#ffffff", "#d5d9df", 1f,
                            button
                        )
                        button.setOnClickListener(this)
                    }

                    secondaryButton?.let { button ->
                        AppUtils.setPairedCornerBackground(6F, 6F, "#3396fe", "#00000000", 0f,
                            button
                        )
                        secondaryButton?.setOnClickListener(this)
                    }

                    val footer = it.cuponFooter
                    AppUtils.setPairedCornerBackground(16F, 16F, "#ffffff","#a9afb8",1f, footer)
                }

                // Only records the state; nothing is saved until a re-register success or an
                // instant-register tap.
                binding?.cuponCheckBox?.setOnCheckedChangeListener { buttonView, isChecked ->
                    weekPopupChecked = isChecked
                }
            }
        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.cupon_code -> {
                activity?.let {
                    try {
                        if (!requestInFlight) {
                            // 트래킹 : 재등록하기
                            trackEvent(1)

                            requestInFlight = true

                            HttpParams.clear()
                            // The loader class is passed by name, and the HTTP layer answers
                            // through the success and fail methods of this popup.
                            val clazz = HttpHandlers.FreeJobReRegLoader::class.java.name
                            val httpProvider = HttpProvider(clazz, HttpParams.getInstance(it, Bundle()))
                            jobDetailInfo?.let { data ->
                                data.responseFreeUserNudgeValidation?.let { validation ->
                                    validation.allianceCompany?.let { allianceCompany ->
                                        allianceCompany.entries.forEach {
                                            httpProvider.addParam(it.key, it.value)
                                        }
                                    }
                                    httpProvider.addParam("endyyyymmdd", validation.endYyyyMmDd)
                                    httpProvider.addParam("recruitdaily", validation.recruitDaily)
                                    // 자동재등록 값은 항상 N
                                    httpProvider.addParam("autorereg", "N")
                                }
                                httpProvider.addParam("adid", data.adid)
                                // 응답은 success / fail 로 전달됨
                                httpProvider.setCallbackTarget(this)
                                HttpHandler.getInstance().start(httpProvider)
                            }
                        } else { // 중복 호출 방어
                            AppToast.showShortToastRes(it, R.string.free_job_re_reg_ongoing)
                        }
                    } catch (e: Exception) {}
                }
            }
            R.id.cupon_amount -> { // 즉시등록 버튼
                val data = jobDetailInfo ?: return
                val validation = data.responseFreeUserNudgeValidation ?: return
                // Needs the activity, confirmUrl, adid and couponCd all present; if any is missing
                // the tap does nothing, not even tracking.
                if (activity == null || validation.confirmUrl.isEmpty() || data.adid.isNullOrEmpty() || validation.couponCd.isEmpty()) return
                this.trackEvent(2)
                this.saveReregWeekTime()
                // For example, confirmUrl "/confirm", adid "123" and couponCd "C1" give
                // "/confirm?adid=123&couponCd=C1", which toAbsoluteUrl turns into a full URL.
                activity?.runScriptOnActivity("", AppUtils.toAbsoluteUrl("${validation.confirmUrl}?adid=${data.adid}&couponCd=${validation.couponCd}"), "NEW_WINDOW")

                containerLayout?.let {
                    setApplyAnimation(it, 200, 0f, 2f, true)
                }
            }
        }
    }

    // 재등록 요청 실패 시 중복 호출 플래그 해제
    private fun fail(response: Response?) {
        DLog.d("TEST", "response: $response")
        this.requestInFlight = false
    }

    /* success
        @params : 성공응답 - Response 받는다.
        @return: void - void
        @description : 무료공고 재등록하기 호출이 성공한 경우입니다.
                 0보다 큰 result 값이 오면 정상처리입니다.
                 아닌 경우는 에러 메시지를 토스트로 보여줍니다.
    */
    private fun success(response: Response?) {
        // Responses of any other type are ignored.
        if(response is ResponseFreeJobReReg) {
            val act = this.activity ?: return
            // The flag is cleared only after the activity check, so a null activity leaves it set.
            this.requestInFlight = false

            val result = response.result
            // A result of 0 or below counts as failure and shows the server's errMsg instead.
            if(result > 0) {
                // 체크했을 경우 일주일 동안 노출하지 않도록 시간 저장
                this.saveReregWeekTime()
                // Local broadcast asking listeners for the RELOAD action to refresh.
                Intent("kr.co.draralia.webappalba.m.RELOAD").sendLocalBroadcast(act)

                // 자동 팝업 정보 초기화
                this.jobDetailInfo?.freeRegAutoPopUp = ""
                containerLayout?.let {
                    setApplyAnimation(it, 200, 0f, 2f, true)
                }
                // Replaces any earlier dismiss listener, so the follow-up popup is built only once
                // the dialog has actually closed.
                this.getDialog()?.setOnDismissListener { dialog ->
                    // 팝업이 닫힌 후 안내 팝업 노출
                    this.showFollowUpPopUp(act, dialog)
                }
            } else {
                AppToast.showShortToast(act, response.errMsg ?: "")
            }
        }
    }

    /**
     * nutgingID 0 is the popup start, 1 the re-register tap and 2 the instant-register tap; only 1
     * and 2 add category4.
     */
    private fun trackEvent(nutgingID: Int) {
        try {
            val map = HashMap<String, String>()
            map["category1"] = "재등록"
            map["category2"] = "유료고객 전환 넛지"
            this.jobDetailInfo?.let { detailInfo ->
                detailInfo.responseFreeUserNudgeValidation?.let {
                    if(it.validType.isNotEmpty()) {
                        // Any non-empty validType other than "issue" is reported as "재발급"; an
                        // empty one omits category3.
                        map["category3"] = if(it.validType == "issue") "첫발급" else "재발급"
                    }
                }
            }

            when(nutgingID) {
                1 -> map["category4"] = "무료공고 재등록"
                2 -> map["category4"] = "즉시등록 이용"
            }

            // jobUrl is preferred; the fallback embeds adid, which prints as "null" when there is
            // no job data.
            AlbaTracker.getInstance().trackPageUrl(jobUrl.ifEmpty { "https://m.jobsite.example/job/JobDetail.asp?adid=${jobDetailInfo?.adid}" }, map)
        } catch (e: Exception){}
    }

    private fun showFollowUpPopUp(act: Activity, dialog: DialogInterface) {
        // The Triple holds the left button, right button and message string resources; all three
        // listener callbacks are empty, so the buttons run no code here.
        TwoButtonPopUp(act, Triple(R.string.daialogleft_btn_remove, R.string.label_confirm, R.string.free_job_re_reg_complete)).setListener(object :
            TwoButtonPopUp.TwoButtonListener {

            override fun onLeftClick() {
            }

            override fun onRightClick() {
            }

            override fun onBackPressed() {
            }
        })
    }

    /* saveReregWeekTime
        @params : void
        @return: 없음 - void
        @description : 일주일 동안 노출하지 않기 체크된 경우 일주일 뒤의 시간을 저장합니다.
    */
    private fun saveReregWeekTime() {
        activity?.let { act ->
            if(weekPopupChecked) {
                // 현재 시간에 7일을 더한 시간
                val estimateFutureMillis = DateUtils.getMillisAfterDays(7)
                // Stores the future time in milliseconds under this key; the popup itself never
                // reads it back.
                AlbaSharedPref.getCachedInstance(act).setLongValue("FREEJOB_REREG_COUPON_WEEK_TIME", estimateFutureMillis)
            }
        }
    }
}
