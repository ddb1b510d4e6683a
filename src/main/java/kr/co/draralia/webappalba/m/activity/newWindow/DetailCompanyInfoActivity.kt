/*
 * Shows a job posting's company and contact screen from the ResponseJobDetailInfo carried in the
 * launching intent: header, company facts, insurance flags, workplace photos, a map preview and a
 * paged list of the company's other postings. onCreate fills every static section once, then
 * queues the first page request through mUIHandler; success appends pages to corpItems, which
 * CorpJobAdapter shares by reference. Scroll-end events advance currentPage, but loading is gated
 * by isPageEnd and mIsLoadingCompleted, and a "more" row holds back the rest of page one until
 * tapped. Two local broadcast receivers are registered in onCreate and unregistered in onDestroy;
 * one refreshes the interest heart and the other triggers a detail re-request.
 */
package kr.co.draralia.webappalba.m.activity.newWindow

import android.annotation.SuppressLint
import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Message
import android.text.SpannableString
import android.text.TextUtils
import android.text.style.UnderlineSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.URLUtil
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.viewModels
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.Target
import com.bumptech.glide.signature.ObjectKey
import com.pelnono.android.library.core.provider.HttpProvider
import com.pelnono.android.library.core.response.Response
import com.pelnono.android.library.core.utils.DLog
import com.pelnono.android.library.core.utils.DPIUtil
import com.pelnono.android.library.core.utils.DataUtils
import com.pelnono.android.library.core.utils.DeviceUtil
import com.pelnono.android.library.core.utils.UiUtilities
import com.pelnono.android.library.core.weak.WeakReferenceHandler
import java.io.Serializable
import kr.co.draralia.m.sso.Sign
import kr.co.draralia.webappalba.m.BindingBaseActivity
import kr.co.draralia.webappalba.m.R
import kr.co.draralia.webappalba.m.activities.LabelWindowFragmentActivity
import kr.co.draralia.webappalba.m.detail.common.DetailViewModel
import kr.co.draralia.webappalba.m.common.InterestCompanyInsDel
import kr.co.draralia.webappalba.m.customview.CustomScrollView
import kr.co.draralia.webappalba.m.databinding.ActivityDetailCompanyInfoBinding
import kr.co.draralia.webappalba.m.net.HttpHandlers
import kr.co.draralia.webappalba.m.net.HttpParams
import kr.co.draralia.webappalba.m.receivers.WebReloadBroadCastReceiver
import kr.co.draralia.webappalba.m.response.ResponseCorpDataList
import kr.co.draralia.webappalba.m.response.ResponseJobDetailInfo
import kr.co.draralia.webappalba.m.tracker.AlbaTracker
import kr.co.draralia.webappalba.m.tracker.Analytics
import kr.co.draralia.webappalba.m.utils.AppUtils
import kr.co.draralia.webappalba.m.utils.getSerializableExtraCompat
import kr.co.draralia.webappalba.m.utils.isRunning
import kr.co.draralia.webappalba.m.utils.registerLocalReceiver
import kr.co.draralia.webappalba.m.utils.postScript
import kr.co.draralia.webappalba.m.utils.startActivityOrToast
import kr.co.draralia.webappalba.m.utils.unregisterLocalReceiver

/**
 * 채용정보 > 기업정보 및 담당자 액티비티
 */

class DetailCompanyInfoActivity : BindingBaseActivity<ActivityDetailCompanyInfoBinding>(R.layout.activity_detail_company__info), View.OnClickListener, WebReloadBroadCastReceiver.WebReloadListener, CustomScrollView.OnScrollListener {
    /**
     * Intent extra "data"; onCreate casts element 0 to ResponseJobDetailInfo, and setWorkPhoto
     * forwards the whole list to WorkPhotoActivity.
     */
    private val detailData: ArrayList<*>? by lazy { intent.getSerializableExtraCompat("data", ArrayList::class.java) }
    /**
     * Product code from the launching intent, or "" when the extra is absent; sent as "productcd"
     * by requestJobDetail.
     */
    private val mProductCD: String by lazy { intent.getStringExtra("productCD").orEmpty() }

    /**
     * Shared with both layout bindings in onCreate; the map listener and the interest toggle push
     * values through its LiveData fields.
     */
    private val detailViewModel: DetailViewModel by viewModels()

    /**
     * Set once in onCreate from detailData; every later method reads it null-safely and does
     * nothing while it is null.
     */
    private var responseJobDetailInfo: ResponseJobDetailInfo? = null
    private var mReloadReceiver: WebReloadBroadCastReceiver? = null
    private var interestCorpDataUpdateReceiver: InterestCorpDataUpdateReceiver? = null

    /**
     * Carries JOBLIST_REQUEST_DATA and message 65480 to handleMessage, so requests run as queued
     * messages rather than inline.
     */
    private val mUIHandler = WeakReferenceHandler<DetailCompanyInfoActivity>(this)
    /**
     * Route URL prefixes; onCreate stores one of these three in scheme, and requestRoute compares
     * scheme against them by value to pick the URL format.
     */
    private val naverUrl = "nmap://route/"
    private val kakaoUrl = "kakaomap://route?"
    private val httpsUrl = "https://map.kakao.com/link/to/"
    /**
     * Empty until onCreate picks a prefix; requestRoute maps any other value to an empty URL.
     */
    private var scheme = ""
    /**
     * One-based page index; onScrollEnd increments it before each further request.
     */
    private var currentPage = 1
    /**
     * Taken from the first page only and used to work out the last page number.
     */
    private var totalCount = 0
    /**
     * Full first page kept aside so the "more" row can append entries from index
     * MORE_BTN_VISIBLE_CNT onward later.
     */
    private var corpOnePageItemData : List<ResponseCorpDataList.CorpData>? = null
    private var corpOnePageItemSize = 0
    /**
     * Blocks onScrollEnd from requesting another page; set on the last page and also while the
     * "more" row is showing.
     */
    private var isPageEnd = false
    /**
     * Cleared when a page request is queued and set again only by a successful page response, so
     * at most one page load is pending.
     */
    private var mIsLoadingCompleted = true
    /**
     * The same list instance is passed to CorpJobAdapter as mData, so edits made through either
     * name are what the adapter shows.
     */
    private val corpItems = ArrayList<ResponseCorpDataList.CorpItemKind>()
    private var corpJobAdapter : CorpJobAdapter? = null

    companion object {
        /**
         * Page size sent to the server and used in the last-page calculation.
         */
        private const val PAGESIZE = 20
        /**
         * Number of first-page rows shown before the "more" row; also the index where that row
         * sits.
         */
        private const val MORE_BTN_VISIBLE_CNT = 4
        /**
         * Handler what code for loading a page of the company's job list.
         */
        private const val JOBLIST_REQUEST_DATA = 1
    }

    /**
     * Any exception while building the screen, such as a first element that is not
     * ResponseJobDetailInfo, ends in finish() from the catch block.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        try {
            setStatusBarColor(getColor(R.color.colorTransfer))
            if (detailData == null || detailData?.isEmpty() == true) {
                finish()
            }
            Analytics.logPageView("회사정보 및 담당자")

            // Receivers are registered before any data is shown so reload and interest broadcasts
            // are caught from the start; onDestroy undoes this.
            setLocalManagerReg()

            // Queued rather than called directly; requestCorpJobList reads responseJobDetailInfo,
            // which is assigned further down in this method.
            mUIHandler.sendEmptyMessage(JOBLIST_REQUEST_DATA)

            // The first checked package wins: its presence selects kakaoUrl, else the second
            // selects naverUrl, else the web route URL httpsUrl is used.
            scheme = if (DeviceUtil.isAppEnabled(this, "net.daum.android.map")) {
                kakaoUrl
            } else {
                if (DeviceUtil.isAppEnabled(this, "com.nhn.android.nmap")) {
                    naverUrl
                } else {
                    httpsUrl
                }
            }

            AppUtils.setPairedCornerBackground(16f, 16f, "#ffffff", "#00000000", 0f, binding.headerContainer)
            AppUtils.setPairedCornerBackground(16f, 16f, "#ffffff", "#00000000", 0f, binding.companyInfoContainer)
            AppUtils.setPairedCornerBackground(16f, 16f, "#ffffff", "#00000000", 0f, binding.officerContainer)
            binding.setViewModel(detailViewModel)
            binding.preferPopUp.setViewModel(detailViewModel)

            // Unchecked cast of the first list element; a different type throws and the catch
            // finishes the activity.
            responseJobDetailInfo = detailData?.get(0) as ResponseJobDetailInfo
            sendAlbaTracker()
            // Scroll callbacks drive paging through onScrollEnd.
            binding.scrollView.setOnScrollListener(this)

            responseJobDetailInfo?.run {
                binding.titleLayout.windowLabel.labelLayout.visibility = View.VISIBLE
                binding.titleLayout.linearLayout.visibility = View.GONE
                binding.titleLayout.windowLabel.iconView.setOnClickListener(this@DetailCompanyInfoActivity)
                binding.titleLayout.windowLabel.labelText.text = getString(R.string.corp_info_title)

                setHeaderView(this)
                setCompanyInfo(this)

                // The safety view is populated only when there is safety text to show.
                binding.safetyContainer.visibility = if(comsafetyinfo.isNullOrEmpty()) View.GONE else View.VISIBLE
                if(binding.safetyContainer.visibility == View.VISIBLE)
                    binding.safetyInfo.setData(this)

                // With no map image URL the whole map block is hidden; findViewById may return
                // null, hence the safe call.
                if(commapimage.isNullOrEmpty().not()) {
                    mapImgDownload()
                }else{
                    binding.root.findViewById<FrameLayout>(R.id.work_map_container)?.visibility = View.GONE
                }

                // The adapter is attached empty; rows arrive when success handles the first page
                // response.
                corpJobAdapter = CorpJobAdapter(corpItems)
                binding.recyclerView.adapter = corpJobAdapter
            }
        } catch (e : Exception) {
            finish()
        }
    }

    /**
     * Loads commapimage into workMapImg and, when the image is ready, copies a rounded version
     * into mapImg; only runs while the activity is still running.
     */
    private fun mapImgDownload() {
        responseJobDetailInfo?.run {
            if (this@DetailCompanyInfoActivity.isRunning()) {
                // A signature from the current time gives every load a new cache key, so a cached
                // map image is not reused.
                val options = RequestOptions().signature(ObjectKey(System.currentTimeMillis().toString()))
                Glide.with(this@DetailCompanyInfoActivity)
                    .load(Uri.parse(commapimage))
                    .listener(object : RequestListener<Drawable?> {
                        // Returning false lets Glide handle the failure as usual, for example by
                        // leaving the target empty.
                        override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable?>, isFirstResource: Boolean): Boolean { return false }
                        override fun onResourceReady(resource: Drawable, model: Any, target: Target<Drawable?>?, dataSource: DataSource, isFirstResource: Boolean): Boolean {
                            // Publishes whether both coordinates exist, which the bound layout can
                            // use; it is only set once the image has loaded.
                            detailViewModel.boolLiveData.value = TextUtils.isEmpty(comlon).not() && TextUtils.isEmpty(comlat).not()
                            // Only bitmap-backed drawables are masked; other drawable types leave
                            // mapImg untouched.
                            val bitmap = (resource as? BitmapDrawable)?.bitmap
                            bitmap?.run {
                                var maskBitmap: Bitmap? = null
                                // The mask is the rounded shape resource drawn onto a transparent
                                // bitmap of the same pixel size as the loaded image.
                                val drawable = ResourcesCompat.getDrawable(resources, R.drawable.jobdetail_work_map_radius, null)
                                if (drawable is GradientDrawable) {
                                    maskBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
                                    Canvas(maskBitmap).run {
                                        drawable.setBounds(0, 0, this.width, this.height)
                                        drawable.draw(this)
                                    }
                                }

                                // From Q on, mapImg gets the masked bitmap, and nothing if masking
                                // returns null; below Q it gets the unmasked bitmap.
                                if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                                    maskBitmap?.let { mask ->
                                        AppUtils.applyMask(this@DetailCompanyInfoActivity, this, mask)?.let { masked ->
                                            binding.mapImg.setImageBitmap(masked)
                                        }
                                    }
                                }else {
                                    binding.mapImg.setImageBitmap(this)
                                }
                            }
                            // Returning false lets Glide still place the drawable into workMapImg.
                            return false
                        }
                    }).apply(options).into(binding.workMapImg)
            }
        }
    }

    /**
     * Fills the top card, then shrinks it when it would hold only the company name; setInsurance
     * and setWorkPhoto must run before the size check because that check reads their visibility.
     */
    @SuppressLint("SetTextI18n")
    private fun setHeaderView(jobDetailInfo: ResponseJobDetailInfo) {
        // The heart is shown only for a non-empty flag other than "H"; any other value gets a
        // border, a click handler and an on/off image.
        binding.interestCorpIcon.visibility = if(jobDetailInfo.InterestCorpyn.isNullOrEmpty().not() && TextUtils.equals("H", jobDetailInfo.InterestCorpyn).not()) View.VISIBLE else View.GONE
        if(binding.interestCorpIcon.visibility == View.VISIBLE) {
            AppUtils.setPairedCornerBackground(16f, 16f, "#ffffff", "#e1e7f0", 1f, binding.interestCorpIcon)
            binding.interestCorpIcon.setOnClickListener(this)
            setInterestCorpImg(jobDetailInfo.InterestCorpyn)
        }

        // The logo is hidden when no logo URL is given.
        binding.logoImageView.visibility = if(jobDetailInfo.comlogoPhoto.isNullOrEmpty()) View.GONE else View.VISIBLE
        if(binding.logoImageView.visibility == View.VISIBLE && this.isRunning()) {
            if(jobDetailInfo.comlogoPhoto.isNullOrEmpty().not()) {
                val url = if(!jobDetailInfo.comlogoPhoto.startsWith("http")) "http:"+ jobDetailInfo.comlogoPhoto else jobDetailInfo.comlogoPhoto
                // The company_bi drawable stands in while loading and on error.
                val options = RequestOptions().placeholder(R.drawable.company_bi).error(R.drawable.company_bi)
                Glide.with(binding.logoImageView).load(Uri.parse(url)).apply(options).into(binding.logoImageView)
            } else {
                binding.logoImageView.setBackgroundResource(R.drawable.company_bi)
            }
        }

        binding.nameTextView.text = jobDetailInfo.comNmOrg
        setInsurance(jobDetailInfo)
        setWorkPhoto(jobDetailInfo)

        // Name-only header: with logo, insurance and photos all hidden and a non-empty name, the
        // card becomes 67dp tall, the bottom spacer goes and the name gets a 20dp top margin.
        if(binding.logoImageView.visibility == View.GONE && binding.fourInsuranceContainer.visibility == View.GONE && binding.workPhotoContainer.visibility == View.GONE && binding.nameTextView.text.toString().isNotEmpty()) {
            (binding.headerContainer.layoutParams as? LinearLayout.LayoutParams)?.apply {
                // If the params are not LinearLayout params, apply yields null and run assigns
                // null back.
                height = DPIUtil.with(this@DetailCompanyInfoActivity).dp2px(67f).toInt()
            }.run {
                binding.headerContainer.layoutParams = this
            }
            binding.bottomSpace.visibility = View.GONE

            (binding.nameTextView.layoutParams as? ConstraintLayout.LayoutParams)?.apply {
                setMargins(0, DPIUtil.with(this@DetailCompanyInfoActivity).dp2px(20f).toInt(), 0, 0)
            }.run {
                binding.nameTextView.layoutParams = this
            }
        } else if(binding.logoImageView.visibility == View.GONE) {
            (binding.nameTextView.layoutParams as? ConstraintLayout.LayoutParams)?.apply {
                // Logo hidden but other header content present: only the name's top margin
                // changes, to 24dp.
                setMargins(0, DPIUtil.with(this@DetailCompanyInfoActivity).dp2px(24f).toInt(), 0, 0)
            }.run {
                binding.nameTextView.layoutParams = this
            }
        }
    }

    /**
     * Unregisters both receivers registered in setLocalManagerReg and removes this listener from
     * the reload receiver.
     */
    override fun onDestroy() {
        super.onDestroy()
        mReloadReceiver?.removeListener(this)
        mReloadReceiver?.let { it.unregisterLocalReceiver(this) }
        interestCorpDataUpdateReceiver?.let { it.unregisterLocalReceiver(this) }
    }

    /**
     * Fills the company detail card; each optional row is hidden when its field is null or empty.
     */
    @SuppressLint("SetTextI18n")
    private fun setCompanyInfo(jobDetailInfo: ResponseJobDetailInfo) {
        binding.companyName.text = jobDetailInfo.comNmOrg
        // Posted so the width is measured after layout; the name is capped at a share of the
        // screen width that depends on whether the heart is showing.
        binding.companyName.post {
            val margin = if(binding.interestCorpIcon.visibility == View.GONE) 57 else 35
            // Integer percentage, e.g. 1080px wide with the heart hidden gives 1080*57/100 =
            // 615px; a wider name is set to exactly 615px.
            val limit = (resources.displayMetrics.widthPixels * margin)/100
            if(binding.companyName.width > limit) {
                (binding.companyName.layoutParams as? LinearLayout.LayoutParams)?.apply {
                    width = limit
                }.run {
                    binding.companyName.layoutParams = this
                }
            }
        }

        binding.ceoNameContainer.visibility = if(jobDetailInfo.ceonm.isNullOrEmpty()) View.GONE else View.VISIBLE
        if(binding.ceoNameContainer.visibility == View.VISIBLE) {
            binding.ceoName.text = jobDetailInfo.ceonm
        }

        binding.companyContentsContainer.visibility = if(jobDetailInfo.summaryorg.isNullOrEmpty()) View.GONE else View.VISIBLE
        if(binding.companyContentsContainer.visibility == View.VISIBLE) {
            binding.descriptionTextView.text = jobDetailInfo.summaryorg
        }

        // -1 hides the staff row, 0 shows "-", and any other count is followed by
        // company_staff_end, e.g. 12 becomes "12" plus that suffix.
        when(jobDetailInfo.stafforg) {
            -1 -> binding.staffContainer.visibility = View.GONE
            0 -> binding.sizeTextView.text = "-"
            else -> binding.sizeTextView.text = jobDetailInfo.stafforg.toString() + getString(R.string.company_staff_end)
        }

        binding.homepageContainer.visibility = if(jobDetailInfo.homepageorg.isNullOrEmpty()) View.GONE else View.VISIBLE
        if(binding.homepageContainer.visibility == View.VISIBLE) {
            // The whole homepage text is underlined and clickable; onClick adds a scheme when
            // needed.
            val homepageText = SpannableString(jobDetailInfo.homepageorg)
            homepageText.setSpan(UnderlineSpan(), 0, homepageText.length, 0)
            binding.homepage.setOnClickListener(this)
            binding.homepage.text = homepageText
        }

        binding.addressTextView.text = jobDetailInfo.comAddr
        binding.companyEmployerName.text = jobDetailInfo.manager

        binding.emailContainer.visibility = if(jobDetailInfo.email.isNullOrEmpty()) View.GONE else View.VISIBLE
        if(binding.emailContainer.visibility == View.VISIBLE) {
            binding.companyEmail.text = jobDetailInfo.email
        }
        // Both views route to onClick; their ids have no case there, so they fall through to the
        // empty else branch.
        binding.arrowImageView.setOnClickListener(this)
        binding.constraintLayoutTop.setOnClickListener(this)
        // Rounded borders for the map frame and the map image view.
        AppUtils.setPairedCornerBackground(4f, 4f, "#ffffff", "#e8e9eb", 1f, binding.constraintLayoutMap)
        AppUtils.setPairedCornerBackground(8f, 8f, "#f4f4f4", "#edeef0", 1f, binding.mapImg)
    }

    /**
     * Tracks the posting again each time the activity returns from the stopped state, in addition
     * to the call in onCreate.
     */
    override fun onRestart() {
        super.onRestart()
        sendAlbaTracker()
    }

    /**
     * Sends the posting's adid to AlbaTracker; does nothing before responseJobDetailInfo is set.
     */
    private fun sendAlbaTracker() {
        responseJobDetailInfo?.let { detailInfo ->
            val contents = HashMap<String, String>()
            contents["adid"] = detailInfo.adid
            AlbaTracker.getInstance().trackObject(this, contents)
        }
    }

    /**
     * "Y" shows the filled heart, any other value except "H" shows the empty heart, and "H" leaves
     * the icon as it is.
     */
    private fun setInterestCorpImg(interestYN : String) {
        if(TextUtils.equals("H", interestYN).not()){
            UiUtilities.getDrawable(this, if(TextUtils.equals("Y", interestYN))R.drawable.jobdetail_interest_heart_on else R.drawable.jobdetail_interest_heart_off).run {
                binding.interestCorpIcon.setCompoundDrawablesRelativeWithIntrinsicBounds(this, null, null, null)
            }
        }
    }

    /**
     * Hides the whole insurance block when none of the four flags is "Y"; otherwise hides just the
     * badges whose flag is not "Y".
     */
    private fun setInsurance(jobDetailInfo : ResponseJobDetailInfo) {
        jobDetailInfo.run {
            // TextUtils.equals accepts null, so a missing flag counts as not "Y".
            if(!TextUtils.equals("Y", unEmploymentyn) && !TextUtils.equals("Y", healthSafetyyn)
                && !TextUtils.equals("Y", nationalPensionyn) && !TextUtils.equals("Y", Health_Insurance)) {
                binding.fourInsuranceContainer.visibility = View.GONE
            } else {
                if(!TextUtils.equals("Y", unEmploymentyn)) {
                    binding.unemploymentInsurance.visibility = View.GONE
                }
                if(!TextUtils.equals("Y", healthSafetyyn)) {
                    binding.occupationalHealth.visibility = View.GONE
                }
                if(!TextUtils.equals("Y", nationalPensionyn)) {
                    binding.nationalPension.visibility = View.GONE
                }
                if(!TextUtils.equals("Y", Health_Insurance)) {
                    binding.healthInsurance.visibility = View.GONE
                }
            }
        }
    }

    /**
     * Builds exactly three photo tiles from the comma-separated logoPhoto; tiles without a URL
     * stay as empty frames.
     */
    private fun setWorkPhoto(jobDetailInfo : ResponseJobDetailInfo) {
        jobDetailInfo.run {
            binding.workPhotoContainer.visibility = if(logoPhoto.isNullOrEmpty()) View.GONE else View.VISIBLE
            if(binding.workPhotoContainer.visibility == View.VISIBLE) {
                // Three fixed slots hold the photos. Only the first three entries of a longer list
                // are copied into it.
                val imageArr = arrayOf("", "", "")
                // E.g. "a.jpg,//host/b.jpg" fills two slots and leaves the third as "".
                val imgUrlArr = logoPhoto.split(",".toRegex()).toTypedArray()
                for(i in 0 until minOf(imgUrlArr.size, imageArr.size)) {
                    imageArr[i] = imgUrlArr[i]
                }
                // All three tiles are created even when fewer photos exist.
                for (i in 0..2){
                    val path = if(imageArr[i].isEmpty()) ""
                    else {
                        if(imageArr[i].startsWith("http")) imageArr[i]
                        else "http:"+imageArr[i]
                    }
                    val item = LayoutInflater.from(this@DetailCompanyInfoActivity).inflate(R.layout.detail_company_info_workphoto_item_layout, binding.workPhotoContainer, false).also { view ->
                        view.findViewById<FrameLayout>(R.id.item_container)?.run itemContainer@{
                            // Every tile after the first gets a 7dp start gap.
                            if(i != 0) {
                                (this.layoutParams as? LinearLayout.LayoutParams)?.apply {
                                    setMargins(DPIUtil.with(this@itemContainer.context).dp2px(7f).toInt(), 0, 0, 0)
                                }.run {
                                    this@itemContainer.layoutParams = this
                                }
                            }
                            AppUtils.setPairedCornerBackground(6f, 6f, "#f5f7fa", "#edeef0", 1f, this)
                            // Only tiles with a photo open WorkPhotoActivity, passing the tile
                            // index as "pos" and the full detailData list.
                            this.setOnClickListener {
                                if(path.isNotEmpty()) {
                                    val intent = Intent()
                                    intent.setClass(this@DetailCompanyInfoActivity, WorkPhotoActivity::class.java)
                                    intent.putExtra("pos", i)
                                    intent.putExtra("data", detailData as Serializable?)
                                    startActivity(intent)
                                }
                            }
                        }

                        view.findViewById<AppCompatImageView>(R.id.bitmap_photo)?.run {
                            val bitmapPhoto = this
                            // The masked-photo view is hidden for empty slots, so no load is
                            // started for them.
                            this.visibility = if(imageArr[i].isEmpty()) View.GONE else View.VISIBLE
                            if (this.visibility == View.VISIBLE) {
                                view.findViewById<AppCompatImageView>(R.id.work_photo)?.run {
                                    val workPhoto = this
                                    if ((this.context as? Activity).isRunning()) {
                                        // Time-based signature so each load skips any cached
                                        // result.
                                        val options = RequestOptions().signature(ObjectKey(System.currentTimeMillis().toString()))
                                        Glide.with(this.context)
                                            .load(Uri.parse((if(TextUtils.isEmpty(path)) "" else path).toString()))
                                            .listener(object : RequestListener<Drawable?> {
                                                override fun onLoadFailed(
                                                    e: GlideException?,
                                                    model: Any?,
                                                    target: Target<Drawable?>,
                                                    isFirstResource: Boolean
                                                ): Boolean {
                                                    // Returning false leaves failure handling to Glide.
                                                    return false
                                                }

                                                override fun onResourceReady(
                                                    resource: Drawable,
                                                    model: Any,
                                                    target: Target<Drawable?>?,
                                                    dataSource: DataSource,
                                                    isFirstResource: Boolean
                                                ): Boolean {
                                                    // Only BitmapDrawable results are masked into
                                                    // bitmap_photo; other drawables skip this step.
                                                    val bitmap = (resource as? BitmapDrawable)?.bitmap
                                                    bitmap?.run {
                                                        var maskBitmap: Bitmap? = null
                                                        val drawable = ResourcesCompat.getDrawable(workPhoto.context.resources, R.drawable.jobdetail_company_work_photo_radius, null)
                                                        if (drawable is GradientDrawable) {
                                                            // The mask has a fixed size of 188x120dp whatever
                                                            // the photo's size, drawn from the rounded-corner
                                                            // shape resource.
                                                            maskBitmap = Bitmap.createBitmap(DPIUtil.with(workPhoto.context).dp2px(188f).toInt(), DPIUtil.with(workPhoto.context).dp2px(120f).toInt(), Bitmap.Config.ARGB_8888)
                                                            Canvas(maskBitmap).run {
                                                                drawable.setBounds(0, 0, this.width, this.height)
                                                                drawable.draw(this)
                                                            }
                                                        }
                                                        // From Q on, bitmap_photo gets the masked bitmap if
                                                        // masking returns one; below Q it gets the raw
                                                        // bitmap.
                                                        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                                                            maskBitmap?.let { mask ->
                                                                AppUtils.applyMask(workPhoto.context, this, mask)?.let { masked ->
                                                                    bitmapPhoto.setImageBitmap(masked)
                                                                }
                                                            }
                                                        }else {
                                                            bitmapPhoto.setImageBitmap(this)
                                                        }
                                                    }
                                                    // Returning false lets Glide also set the drawable
                                                    // into work_photo.
                                                    return false
                                                }
                                            })
                                        .apply(options).into(this)
                                    }
                                }
                            }
                        }
                    }

                    // Tiles are appended in slot order 0, 1, 2.
                    binding.workPhotoContainer.addView(item)
                }
            }
        }
    }

    /**
     * Creates each receiver only once, then registers it for its local action; must be matched by
     * the unregistering in onDestroy.
     */
    private fun setLocalManagerReg() {
        if (mReloadReceiver == null) mReloadReceiver = WebReloadBroadCastReceiver()
        mReloadReceiver?.run {
            addListener(this@DetailCompanyInfoActivity)
            // The reload receiver calls back into this activity as a WebReloadListener; onReload
            // is the only callback acted on.
            registerLocalReceiver(this@DetailCompanyInfoActivity, IntentFilter("kr.co.draralia.webappalba.m.RELOAD"))
        }

        if (interestCorpDataUpdateReceiver == null) interestCorpDataUpdateReceiver = InterestCorpDataUpdateReceiver()
        // Interest refresh broadcasts update the heart through InterestCorpDataUpdateReceiver.
        interestCorpDataUpdateReceiver?.let { it.registerLocalReceiver(this, IntentFilter("kr.co.draralia.webappalba.m.INTEREST_CORP_REFRESH")) }
    }

    /**
     * Requests page currentPage of the company's postings for this adid, PAGESIZE rows per page;
     * the result is handled in success.
     */
    private fun requestCorpJobList() {
        responseJobDetailInfo?.run {
            // Cleared before getInstance builds the parameter object, and done again for each
            // request.
            HttpParams.clear()
            HttpParams.getInstance(this@DetailCompanyInfoActivity, Bundle()).let {
                DataUtils.setFieldValue(it, "adid", adid)
                DataUtils.setFieldValue(it, "page", currentPage.toString())
                DataUtils.setFieldValue(it, "pagesize", PAGESIZE.toString())
                send(HttpProvider(HttpHandlers.CorpDataLoader::class.java.name, it))
            }
        }
    }

    /**
     * Requests the job detail again with the user type from the signed-in info and the intent's
     * product code.
     */
    private fun requestJobDetail() {
        responseJobDetailInfo?.run {
            HttpParams.clear();
            HttpParams.getInstance(this@DetailCompanyInfoActivity, Bundle()).let {
                val signedType = Sign.getInstance(this@DetailCompanyInfoActivity).signedInfo.userType
                DataUtils.setFieldValue(it, "adid", adid)
                DataUtils.setFieldValue(it, "servicenm", packageName)
                DataUtils.setFieldValue(it, "usertype", signedType)
                // Sent as "" when the launching intent had no productCD.
                DataUtils.setFieldValue(it, "productcd", mProductCD)
                send(HttpProvider(HttpHandlers.JobDetailDataLoader::class.java.name, it))
            }
        }
    }

    /**
     * Dispatches the what codes posted to mUIHandler; other codes are ignored.
     */
    fun handleMessage(msg: Message) {
        when(msg.what) {
           JOBLIST_REQUEST_DATA -> {
               requestCorpJobList()
           }

            // Posted by onReload with the link as obj; the link is not read here.
            65480 -> {
                requestJobDetail()
                return
            }
        }
    }

    /**
     * Handles only ResponseCorpDataList results with resultcode 1; any other response or code
     * leaves mIsLoadingCompleted false, which stops further paging.
     */
    private fun success(response: Response?) {
        when (response) {
            is ResponseCorpDataList -> {
                when (response.resultcode) {
                    1 -> {
                        mIsLoadingCompleted = true

                        // Section visibility, total count and its label are decided from the first
                        // page alone.
                        if(currentPage == 1) {
                            binding.interestCorpContainer.visibility = if(response.list.isNullOrEmpty()) View.GONE else View.VISIBLE
                            totalCount = response.totalcount
                            UiUtilities.setHtmlText(binding.interestCorpCount, getString(R.string.corp_totoal_count, totalCount.toString()))
                        }

                        // The last page is the ceiling of totalCount/PAGESIZE, e.g. 45 rows give
                        // 45/20 = 2 plus 1 for the remainder, so page 3 is the last.
                        if(totalCount <= PAGESIZE) isPageEnd = true
                        else if((totalCount/PAGESIZE).plus(if(totalCount % PAGESIZE != 0) 1 else 0) == currentPage) isPageEnd = true

                        if(binding.interestCorpContainer.visibility == View.VISIBLE) {
                            response.list?.let { list ->
                                if(currentPage == 1) {
                                    corpOnePageItemSize = list.size
                                    corpOnePageItemData = list
                                    // More than four rows on page one: show rows 0 to 3, add the
                                    // "more" row at index 4 and block scroll paging until that row
                                    // is tapped.
                                    if (list.size > MORE_BTN_VISIBLE_CNT) {
                                        (0..3).forEach {
                                            corpItems.add(list[it])
                                        }

                                        // Set even when more pages exist, so scrolling cannot load
                                        // page two while the "more" row is showing.
                                        isPageEnd = true
                                        corpItems.add(ResponseCorpDataList.MoreBtn())
                                    } else {
                                        corpItems.addAll(list)
                                    }
                                } else {
                                    // Later pages are appended whole.
                                    corpItems.addAll(list)
                                }
                            }
                            // A full rebind after every successful page.
                            corpJobAdapter?.notifyDataSetChanged()
                        }
                    }
                }
            }
        }
    }

    /**
     * Logs the response and changes no state, so mIsLoadingCompleted stays false after a failed
     * page.
     */
    private fun fail(response: Response?) {
        DLog.d("TEST", "response :$response")
    }

    /**
     * Routes clicks by view id; ids with no matching case do nothing.
     */
    override fun onClick(v: View?) {
        when(v?.id) {
            R.id.icon_view-> finish()
            // Starts route guidance only when both coordinates are non-empty.
            R.id.work_place_navi -> {
                responseJobDetailInfo?.let { info ->
                    if(!TextUtils.isEmpty(info.comlat) && !TextUtils.isEmpty(info.comlon)) {
                        requestRoute()
                    }
                }
            }

            R.id.work_place_big_mapview -> {
                goWorkLocationDetail()
            }

            R.id.homepage -> {
                responseJobDetailInfo?.let { info ->
                    var homepage = info.homepageorg
                    if (URLUtil.isValidUrl(homepage).not()) {
                        homepage = "http://$homepage"
                    }

                    AppUtils.buildViewIntentFromUrl(homepage).let {
                        // The URL intent is started without replacing the activity's own
                        // intent. When no app can open it, nothing happens.
                        val intent = it
                        try {
                            startActivity(intent)
                        }catch(_ : ActivityNotFoundException) { }
                    }
                }
            }

            // Toggles the interest flag only when checkInterestAvailable allows it; after a change
            // the view model shows the tab count and raises the INTEREST_CORP message.
            R.id.interest_corp_icon -> {
                responseJobDetailInfo?.let { info ->
                    InterestCompanyInsDel(this@DetailCompanyInfoActivity, info).apply {
                        // The listener is attached after toggleInterestCorp is called on the same
                        // object.
                        if(checkInterestAvailable()) {
                            toggleInterestCorp()
                            setInterestCompanyDataListener(object : InterestCompanyInsDel.InterestCompanyDataListener {
                                override fun onInterestChanged() {
                                    detailViewModel.apply {
                                        this.tabCountLiveData.value = View.VISIBLE
                                        this.messageControllerLiveData.value = DetailViewModel.MessageController.INTEREST_CORP.ordinal
                                    }
                                }
                            })
                        }
                    }
                }

            }
            else -> {}
        }
    }

    /**
     * Opens LabelWindowFragmentActivity on the map page path with the posting's coordinates, name,
     * adid and address as string extras.
     */
    private fun goWorkLocationDetail() {
        responseJobDetailInfo?.let { info ->
            Analytics.logPageView("근무지정보 상세페이지")
            val intent = Intent(this@DetailCompanyInfoActivity, LabelWindowFragmentActivity::class.java)
            val args = Bundle()
            args.apply {
                putString("link", "/job/jobdetailmap.asp")
                putString("latitude", info.comlat)
                putString("longitude", info.comlon)
                putString("workcomnm", info.comNmOrg)
                putString("adid", info.adid)
                putString("addr", info.comAddr)
            }

            startActivity(intent.putExtras(args))
        }
    }

    /**
     * Builds a route URL in the format matching scheme and opens it; any exception while doing so
     * is swallowed.
     */
    private fun requestRoute() {
        try {
            responseJobDetailInfo?.let { info ->
                val url = when (scheme) {
                    // E.g. name "A B", lat 37.5, lon 127.0 gives the httpsUrl prefix plus
                    // "A%20B,37.5,127.0"; the naverUrl format carries the name too, while the
                    // kakaoUrl format sends only the coordinates with a public-transit mode.
                    httpsUrl -> scheme + Uri.encode(info.comNmOrg) + "," + info.comlat + "," + info.comlon
                    naverUrl -> scheme + "public?&dlat=" + info.comlat + "&dlng=" + info.comlon + "&dname=" + Uri.encode(info.comNmOrg)
                    kakaoUrl -> scheme + "&ep=" + info.comlat + "," + info.comlon + "&by=PUBLICTRANSIT"
                    else -> ""
                }
                // Passes "" as the toast text for when no app can open the URL.
                startActivityOrToast(AppUtils.buildViewIntentFromUrl(url), "")
            }
        } catch (e: Exception) { }
    }

    /**
     * Listener callbacks this screen leaves empty; only onReload and onScrollEnd act.
     */
    override fun onHomeMove() { }
    override fun onHomeBack() { }
    override fun onMoreLoadUrl(menuName: String, url: String) { }
    /**
     * Queues message 65480 with the link, which handleMessage turns into requestJobDetail.
     */
    override fun onReload(link: String?) { mUIHandler.sendMessage(mUIHandler.obtainMessage( 65480, link ))  }
    override fun onScrolled(direction: Int, scrollY: Float) { }
    /**
     * Reached at the scroll bottom; requests the next page only if the last page has not been
     * reached and no load is pending.
     */
    override fun onScrollEnd() {
        DLog.d("TEST", "onEndScroll")
        if(isPageEnd.not() && mIsLoadingCompleted) {
            mIsLoadingCompleted = false
            // currentPage is incremented inside this log string, so removing the log line would
            // stop the page number from advancing.
            DLog.d("TEST", "currentPage :${++currentPage}")
            mUIHandler.sendEmptyMessage(JOBLIST_REQUEST_DATA)
        }
    }

    override fun onLoginViewBack() { }

    /**
     * Renders corpItems as job rows plus at most one "more" row; mData is the same list as
     * corpItems.
     */
    inner class CorpJobAdapter(val mData: ArrayList<ResponseCorpDataList.CorpItemKind>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

        /**
         * The view type is the layout resource id itself, so it is inflated directly and mapped to
         * a holder by comparing ids.
         */
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val view = LayoutInflater.from(parent.context).inflate(viewType, parent, false)
            return if(viewType == R.layout.corp_job_list_item) ItemHolder(view) else MoreBtnHolder(view)
        }

        /**
         * Skips binding when the holder has no adapter position or the position is beyond the
         * list.
         */
        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            if (holder.bindingAdapterPosition != RecyclerView.NO_POSITION && position < mData.size) {
                if(holder is ItemHolder) {
                    AppUtils.setPairedCornerBackground(16f, 16f, "#ffffff", "#00000000", 0f, holder.itemContainer)
                    (mData[position] as? ResponseCorpDataList.CorpData)?.let { holder.setData(it) }
                } else {
                    // Tapping "more" removes the row at index 4 (the MoreBtn), appends first-page
                    // rows 4 onward and re-enables scroll paging; e.g. a 20-row page goes from 5
                    // rows to 20.
                    holder.itemView.findViewById<View>(R.id.applicant_more_btn)?.setOnClickListener {
                        isPageEnd = false
                        mData.removeAt(MORE_BTN_VISIBLE_CNT)
                        corpOnePageItemData?.let {
                            (MORE_BTN_VISIBLE_CNT until corpOnePageItemSize).forEach { index ->
                                corpItems.add(it[index])
                            }
                        }
                        corpJobAdapter?.notifyDataSetChanged()
                    }
                }
            }
        }

        /**
         * Counts the "more" row as an item when present.
         */
        override fun getItemCount(): Int { return mData.size }

        /**
         * isMore selects the "more" layout; every other entry uses the job row layout.
         */
        override fun getItemViewType(position: Int): Int {
            return if(mData[position].isMore) R.layout.jobdetail_similar_job_more_btn_item else R.layout.corp_job_list_item
        }

        /**
         * Zeroes the button's margins once at creation; the cast throws if its params are not
         * LinearLayout params.
         */
        inner class MoreBtnHolder(v: View) : RecyclerView.ViewHolder(v) {
            val more_btn: LinearLayout = v.findViewById(R.id.applicant_more_btn)!!
            init {
                (more_btn.layoutParams as LinearLayout.LayoutParams).apply {
                    setMargins(0, 0, 0, 0)
                }.run {
                    more_btn.layoutParams = this
                }
            }
        }
        /**
         * Looks up the row's views once; the !! asserts they exist in corp_job_list_item.
         */
        inner class ItemHolder(v: View) : RecyclerView.ViewHolder(v) {
            val itemContainer: ConstraintLayout = v.findViewById(R.id.item_container)!!
            val jobTitle: TextView = v.findViewById(R.id.title)!!
            val regDate: TextView = v.findViewById(R.id.reg_date)!!
            val address: TextView = v.findViewById(R.id.address)!!
            val pay: TextView = v.findViewById(R.id.pay)!!

            /**
             * Fills one job row and makes the whole card open that posting's detail page for its
             * adid.
             */
            fun setData(data: ResponseCorpDataList.CorpData) {
                jobTitle.text = data.getTitle()
                regDate.text = data.time
                // Address, then work time, each followed by " · ".
                address.text = "${data.getAddr()} · ${data.worktime} · "
                if (TextUtils.isEmpty(data.pay).not()) {
                    // A pay of "0" shows the fixed trainee text; otherwise the pay name is
                    // coloured by its pay code and followed by the formatted amount. An empty pay
                    // leaves the view's text as it was.
                    UiUtilities.setHtmlText(pay, if(TextUtils.equals(data.pay, "0")) "교육생/연수생 ${data.pay}원" else "<font color=" + AppUtils.getPayCodeColorHex(data.paycd) + ">" + data.paynm + "</font>" + " " + AppUtils.formatPayHtml(data.pay, "\"#444444\""))
                }

                // Opens the posting's detail URL, built from data.adid, through postScript in a
                // new window.
                itemContainer.setOnClickListener{ this@DetailCompanyInfoActivity.postScript("", "https://m.jobsite.example/job/JobDetail.asp?adid="+data.adid, "NEW_WINDOW") }
            }
        }
    }

    /**
     * Applies interest-flag changes broadcast under the refresh action to the stored info and the
     * heart icon.
     */
    private inner class InterestCorpDataUpdateReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            val action = intent.action
            // Only the refresh action is handled; other actions are ignored.
            if (TextUtils.equals("kr.co.draralia.webappalba.m.INTEREST_CORP_REFRESH", action)) {
                val interestCorpYN = intent.getStringExtra("interestCorpYN")
                // A missing extra sets the flag to "", which shows the
                // empty heart.
                responseJobDetailInfo?.InterestCorpyn = interestCorpYN.orEmpty()
                // A "Y" flag shows the filled heart, and "H" leaves the icon unchanged.
                setInterestCorpImg(responseJobDetailInfo?.InterestCorpyn.orEmpty())
            }
        }
    }
}
