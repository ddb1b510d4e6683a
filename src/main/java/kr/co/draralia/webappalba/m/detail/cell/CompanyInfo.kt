/*
 * Binds one job ad's employer data into a RecyclerView row of the detail screen and handles taps
 * inside that row. setData keeps the ad, registers a local broadcast receiver once per holder,
 * then sets visibility, text, images, sizes and listeners for the logo, interest heart, company
 * name, insurance badges, contact rows, safe-call, phone or fax label and warning texts. onClick
 * routes taps by view id to popups, layout toggles, web scripts or a new activity, all reading the
 * ad kept by the last setData. The receiver rewrites the kept interest flag and redraws the heart
 * when a refresh broadcast arrives. setProductCD and setViewModel feed values that only onClick
 * uses, so without them the detail screen gets an empty productCD and the view model update is
 * skipped.
 */
package kr.co.draralia.webappalba.m.detail.cell

import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Color
import android.net.Uri
import android.text.TextUtils
import android.view.View
import android.widget.FrameLayout

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.signature.ObjectKey
import com.pelnono.android.library.core.utils.DLog
import com.pelnono.android.library.core.utils.DPIUtil
import com.pelnono.android.library.core.utils.UIUtil

import java.io.UnsupportedEncodingException

import kr.co.draralia.m.sso.Sign
import kr.co.draralia.webappalba.m.R
import kr.co.draralia.webappalba.m.common.InterestCompanyInsDel
import kr.co.draralia.webappalba.m.customview.TwoButtonPopUp
import kr.co.draralia.webappalba.m.databinding.DetailCompanyInfoCellLayoutBinding
import kr.co.draralia.webappalba.m.activity.newWindow.DetailCompanyInfoActivity
import kr.co.draralia.webappalba.m.detail.common.CustomSpannable
import kr.co.draralia.webappalba.m.detail.common.DetailViewModel
import kr.co.draralia.webappalba.m.detail.popup.DetailPopUpFactory
import kr.co.draralia.webappalba.m.response.ResponseJobDetailInfo
import kr.co.draralia.webappalba.m.shared.AlbaSharedPref
import kr.co.draralia.webappalba.m.utils.AppUtils
import kr.co.draralia.webappalba.m.utils.isActivityUsable
import kr.co.draralia.webappalba.m.utils.registerLocalReceiver
import kr.co.draralia.webappalba.m.utils.runScriptOnActivity
import kr.co.draralia.webappalba.m.utils.runScriptOnContext
import kr.co.draralia.webappalba.m.utils.unregisterLocalReceiver
import kr.co.draralia.webappalba.m.utils.dipToPx
import kr.co.draralia.webappalba.m.utils.matchesText
import kr.co.draralia.webappalba.m.utils.urlEncode
import kr.co.draralia.webappalba.m.widget.AppToast

/**
 * The holder is its own click listener for most views, so one onClick serves them all. context is
 * used as a plain Context and, through safe casts to Activity, for popups and scripts; those steps
 * are skipped when it is not an Activity.
 */
class CompanyInfo(
    private val context: Context,
    private val binding: DetailCompanyInfoCellLayoutBinding
) : RecyclerView.ViewHolder(binding.root), JobDetailHolderBaseData, View.OnClickListener {
    /**
     * Holds at most one element, the ad from the latest setData, because each bind clears it
     * before adding.
     */
    private val itemList = ArrayList<ResponseJobDetailInfo>()
    /**
     * Null until the first setData. Handlers that check it do nothing before then, while the
     * detail-screen tap still starts the activity with a null data extra.
     */
    private var jobDetailInfo: ResponseJobDetailInfo? = null
    /**
     * Top of employerCallContainer, captured 100 ms after each bind; onClick adds 24dp to it to
     * place safetyActionLayout, and it stays at its previous value (0 at first) until that delay
     * runs.
     */
    private var layoutTop = 0
    private var viewModel: DetailViewModel? = null
    private var interestReceiver: InterestRefreshReceiver? = null
    /**
     * Starts at 4 and drops by one for each insurance flag that isn't "Y" in setData. It sets the
     * status icon's left margin, and it is reset to 4 on each bind that shows the insurance row.
     */
    private var insuranceCount = 4  // 가입 상태 개수: 기본 4개 (고용, 산재, 국민연금, 건강보험)
    /**
     * Empty until setProductCD; forwarded unchanged as the "productCD" extra of the detail
     * activity.
     */
    private var productCD = ""

    /**
     * Builds a two-button login prompt only when context is an Activity; the right button runs the
     * LOGIN script, while the left button and back press do nothing.
     */
    private fun showLoginPopup() {
        val activity = context as? Activity
        activity?.let {
            val popup =
                TwoButtonPopUp(
                    it,
                    Triple(R.string.popup_use_login, R.string.cancel, R.string.confirm)
                )
            popup.setListener(object : TwoButtonPopUp.TwoButtonListener {
                override fun onLeftClick() {
                }

                override fun onRightClick() {
                    it.runScriptOnActivity("", "", "LOGIN")
                }

                override fun onBackPressed() {
                }
            })
        }
    }

    /**
     * Chooses the text of extraText from the kept ad. Example: tel empty, htel set, telyn "Y"
     * gives "전화하기". With telyn "N" and no fax the text is "비공개". With telyn "N" but a fax number,
     * the text stays empty and extraText is GONE.
     */
    private fun setupPhoneButton() {
        val data = jobDetailInfo ?: return
        var content = ""
        if ((!TextUtils.isEmpty(data.tel) && TextUtils.equals(
                "Y",
                data.telyn
            )) || (!TextUtils.isEmpty(data.htel) && TextUtils.equals(
                "Y",
                data.telyn
            ))
        ) {
            content = "전화하기"
        }
        // Falls back to comfax when fax is empty; the label is hidden only if both are empty.
        val faxNumber = if (TextUtils.isEmpty(data.fax)) data.comfax else data.fax
        if (!TextUtils.isEmpty(faxNumber)) {
            binding.unitText.visibility = View.VISIBLE
            binding.unitText.text = "FAX. ${faxNumber}"
        } else {
            binding.unitText.visibility = View.GONE
        }
        // "비공개" is shown only when there is no callable number and the fax label is GONE.
        if (content.isEmpty() && binding.unitText.visibility == View.GONE) {
            content = "비공개"
        }
        // The click handler passes the label as it was built; onPhoneClick acts only on "전화하기", so
        // a tap on "비공개" does nothing.
        with(binding.extraText) {
            visibility = if (content.isEmpty()) View.GONE else View.VISIBLE
            text = content
            setOnClickListener {
                onPhoneClick(content, data, it)
            }
        }
    }

    /**
     * Only a label containing "전화하기" is handled. Job seekers (user type empty or "P") on an ad
     * with deadline "Y" and no appliedcd get the dial popup. Otherwise, signed-in "C" or "B" users
     * get a toast, and everyone else gets a factory popup.
     */
    private fun onPhoneClick(
        buttonText: String,
        data: ResponseJobDetailInfo,
        button: View
    ) {
        if (buttonText.contains("전화하기")) {
            val activity = context as? Activity
            if (activity != null &&
                (Sign.getInstance(activity).signedInfo.userType.isEmpty() ||
                        Sign.getInstance(activity).signedInfo.userType == "P") &&
                data.deadline == "Y" &&
                TextUtils.isEmpty(data.appliedcd)
            ) {
                TwoButtonPopUp(
                    activity, Triple(R.string.dial_to_phone, R.string.cancel, R.string.dup_simple_confirm)
                )
            } else {
                val isSignedIn = Sign.getInstance(context).signedInfo.isLoggedIn
                if (isSignedIn &&
                    ("C" == Sign.getInstance(context).signedInfo.userType ||
                            "B" == Sign.getInstance(context).signedInfo.userType)
                ) {
                    AppToast.showShortToast(context, context.getString(R.string.comp_who_can_use_system))
                } else {
                    // True once the current time has passed the stored
                    // SIMPLE_APPLY_CALL_POPUP_TIME millis. Example: if the stored time is still in
                    // the future, the value is false and even a signed-out user gets popup type 1,
                    // not 8.
                    val shouldShowDisposablePopup =
                        System.currentTimeMillis() >
                                AlbaSharedPref.obtain(context).getLong("SIMPLE_APPLY_CALL_POPUP_TIME")

                    (context as? Activity)?.let {
                        DetailPopUpFactory.showPopUp(
                            it,
                            data,
                            if (isSignedIn || !shouldShowDisposablePopup) 1 else 8
                        )
                    }
                }
            }
        }
    }

    /**
     * Order matters here. The company name width reads the logo and heart visibility set above it.
     * The status icon margin reads insuranceCount from the badge block. setupPhoneButton reads
     * jobDetailInfo, which is assigned first.
     */
    override fun setData(data: ResponseJobDetailInfo) {
        DLog.d("TEST", CompanyInfo::class.java.simpleName + " setData")
        jobDetailInfo = data

        // Clearing before adding keeps the list at a single element across rebinds.
        if (itemList.size > 0) {
            itemList.clear()
        }
        jobDetailInfo?.let {
            itemList.add(it)
        }
        // Pixel inputs for the company name width below: the full screen width, 48dp side padding
        // and the 83dp interest button.
        val screenWidth = context.resources.displayMetrics.widthPixels
        val itemPaddingInPixels = 48f.dipToPx()
        val interestButtonWidth = 83f.dipToPx()
        // Called on every bind, but the receiver is created only the first time.
        registerInterestReceiver()

        // The business profile row shows only when bizProfile.status matches "Y", and it gets a
        // click listener only then.
        binding.infoLayout.setVisibility(if(data.bizProfile.status.matchesText("Y")) View.VISIBLE else View.GONE)
        if(binding.infoLayout.visibility == View.VISIBLE){
            binding.infoLayout.setOnClickListener(this)
        }

        with(binding.arrowIcon) {
            if ((context as? Activity).isActivityUsable()) {
                val errorDrawable = UIUtil.getDrawableOrDefault(context, R.drawable.bg_default_comlogo_30x30)
                if (!TextUtils.isEmpty(data.comlogoPhoto)) {
                    val options = RequestOptions()
                        .placeholder(errorDrawable)
                        .error(errorDrawable)
                        .signature(ObjectKey(System.currentTimeMillis()))
                    val imageUrl =
                        if (!data.comlogoPhoto.contains("http")) "http:${data.comlogoPhoto}" else data.comlogoPhoto
                    Glide.with(this)
                        .load(Uri.parse(imageUrl))
                        .apply(options)
                        .into(this)
                } else {
                    this.visibility = View.GONE
                }
            }
        }

        // The heart button shows for any non-empty InterestCorpyn except "H".
        with(binding.safetyText) {
            visibility =
                if (!TextUtils.isEmpty(data.InterestCorpyn) && !TextUtils.equals("H", data.InterestCorpyn)) {
                    View.VISIBLE
                } else {
                    View.GONE
                }
            setOnClickListener(this@CompanyInfo)
        }
        // Runs after the visibility above; for "H" it leaves the existing icon in place.
        updateInterestIcon(data.InterestCorpyn)

        // 로고와 safetyText가 보일 때와 안 보일 때 회사명 너비 조정
        with(binding.valueText) {
            // Example at density 3: on a 1080px screen, 48dp is 144px. With a logo the width is
            // 1080 − 288 = 792px. Without a logo but with the heart, 83dp (249px) more is taken,
            // giving 543px, and a 16dp top margin is added.
            val layoutParams = this.layoutParams as? ConstraintLayout.LayoutParams
            if (binding.arrowIcon.visibility == View.VISIBLE) {
                layoutParams?.width =
                    screenWidth - (itemPaddingInPixels * 2).toInt()
                this.layoutParams = layoutParams
            } else {
                layoutParams?.width = screenWidth - (itemPaddingInPixels * 2).toInt() - (if (binding.safetyText.visibility == View.GONE) 0 else interestButtonWidth
                    .toInt())
                layoutParams?.topMargin = DPIUtil.dpToPx(16f).toInt()
                this.layoutParams = layoutParams
            }
            text = data.comNmOrg
        }

        // 회사 정보 아이콘 관련 설정
        if (!TextUtils.equals(
                "Y",
                data.unEmploymentyn
            ) && !TextUtils.equals(
                "Y",
                data.healthSafetyyn
            ) && !TextUtils.equals(
                "Y",
                data.nationalPensionyn
            ) && !TextUtils.equals(
                "Y",
                data.Health_Insurance
            )
        ) {
            // No "Y" among the four insurance flags hides the whole badge row.
            binding.statusLayout.visibility = View.GONE
        } else {
            binding.statusLayout.visibility = View.VISIBLE
            binding.companyText.visibility = View.VISIBLE
            binding.safetyLabelText.visibility = View.VISIBLE
            binding.safetyValueText.visibility = View.VISIBLE
            binding.safetyTitleText.visibility = View.VISIBLE
            // Each rebind restarts at 4 and shows all four badges before hiding those whose flag
            // is not "Y".
            insuranceCount = 4
            if (!TextUtils.equals("Y", data.unEmploymentyn)) {
                binding.companyText.visibility = View.GONE
                insuranceCount--
            }
            if (!TextUtils.equals("Y", data.healthSafetyyn)) {
                binding.safetyLabelText.visibility = View.GONE
                insuranceCount--
            }
            if (!TextUtils.equals("Y", data.nationalPensionyn)) {
                binding.safetyValueText.visibility = View.GONE
                insuranceCount--
            }
            if (!TextUtils.equals("Y", data.Health_Insurance)) {
                binding.safetyTitleText.visibility = View.GONE
                insuranceCount--
            }
        }

        // Fills the insurance guide bubble with a white background and a dark 1px border, with
        // 8-unit corners.
        if (binding.statusLayout.visibility == View.VISIBLE) {
            AppUtils.setPairedCornerBackground(
                8f,
                8f,
                "#ffffff",
                "#4d5260",
                1f,
                binding.fourInsuranceMsgContainer
            )
            // The 100 ms delay lets layout assign tops first. The guide is placed 108dp above
            // safetyLayout.top + statusLayout.top. Example: tops of 300px and 600px at density 3
            // give 900 − 324 = 576px.
            binding.statusLayout.postDelayed({
                with(binding.actionLayout) {
                    val containerPadding =
                        binding.safetyLayout.top + binding.statusLayout.top
                    val layoutParams = layoutParams as? FrameLayout.LayoutParams
                    layoutParams?.topMargin = containerPadding - DPIUtil.dpToPx(108f).toInt()
                    this.layoutParams = layoutParams
                }
                binding.actionText.text =
                    UIUtil.fromHtml(context.getString(R.string.insurance_delay_popup_contents))
            }, 100)
            // Example: with 3 flags at "Y" at density 3, the margin is 4px (1.5dp, rounded down) +
            // 174px × 3 = 526px.
            with(binding.statusIcon) {
                val layoutParams = this.layoutParams as? ConstraintLayout.LayoutParams
                layoutParams?.leftMargin =
                    DPIUtil.dpToPx(1.5f).toInt() + DPIUtil.dpToPx(58f).toInt() * insuranceCount
                this.layoutParams = layoutParams
                binding.safetyIcon.setOnClickListener(this@CompanyInfo)
                binding.companyIcon.setOnClickListener(this@CompanyInfo)
            }
        }

        // linkedMapOf keeps the labels in the order written: representative first, then manager.
        binding.safetyItemView.populate(
            linkedMapOf(
                "대표자명" to CommomItemView.ItemData().apply { content = data.ceonm },
                "담당자" to CommomItemView.ItemData().apply { content = data.manager },
            )
        )
        // The company summary is hidden when summaryorg is empty.
        binding.companyTitleText.visibility =
            if (TextUtils.isEmpty(data.summaryorg)) View.GONE else View.VISIBLE
        binding.companyTitleText.text = data.summaryorg

        binding.commonItemView.populate(
            linkedMapOf(
                "이메일" to CommomItemView.ItemData().apply { content = data.email }
            )
        )

        // A tap on the row container hides safetyActionLayout (see onClick).
        binding.rowContainerLayout.setOnClickListener(this)

        // work24 채용 여부
        with(binding.employerCallContainer) {
            // Shown only for non-Work24 ads. Its top is recorded after layout for positioning
            // safetyActionLayout.
            visibility = if (!data.isWork24()) View.VISIBLE else View.GONE
            postDelayed({
                layoutTop = top
            }, 100)
        }

        // The safe-call row appears only when safecallyn is "Y". Without a safecallnumber the
        // badge is red with the "checking" text and has no click listener. With a number it is
        // blue with the "connect" text and opens the positioned popup.
        with(binding.safetyStatusLayout) {
            visibility =
                if ("Y" == data.safecallyn) View.VISIBLE else View.GONE
            if (visibility == View.VISIBLE) {
                binding.safetyRowText.setOnClickListener(this@CompanyInfo)
                with(binding.safetyActionText) {
                    AppUtils.setPairedCornerBackground(
                        10f, 10f,
                        if (TextUtils.isEmpty(data.safecallnumber)) "#ffebef" else "#eaf4fe",
                        "#00000000", 0f, this
                    )
                    setTextColor(Color.parseColor(if (TextUtils.isEmpty(data.safecallnumber)) "#f26969" else "#2e89e5"))
                    text = binding.safetyStatusLayout.context.getString(
                        if (TextUtils.isEmpty(data.safecallnumber)) R.string.safecking else R.string.safecking_connect
                    )
                    if (!TextUtils.isEmpty(data.safecallnumber)) {
                        setOnClickListener(this@CompanyInfo)
                    }
                }
            }
        }

        // Runs after jobDetailInfo is assigned, because setupPhoneButton returns early while it is
        // null.
        setupPhoneButton()

        // The unpaid-wage warning is made visible only when badcom is "Y", with the target phrase
        // set in the bold font.
        if (TextUtils.equals("Y", data.badcom)) {
            binding.detailLayout.visibility = View.VISIBLE
            val spannable = CustomSpannable()
            spannable.text = context.getString(R.string.safety_contents)
            spannable.target = "임금체불 사업주"
            binding.subtitleText.text = spannable.buildSpannable(context, R.font.bold)
        }

        val spannable = CustomSpannable()
        spannable.text = context.getString(R.string.manager_title)
        spannable.target = "불법∙불건전 유흥/마사지 알바"
        binding.titleText.text = spannable.buildSpannable(context, R.font.bold)
        // Opens the fixed guide page in a titled new window whenever the name text is tapped.
        binding.safetyNameText.setOnClickListener {
            (context as? Activity)?.runScriptOnActivity(
                "알바케어",
                "https://m.jobsite.example/story/LaborOverdueOwner.asp",
                "NEW_WINDOW_TITLE_BACK"
            )
        }
        // Hidden for Work24 ads; when shown, a tap opens DetailCompanyInfoActivity through
        // onClick.
        binding.companyInfoDetail.visibility = if (!data.isWork24()) View.VISIBLE else View.GONE
        binding.companyInfoDetail.setOnClickListener(this)
        val extraSpannable = CustomSpannable()
        extraSpannable.text = context.getString(R.string.safety_extra_info)
        extraSpannable.target = "사기방조죄"
        binding.safetyExtraText.text = extraSpannable.buildSpannable(context, R.font.bold)
        // Work24 ads get fixed image text; other ads get a format string filled with comnmorg,
        // read as HTML.
        binding.labelText.text = UIUtil.fromHtml(
            if (data.isWork24()) {
                context.getString(R.string.image_contents)
            } else {
                context.getString(R.string.safety_contractType_comment, data.comnmorg)
            }
        )
        binding.countText.text = UIUtil.fromHtml(
            context.getString(if (data.isWork24()) R.string.count_contents2 else R.string.count_contents)
        )
        binding.safetyContentLayout.setOnClickListener(this)
        binding.badgeLayout.setOnClickListener(this)

        // The company safety section shows only for a non-empty comsafetyinfo, and only then is
        // the child view bound.
        with(binding.companyInfoLayout) {
            visibility =
                if (data.comsafetyinfo.isEmpty()) View.GONE else View.VISIBLE
            if (visibility == View.VISIBLE) {
                binding.companySafetyInfo.setData(data)
            }
        }
    }

    /**
     * Dispatches on the tapped view's id; ids not listed below are ignored.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.rowContainerLayout -> binding.safetyActionLayout.visibility = View.GONE

            R.id.safetyCallText -> {
                try {
                    // Opens an SMS composer to safecallnumber; a null number gives the literal
                    // text "null" in the URI.
                    val uri =
                        Uri.parse("sms:${jobDetailInfo?.safecallnumber}")
                    val intent = Intent(Intent.ACTION_SENDTO, uri)
                    context.startActivity(intent)
                } catch (e: Exception) {
                }
            }

            // Shows the safe-call popup at layoutTop + 24dp. Example: layoutTop of 600px at
            // density 3 gives a 672px top margin.
            R.id.safety_action_text -> {
                with(binding.safetyActionLayout) {
                    visibility = View.VISIBLE
                    val safetyActionLayoutParams =
                        layoutParams as? FrameLayout.LayoutParams
                    safetyActionLayoutParams?.topMargin =
                        layoutTop + DPIUtil.dpToPx(24f).toInt()
                    layoutParams = safetyActionLayoutParams
                }
            }

            // Sends the ad as a one-element ArrayList under "data", or null if nothing is bound
            // yet, along with the current productCD.
            R.id.company_info_detail -> {
                DLog.d("TEST", "company_info_detail")
                context.startActivity(
                    Intent(
                        context,
                        DetailCompanyInfoActivity::class.java
                    ).apply {
                        putExtra("data", jobDetailInfo?.let { arrayListOf(it) })
                        putExtra("productCD", productCD)
                    }
                )
            }

            R.id.reportText, R.id.voiceText, R.id.voiceReportLayout -> openReport(v!!)

            // Toggles the interest flag only when checkInterestAvailable passes. On change it
            // resets the tab count to 0 and posts the INTEREST_CORP message ordinal; nothing is
            // posted while viewModel is null.
            R.id.safetyText -> {
                jobDetailInfo?.let { data ->
                    val model = InterestCompanyInsDel(
                        context,
                        data
                    )
                    if (model.checkInterestAvailable()) {
                        model.toggleInterestCorp()
                        model.setInterestCompanyDataListener(object : InterestCompanyInsDel.InterestCompanyDataListener {
                            override fun onInterestChanged() {
                                viewModel?.apply {
                                    tabCountLiveData.value = 0
                                    messageControllerLiveData.value = DetailViewModel.MessageController.INTEREST_CORP.ordinal
                                }
                            }
                        })
                    }
                }
            }

            // safetyIcon opens the insurance guide; companyIcon, wired beside it, closes it.
            R.id.safetyIcon -> binding.actionLayout.visibility = View.VISIBLE
            R.id.company_icon -> binding.actionLayout.visibility = View.GONE

            // Opens the profile link by prefixing the site host to link.link, passing its menu
            // name and action to the script runner.
            R.id.infoLayout ->{
                jobDetailInfo?.let { data ->
                    val bizProfile = data.bizProfile
                    val link = bizProfile.link
                    context.runScriptOnContext(link.menunm, "https://m.jobsite.example" + link.link, link.action)
                }
            }
        }
    }

    /**
     * Listens for the interest refresh action. A missing "interestCorpYN" extra becomes an empty
     * string, which updateInterestIcon draws as the empty heart.
     */
    private inner class InterestRefreshReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            if (TextUtils.equals("kr.co.draralia.webappalba.m.INTEREST_CORP_REFRESH", intent.action)) {
                val interestYN = intent.getStringExtra("interestCorpYN").orEmpty()
                jobDetailInfo?.InterestCorpyn = interestYN
                updateInterestIcon(jobDetailInfo?.InterestCorpyn.orEmpty())
            }
        }
    }

    /**
     * "H" keeps the current icon, "Y" draws the red heart, and any other value, including empty,
     * draws the empty heart at the start side.
     */
    private fun updateInterestIcon(interestYN: String) {
        if (TextUtils.equals("H", interestYN)) {
            return
        }
        val icon = if (TextUtils.equals("Y", interestYN)) R.drawable.ic_detail_red_heart
        else R.drawable.ic_detail_empty_heart
        val drawable = UIUtil.getDrawableOrDefault(context, icon)
        binding.safetyText.setCompoundDrawablesRelativeWithIntrinsicBounds(drawable, null, null, null)
    }

    private fun registerInterestReceiver() {
        // Register at most once per holder, however many times setData runs.
        // unregisterInterestReceiver must be called by the owner.
        if (interestReceiver == null) {
            interestReceiver = InterestRefreshReceiver().also {
                it.registerLocalReceiver(
                    context,
                    IntentFilter("kr.co.draralia.webappalba.m.INTEREST_CORP_REFRESH")
                )
            }
        }
    }

    /**
     * Does nothing when setData never ran, since the receiver is only created there.
     */
    fun unregisterInterestReceiver() {
        interestReceiver?.let {
            it.unregisterLocalReceiver(context)
        }
    }

    /**
     * Used only when building the DetailCompanyInfoActivity intent.
     */
    fun setProductCD(productCD: String) {
        this.productCD = productCD
    }

    /**
     * Needed for the interest toggle to update tab count and message LiveData.
     */
    fun setViewModel(detailViewModel: DetailViewModel) {
        this.viewModel = detailViewModel
    }

    /**
     * Acts on the signed-in user type. "P" opens the report page with adid and the URL-encoded
     * comName, adding "&reportType=voice" for the voice views. An empty type shows the login
     * prompt, "B" and "C" get a toast, and any other type does nothing.
     */
    fun openReport(v: View){
        when (Sign.signedInfo.userType) {
            "P" -> {
                try {
                    val reportType = if (v.id == R.id.voiceText || v.id == R.id.voiceReportLayout) "&reportType=voice" else ""
                    val reportUrl = "https://m.jobsite.example/job/Report.asp?adid=${jobDetailInfo?.adid}&workcomnm=${jobDetailInfo?.comName.orEmpty().urlEncode()}"
                    (context as? Activity)?.runScriptOnActivity("", reportUrl + reportType, "NEW_WINDOW")
                } catch (exception: UnsupportedEncodingException) {
                }
            }
            "" -> showLoginPopup()
            "B", "C" -> {
                AppToast.showShortToastRes(context, R.string.report_system_not_available)
            }
        }
    }

    companion object {
    }
}
