/*
 * Fills the company section of a job detail list from one ResponseJobDetailInfo: setData stores
 * the posting, styles the containers, and fills in the logo, name, insurance badges, contact rows
 * and notice boxes. It also makes this holder the click listener for most of those views. Later
 * taps read the stored posting: the phone call rules, the company detail screen, the report pages
 * and the interest-company toggle. A local broadcast receiver is registered on the first setData
 * and removed by destroy. While registered, it rewrites the stored interest flag and redraws the
 * heart when the flag changes elsewhere. setViewModel and setProcuctCD feed values that onClick
 * reads later.
 */
package kr.co.draralia.webappalba.m.activity.newWindow.newWindowSub.jobDetailSub.viewholder

import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Bundle
import android.text.SpannableString
import android.text.TextUtils
import android.text.style.UnderlineSpan
import android.view.View
import android.widget.FrameLayout

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.signature.ObjectKey
import com.pelnono.android.library.core.http.HttpHandler
import com.pelnono.android.library.core.provider.HttpProvider
import com.pelnono.android.library.core.utils.DLog
import com.pelnono.android.library.core.utils.DPIUtil
import com.pelnono.android.library.core.utils.DataUtils
import com.pelnono.android.library.core.utils.UiUtilities

import java.io.UnsupportedEncodingException

import kr.co.draralia.m.sso.Sign
import kr.co.draralia.webappalba.m.R
import kr.co.draralia.webappalba.m.activity.newWindow.DetailCompanyInfoActivity
import kr.co.draralia.webappalba.m.activity.newWindow.newWindowSub.jobDetailSub.DetailViewModel
import kr.co.draralia.webappalba.m.activity.newWindow.newWindowSub.jobDetailSub.popup.JobDetailPopUpFactory
import kr.co.draralia.webappalba.m.common.InterestCompanyInsDel
import kr.co.draralia.webappalba.m.customview.TwoButtonPopUp
import kr.co.draralia.webappalba.m.databinding.DetailCompanyInfoBinding
import kr.co.draralia.webappalba.m.net.HttpHandlers
import kr.co.draralia.webappalba.m.net.HttpParams
import kr.co.draralia.webappalba.m.response.ResponseJobDetailInfo
import kr.co.draralia.webappalba.m.shared.AlbaSharedPref
import kr.co.draralia.webappalba.m.utils.AppUtils
import kr.co.draralia.webappalba.m.utils.isRunning
import kr.co.draralia.webappalba.m.utils.localRegister
import kr.co.draralia.webappalba.m.utils.postScript
import kr.co.draralia.webappalba.m.utils.toEncoding
import kr.co.draralia.webappalba.m.utils.toPx
import kr.co.draralia.webappalba.m.utils.unRegister
import kr.co.draralia.webappalba.m.widget.AppToast

/**
 * The holder is its own View.OnClickListener, so most tappable views in the section go into
 * onClick and are told apart there by view id.
 */
class CompanyInfo constructor(var context: Context, val binding: DetailCompanyInfoBinding) : RecyclerView.ViewHolder(binding.root), JobDetailHolderBaseData, View.OnClickListener{
    private var detailViewModel : DetailViewModel? = null // 관심 기업 메시지 팝업 상태를 갱신하기 위해 사용
    /**
     * Latest posting passed to setData. phoneCall, onClick, goReport and the receiver all read it,
     * and the receiver also writes its InterestCorpyn.
     */
    private var responseJobDetailInfo: ResponseJobDetailInfo? = null
    /**
     * Sent on to DetailCompanyInfoActivity; it stays empty unless setProcuctCD is called.
     */
    private var productCD: String = ""
    /**
     * Holds at most the current posting, because setData clears it before adding; it exists so the
     * detail screen gets the posting as a list extra.
     */
    private val mList: ArrayList<ResponseJobDetailInfo> = ArrayList()
    /**
     * Created once per holder in setLocalBroadCast; the null check there keeps repeated setData
     * calls from registering a second receiver.
     */
    private var interestCorpDataUpdateReceiver: InterestCorpDataUpdateReceiver? = null
    /**
     * Number of insurance badges left visible, from 4 down to 0; it decides how far right the
     * tooltip arrow sits.
     */
    private var fourInsuranceVisibleCount = 4
    /**
     * Top of employerCallContainer, read 100 ms after binding and used to place the safe-number
     * guide; it is 0 until that delayed read runs.
     */
    private var guideTop = 0

    override fun setData(data: ResponseJobDetailInfo) {
        try {
            DLog.d("TEST", "${javaClass.simpleName} setData")
            responseJobDetailInfo = data
            // Clearing first keeps the list at one element even when the same holder is bound
            // again.
            if(mList.size > 0) mList.clear()
            responseJobDetailInfo?.let { mList.add(it) }

            val densityDpi = context.resources.displayMetrics
            val width = densityDpi.widthPixels
            // Converted once here; both sizes feed the company name width below.
            val toPxLogoSize = 48f.toPx(context)
            val toPxInterestCorpIcon = 83f.toPx(context)

            // Runs on every bind, but only the first call creates and registers the receiver.
            setLocalBroadCast()

            //companyInfoBorder
            AppUtils.setMaterialShapeDrawable(context, 16f, 16f, "#ffffff", "#00000000", 0f, binding.companyInfoContainer)

            //headInfoBorder
            AppUtils.setMaterialShapeDrawable(context, 6f, 6f, "#ffffff", "#edeef0", 1f, binding.headInfoContainer)
            //관심기업
            AppUtils.setMaterialShapeDrawable(context, 15f, 15f, "#ffffff", "#e1e7f0", 1f, binding.interestCorpIcon)

            binding.companyLogo.apply {
                //호스트 객체의 라이프사이클과 연결을 하므로 상세화면이 종료됨과 동시에 연결이 해제되며 자동으로 이미지 작업이 중지가 된다
                if (isRunning(context as? Activity)) {
                    // The logo is only touched when isRunning reports the activity alive;
                    // otherwise it keeps the layout's visibility, which then picks the name width
                    // branch below.
                    val drawable: Drawable? = UiUtilities.getDrawable(binding.companyLogo.context, R.drawable.no_logo)
                    if (!data.comlogoPhoto.isNullOrEmpty()) {
                        // A new time-based signature gives every bind a different Glide cache key,
                        // so a cached logo is not reused; no_logo shows while loading and on
                        // failure.
                        val options: RequestOptions = RequestOptions()
                            .placeholder(drawable)
                            .error(drawable)
                            .signature(ObjectKey(System.currentTimeMillis()))
                        Glide.with(binding.companyLogo)
                            .load(Uri.parse(if (!data.comlogoPhoto.startsWith("http")) "http:" + data.comlogoPhoto else data.comlogoPhoto))
                            .apply(options)
                            .into(binding.companyLogo)
                    } else {
                        // A null or empty logo address hides the image, which sends the name width
                        // to the second branch below.
                        binding.companyLogo.visibility = View.GONE
                    }
                }
            }

            val companyNameParams = binding.companyName.layoutParams as? ConstraintLayout.LayoutParams
            if (binding.companyLogo.visibility == View.VISIBLE) {
                // With a logo, the name gets the screen width minus twice the 48 dp size; for
                // example, on a 1080 px screen where 48 dp is 144 px, that is 1080 - 288 = 792 px.
                companyNameParams?.width = width - (toPxLogoSize * 2).toInt()
                binding.companyName.layoutParams = companyNameParams
            } else {
                // The icon's visibility is set from data further down, so it is derived from the
                // same InterestCorpyn rule here.
                val interestCorpIconWidth = if (!TextUtils.isEmpty(data.InterestCorpyn) && !TextUtils.equals("H", data.InterestCorpyn)) toPxInterestCorpIcon.toInt() else 0
                // Without a logo, the heart's width is subtracted too when it will show; if 83 dp
                // is 249 px, that gives 1080 - 288 - 249 = 543 px.
                companyNameParams?.width = width - (toPxLogoSize * 2).toInt() - interestCorpIconWidth
                binding.companyName.layoutParams = companyNameParams
            }
            binding.companyName.text = data.comNmOrg

            // Reset before counting so a rebind starts again from four badges instead of a count
            // already lowered by an earlier call.
            fourInsuranceVisibleCount = 4
            // The row stays only when at least one of the four flags is exactly "Y"; each flag
            // that is not "Y" then hides its badge and lowers the count by one.
            if (TextUtils.equals("Y", data.unEmploymentyn)
                || TextUtils.equals("Y", data.healthSafetyyn)
                || TextUtils.equals("Y", data.nationalPensionyn)
                || TextUtils.equals("Y", data.Health_Insurance)) {
                if (!TextUtils.equals("Y", data.unEmploymentyn)) {
                    binding.unemploymentInsurance.visibility = View.GONE
                    --fourInsuranceVisibleCount
                }
                if (!TextUtils.equals("Y", data.healthSafetyyn)) {
                    binding.occupationalHealth.visibility = View.GONE
                    --fourInsuranceVisibleCount
                }
                if (!TextUtils.equals("Y", data.nationalPensionyn)) {
                    binding.nationalPension.visibility = View.GONE
                    --fourInsuranceVisibleCount
                }
                if (!TextUtils.equals("Y", data.Health_Insurance)) {
                    binding.healthInsurance.visibility = View.GONE
                    --fourInsuranceVisibleCount
                }
            } else {
                // No flag is "Y", so the whole insurance row is hidden and the styling, guide and
                // tooltip wiring below are skipped.
                binding.fourInsuranceContainer.visibility = View.GONE
            }

            if (binding.fourInsuranceContainer.visibility == View.VISIBLE) {
                AppUtils.setMaterialShapeDrawable(context, 8f, 8f, "#ffffff", "#4d5260", 1f, binding.fourInsuranceMsgContainer)

                // Delayed 100 ms because view tops read 0 before layout has run; the guide is
                // placed 108 dp above the insurance row, measured through headInfoContainer's top.
                binding.fourInsuranceContainer.postDelayed(kotlinx.coroutines.Runnable {
                    binding.fourInsuranceGuideContainer.apply {
                        val fourInsuranceTop = binding.headInfoContainer.top + binding.fourInsuranceContainer.top
                        val guideParams = this.layoutParams as? FrameLayout.LayoutParams
                        guideParams?.topMargin = fourInsuranceTop - (DPIUtil.with(this.context).dp2px(108f).toInt())
                        this.layoutParams = guideParams
                    }

                    binding.fourInsuranceMsg.text = UiUtilities.toSpanned(context.getString(R.string.four_insurance_guide_msg))
                }, 100)

                binding.fourInsuranceArrow.apply {
                    val arrowParams = this.layoutParams as? ConstraintLayout.LayoutParams
                    // The arrow sits 4.5 dp plus 54 dp per visible badge from the left; with two
                    // badges that is 4.5 + 108 = 112.5 dp, converted to pixels.
                    arrowParams?.leftMargin = DPIUtil.with(this.context).dp2px(4.5f).toInt() + DPIUtil.with(this.context).dp2px(54f).toInt() * fourInsuranceVisibleCount
                    this.layoutParams = arrowParams
                }

                // The question mark shows the insurance guide and tooltipClose hides it, both
                // through onClick.
                binding.insuranceQustion.setOnClickListener(this)
                binding.tooltipClose.setOnClickListener(this)
            }

            //대표자명
            if (!data.ceonm.isNullOrEmpty()) {
                // These contact blocks only ever turn a container visible; for an empty field the
                // container keeps its layout visibility.
                binding.ceoNameContainer.visibility = View.VISIBLE
                binding.ceoName.text = data.ceonm
            }

            //회사서비스명
            if (!data.summaryorg.isNullOrEmpty()) {
                binding.serviceTitle.text = data.summaryorg
            }

            //사용자명
            if (!data.manager.isNullOrEmpty()) {
                binding.employerContainer.visibility = View.VISIBLE
                binding.companyEmployerName.text = data.manager
            }

            //사용자이메일
            if (!data.email.isNullOrEmpty()) {
                binding.employerEmailContainer.visibility = View.VISIBLE
                binding.companyEmail.text = data.email
            }

            // guideClose hides the safe-number guide in onClick.
            binding.guideClose.setOnClickListener(this)
            // Reads the call row's top after layout so onClick can place the safe-number guide 24
            // dp below it.
            binding.employerCallContainer.postDelayed(kotlinx.coroutines.Runnable {
                guideTop = binding.employerCallContainer.top
            }, 100)

            binding.safeNumberContainer.apply {
                // Shown only when safecallyn is exactly "Y"; any other value, null included, hides
                // it.
                this.visibility = if (TextUtils.equals("Y", data.safecallyn)) View.VISIBLE else View.GONE

                if (this.visibility == View.VISIBLE) {
                    binding.safeNumberUseMsg.setOnClickListener(this@CompanyInfo)
                    binding.safeNumberReceivable.apply {
                        // One color is used with a safe-call number and another without it; that
                        // choice drives the border, the text color and the label together.
                        val statusColor = if(!data.safecallnumber.isNullOrEmpty()) "#ff2e89e5" else "#fff26969"
                        AppUtils.setMaterialShapeDrawable(binding.safeNumberContainer.context, 10.5f, 10.5f, "#ffffff", statusColor, 1f, binding.safeNumberReceivable)
                        this.setTextColor(Color.parseColor(statusColor))
                        this.text = if(!data.safecallnumber.isNullOrEmpty()) binding.safeNumberContainer.context.getString(R.string.safe_number_sms_receivable) else binding.safeNumberContainer.context.getString(R.string.safe_number_sms_unreceivable)

                        // Only a posting with a safe-call number gets the tap that opens a text
                        // message to that number.
                        if (!data.safecallnumber.isNullOrEmpty()) {
                            this.setOnClickListener(this@CompanyInfo)
                        }
                    }
                }
            }

            // Must run after responseJobDetailInfo is stored above, because phoneCall reads the
            // stored posting and not the argument.
            phoneCall()

            // The warning box appears only for badcom exactly "Y"; the adult box below is styled
            // on every bind whatever its visibility.
            if (TextUtils.equals("Y", data.badcom)) {
                binding.bodcomContainer.apply {
                    this.visibility = View.VISIBLE
                    AppUtils.setMaterialShapeDrawable(context, 12f, 12f, "#f0dddd", "#f0d1d1", 1f, binding.bodcomContainer)
                    binding.badcom.text = UiUtilities.toSpanned(this@CompanyInfo.context.getString(R.string.badcom_msg))
                }
            }
            AppUtils.setMaterialShapeDrawable(context, 12f, 12f, "#f0dddd", "#f0d1d1", 1f, binding.adultContainer)
            binding.adultMsg.text = UiUtilities.toSpanned(context.getString(R.string.adult_msg))
            AppUtils.setMaterialShapeDrawable(binding.laborMsgContainer.context, 4f, 4f, "#ffffff", "#d3dae6", 1f, binding.laborMsgContainer)

            // The tap opens a new window through postScript, but only when the tapped view's
            // context is an Activity.
            binding.laborMsgContainer.setOnClickListener {
                val activity : Activity? = it.context as? Activity
                activity?.let {postScript(activity, "알바케어", "https://m.jobsite.example/story/LaborOverdueOwner.asp", "NEW_WINDOW_TITLE_BACK")
                }
            }

            binding.companyInfoDetail.setOnClickListener(this)

            AppUtils.setMaterialShapeDrawable(context, 12f, 12f, "#d0dce8", "#c5d6e8", 1f, binding.policyContainer)
            binding.policy.text = UiUtilities.toSpanned(context.getString(R.string.banner_police))

            // Names the source: comnmorg when allianceurl is blank after trimming, otherwise the
            // moel string resource.
            binding.copyrightTextview.text = UiUtilities.toSpanned(context.getString(R.string.job_info_copyright, (if (TextUtils.isEmpty(data.allianceurl.trim())) data.comnmorg else context.getString(R.string.moel))))
            binding.copyrightTextview2.text = UiUtilities.toSpanned(context.getString(R.string.job_info_copyright2))

            //Phishing
            binding.pishingContainer.apply {
                AppUtils.setMaterialShapeDrawable(
                    context, 8f, 8f, "#b3ffffff", "#00000000", 0f,
                    binding.pishingContainer
                )

                // Both report boxes go through onClick to goReport, which tells them apart by view
                // id.
                this.setOnClickListener(this@CompanyInfo)
            }
            //링크사기 등 가짜 정보 미회색박스
            binding.fakeInfoContainer.apply {
                AppUtils.setMaterialShapeDrawable(
                    context, 8f, 8f, "#e6eaf0", "#dfe4eb", 1f,
                    binding.fakeInfoContainer
                )

                this.setOnClickListener(this@CompanyInfo)
            }

            //Interest Corp
            binding.interestCorpIcon.apply {
                //InterestCorpyn 값이 있고 "H" 가 아닌 경우에 보여준다
                this.visibility = if (!TextUtils.isEmpty(data.InterestCorpyn)) {
                    if (TextUtils.equals("H", data.InterestCorpyn)) {
                        View.GONE
                    } else {
                        View.VISIBLE
                    }
                } else {
                    View.GONE
                }
                this.setOnClickListener(this@CompanyInfo)
            }

            // Picks the heart image from the same flag; "H" leaves the drawable as it is, matching
            // the hidden icon.
            setInterestCorpImg(data.InterestCorpyn)

            // The safety block is filled only when comsafetyinfo has text, and then it receives
            // the whole posting.
            binding.safetyCompanyContainer.visibility = if (!data.comsafetyinfo.isNullOrEmpty()) View.VISIBLE else View.GONE

            if (binding.safetyCompanyContainer.visibility ==View.VISIBLE) {
                binding.safetyCompany.setData(data)
            }

        } catch (e : Exception) {

        }
    }

    /**
     * Stores the code that the company detail tap sends with the posting.
     */
    fun setProcuctCD(productCD: String) {
        this.productCD = productCD
    }

    /**
     * Without a view model, the popup state updates in onClick are skipped by the safe calls.
     */
    fun setViewModel(detailViewModel : DetailViewModel) {
        this.detailViewModel = detailViewModel
    }

    /**
     * The null check means only the first call creates and registers the receiver; destroy
     * unregisters it.
     */
    private fun setLocalBroadCast() {
        if (interestCorpDataUpdateReceiver == null) {
            interestCorpDataUpdateReceiver = InterestCorpDataUpdateReceiver()
            interestCorpDataUpdateReceiver?.let {
                it.localRegister(context, IntentFilter("kr.co.draralia.webappalba.m.INTEREST_CORP_REFRESH"))
            }
        }
    }

    /**
     * Should be called when the holder is no longer used, so the receiver stops writing to this
     * holder's posting.
     */
    fun destroy() {
        interestCorpDataUpdateReceiver?.let {
            it.unRegister(context)
        }
    }

    private fun requestInterestCorpInsAndDel() {
        //관심 기업 메시지 팝업이 떠 있는 경우에는 요청하지 않는다
        if(detailViewModel?.preferMessagePopState?.value !=0) {
            responseJobDetailInfo?.let {
                HttpParams.clear()
                val params = HttpParams.getInstance(context, Bundle())
                DataUtils.setFieldValue(params, "adid", it.adid)
                DataUtils.setFieldValue(params, "cuserno", "0")
                val provider: HttpProvider = HttpProvider(
                    if (TextUtils.equals("N", it.InterestCorpyn)) HttpHandlers.InterestCorpIns::class.java.name else HttpHandlers.InterestCorpDel::class.java.name,
                    params
                )
                if (TextUtils.equals("N", it.InterestCorpyn)) {
                    provider.putMapParamValue("pushcheckyn", "Y")
                }
                provider.setReceiver(this)
                HttpHandler.getInstance().sendAsyncHttp(provider)
            }
        }
    }

    /**
     * "Y" shows the filled heart; any other value except "H", null and empty included, shows the
     * empty heart; "H" leaves the current drawable untouched.
     */
    private fun setInterestCorpImg(interestYN: String?) {
        if (!TextUtils.equals("H", interestYN)) {
            UiUtilities.getDrawable(context, if (TextUtils.equals("Y", interestYN)) R.drawable.jobdetail_interest_heart_on else R.drawable.jobdetail_interest_heart_off).let {
                binding.interestCorpIcon.setCompoundDrawablesRelativeWithIntrinsicBounds(it, null, null, null)
            }
        }
    }

    companion object {
        const val CALL_STR = "전화하기"
    }

    /**
     * 전화하기
     * 전화열람이 열람됬을 경우와 전화번호가 있을경우, 버튼을 보여준다
     * 버튼을 클릭하면 로그인 상태와 시간에 따라 전화 팝업 또는 간편입사 팝업을 보여준다
     * 주 전화번호와 팩스번호가 모두 없으면 "비공개" 로 처리한다
     */
    private fun phoneCall() {
        // Call text is CALL_STR only when telyn is "Y" and tel or htel has text; for example,
        // empty tel, set htel and telyn "Y" still give CALL_STR.
        responseJobDetailInfo?.let {
            val telNumber = if((!TextUtils.isEmpty(it.tel) && TextUtils.equals("Y", it.telyn))
                || !TextUtils.isEmpty(it.htel) && TextUtils.equals("Y", it.telyn)) CALL_STR else ""
            //팩스가 없을수도있기때문에 컨테이너 전체를 가릴수 있도록한다
            val faxNumber = if (TextUtils.isEmpty(it.fax)) it.comfax else it.fax
            binding.faxContainer.apply {
                // The fax row is only ever made visible here; with no number it keeps its layout
                // visibility, which the next step reads.
                if (!TextUtils.isEmpty(faxNumber)) {
                    this.visibility = View.VISIBLE
                    binding.faxView.text = "FAX. $faxNumber"
                }
            }
            //주전화번호가 없을수도있기때문에
            val textCall = if (telNumber.isEmpty() && binding.faxContainer.visibility == View.GONE) "비공개" else telNumber
            binding.employerCall.apply {
                this.text = if(textCall.startsWith(CALL_STR)) {
                    val spannableString = SpannableString(textCall)
                    // In this branch textCall equals CALL_STR, so the underline over CALL_STR's
                    // length covers the whole label.
                    spannableString.setSpan(UnderlineSpan(), 0, CALL_STR.length, 0)
                    spannableString
                } else {
                    textCall
                }

                // Taps do nothing unless the label is the call text.
                this.setOnClickListener { _ ->
                    if(textCall.startsWith(CALL_STR)) {
                        val context = this@CompanyInfo.context
                        //마감된 공고에 지원하지 않은 비로그인 또는 개인회원에게는 마감 안내 팝업을 보여준다
                        if (context is Activity) {
                            // Users with an empty signedType, and personal members ("P"), who tap
                            // on a closed posting (deadline "Y") with no appliedcd get a close
                            // notice, and the handler returns before any call popup.
                            if (Sign.with(context).loadInfo().signedType.isNullOrEmpty() || Sign.with(context).loadInfo().signedType == "P") {
                                if (it.deadline == "Y" && it.appliedcd.isNullOrEmpty()) {
                                    TwoButtonPopUp(context, Triple(R.string.daialogleft_btn_remove, R.string.label_confirm, R.string.close_job_msg2))
                                    return@setOnClickListener
                                }

                            }
                        }

                        // Signed members of type "C" or "B" get a toast instead of the call popup.
                        val isSigned = Sign.with(context).loadInfo().isSigned

                        if (isSigned && ("C" == Sign.with(context).loadInfo().signedType || "B" == Sign.with(context).loadInfo().signedType)) {
                            AppToast.show(context,context.getString(R.string.company_member_phone_not_call_msg))
                        } else {
                            // Signed users always get popup kind 1; users who are not signed in
                            // get 8 once the current time passes the stored
                            // SIMPLE_APPLY_CALL_POPUP_TIME value, else 1.
                            val currentMills = System.currentTimeMillis()
                            val simpleApplyPopUpTime = AlbaSharedPref.getPref(context).getSimpleApplyPopUpTime("SIMPLE_APPLY_CALL_POPUP_TIME")
                            (context as? Activity)?.let{activity->
                                JobDetailPopUpFactory.createPopUp(activity, it, if(!isSigned && currentMills > simpleApplyPopUpTime) 8 else 1)
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * An inner class, so it can write the holder's stored posting and redraw its heart; it checks
     * the action again even though the filter already limits it.
     */
    private inner class InterestCorpDataUpdateReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            val action = intent.action
            if (TextUtils.equals("kr.co.draralia.webappalba.m.INTEREST_CORP_REFRESH", action)) {
                val value = intent.getStringExtra("interestCorpYN")
                // A missing extra stores null, which setInterestCorpImg then draws as the empty
                // heart.
                responseJobDetailInfo?.InterestCorpyn = value
                setInterestCorpImg(responseJobDetailInfo?.InterestCorpyn ?: "")
            }
        }
    }

    /**
     * Dispatches by view id; ids not listed here are ignored.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.insurance_qustion -> {
                binding.fourInsuranceGuideContainer.visibility = View.VISIBLE
            }

            R.id.tooltip_close -> {
                binding.fourInsuranceGuideContainer.visibility = View.GONE
            }

            // InterestCompanyInsDel does the sign-in check and the add or delete request; when its
            // listener is called back, it sets the view model's popup state to 0 and its message
            // kind to INTEREST_CORP.
            R.id.interest_corp_icon -> {
                responseJobDetailInfo?.let { data ->
                    InterestCompanyInsDel(context, data).apply{
                        if (signCheck()) {
                            requestInsAndDel()
                            setInterestCompanyInsDelListener(object : InterestCompanyInsDel.InterestCompanyDataListener {
                                override fun interestCompanyPopUI() {
                                    detailViewModel?.preferMessagePopState?.value = 0
                                    detailViewModel?.preferMessageKindValue?.value = DetailViewModel.MessageController.INTEREST_CORP.ordinal
                                }
                            })
                        }
                    }
                }
            }

            // Sends the one-element mList and productCD under the keys data and productCD.
            R.id.company_info_detail -> {
                DLog.d("TEST", "company_info_detail")
                context.startActivity(
                    Intent(context, DetailCompanyInfoActivity::class.java).apply {
                        putExtra("data", mList)
                        putExtra("productCD", productCD)
                    }
                )
            }

            R.id.pishing_container, R.id.fake_info_container -> {
                // v is not null here, because its id matched one of the two report views.
                goReport(v!!)
            }

            R.id.safe_number_use_msg -> {
                binding.safeNumberGuide.apply {
                    this.visibility = View.VISIBLE
                    val guideParams = this.layoutParams as? FrameLayout.LayoutParams
                    // Placed 24 dp below the call row's top captured in setData; before that
                    // delayed read finishes, guideTop is 0 and the guide sits near the top.
                    guideParams?.topMargin = guideTop + DPIUtil.with(this.context).dp2px(24f).toInt()
                    this.layoutParams = guideParams
                }
            }

            R.id.safe_number_receivable -> {
                try {
                    // ACTION_SENDTO with an sms: address opens a messaging app addressed to the
                    // safe-call number; any failure to start it is caught.
                    val smsUri = Uri.parse("sms:" + responseJobDetailInfo?.safecallnumber)
                    val intent = Intent(Intent.ACTION_SENDTO, smsUri)
                    context.startActivity(intent)
                } catch (e : Exception) {

                }
            }

            R.id.guide_close -> {
                binding.safeNumberGuide.visibility = View.GONE
            }
        }
    }


    /**
     * 채용정보 신고하기
     *
     * @param v: 채용정보 신고하기와 전화번호 의심 신고하기를 구분하기위해
     */
    fun goReport(v : View) {
        // Personal members ("P") open the report page, an empty type gets the login popup, "C" or
        // "B" members get a toast, and any other type does nothing.
        when(Sign.with(context).loadInfo().getSignedType()) {
            "P" -> {
                try {
                    // The company name is encoded into workcomnm, and reportType=voice is added
                    // only for the phishing views, so the fake-info box opens the report without
                    // it.
                    val url = StringBuilder()
                        .append("https://m.jobsite.example/job/Report.asp")
                        .append("?adid=")
                        .append(responseJobDetailInfo?.adid)
                        .append("&workcomnm=")
                        .append(toEncoding(responseJobDetailInfo?.getComName() ?: ""))
                        .append(if(v.id == R.id.pishing_container || v.id == R.id.detail_phising) {
                            "&reportType=voice"
                        } else {
                            ""
                        }
                        )

                    (context as? Activity)?.let {
                        postScript(
                            it, "",
                            url.toString(), "NEW_WINDOW"
                        )
                    }
                } catch(e : UnsupportedEncodingException) {

                }
            }

            "" -> {
                loginPopup()
            }

            "C", "B" -> {
                AppToast.show(context, R.string.person_login_access)
            }
        }
    }

    /**
     * Only the right button acts, by sending the LOGIN script; the left button and back press do
     * nothing.
     */
    private fun loginPopup() {
        (context as? Activity)?.let{activity ->
            TwoButtonPopUp(activity, Triple(R.string.label_cancel, R.string.label_confirm, R.string.interest_corp_not_login)).apply {
                this.setTwoButtonListener(object : TwoButtonPopUp.TwoButtonListener {
                    override fun twoButtonLeftClick() {

                    }
                    override fun twoButtonRightClick() {
                        //로그인화면으로 이동
                        postScript(
                            activity, "",
                            "", "LOGIN"
                        )
                    }
                    override fun onBackPressed() {

                    }
                })
            }
        }
    }
}
