/*
 * Fills the summary header of a job detail list from one ResponseJobDetailInfo. setData first
 * clears its two lists. It then shows a swipeable photo pager and/or a company logo, and sets the
 * title, company name, badges and shaped backgrounds. Next it calls setPay, setWorkTerm, setWeek
 * and setWorkTime in that order to fill workData, and finally inflates one row per ItemData into
 * summaryMenuContainer. mCurrentPage is shared by the pager listener, the page counter label and
 * the photo click that opens WorkPhotoActivity. Any exception thrown while binding is caught and
 * ignored, so the header can be left partly filled.
 */
package kr.co.draralia.webappalba.m.activity.newWindow.newWindowSub.jobDetailSub.viewholder

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.os.VibrationEffect
import android.text.TextUtils
import android.view.HapticFeedbackConstants
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.signature.ObjectKey
import com.pelnono.android.library.core.utils.DPIUtil
import com.pelnono.android.library.core.utils.UiUtilities

import kr.co.draralia.webappalba.m.R
import kr.co.draralia.webappalba.m.activity.newWindow.WorkPhotoActivity
import kr.co.draralia.webappalba.m.databinding.DetailSummaryLayoutBinding
import kr.co.draralia.webappalba.m.response.ResponseJobDetailInfo
import kr.co.draralia.webappalba.m.utils.AppUtils
import kr.co.draralia.webappalba.m.utils.ShareUtils
import kr.co.draralia.webappalba.m.utils.getVibratorCompat
import kr.co.draralia.webappalba.m.utils.isRunning
import kr.co.draralia.webappalba.m.widget.AppToast

class DetailSummaryHeader(var context: Context, val binding: DetailSummaryLayoutBinding) :
    RecyclerView.ViewHolder(binding.root), JobDetailHolderBaseData {
    /**
     * Index of the selected photo page. onPageSelected writes it; the counter label reads it, and
     * a photo click sends it as the "pos" extra.
     */
    private var mCurrentPage = 0
    /**
     * Summary rows, in the order the set* helpers add them: pay, work term, weekdays, work time.
     * The inflated rows follow this order.
     */
    private val workData = ArrayList<ItemData>()
    /**
     * Holds only the data of the current bind, because setData clears it before adding. The photo
     * click passes the whole list as the "data" extra.
     */
    private val mList = ArrayList<ResponseJobDetailInfo>()

    /**
     * One summary row. icon is a drawable resource set as the row icon's background. textColor
     * goes through Color.parseColor, so it must be a "#RRGGBB" or "#AARRGGBB" string; a bad value
     * throws, and setData's catch then skips the rows after it.
     */
    class ItemData(
        val icon: Int = 0,
        val text: String = "",
        val subText: String = "",
        val textColor: String = "#000000",
    )

    override fun setData(data: ResponseJobDetailInfo) {
       try {
            // Clearing before the add keeps mList at exactly one element, the latest data.
            if (mList.run { this.size > 0 }) {
                mList.clear()
            }
            mList.add(data)
            if (workData.isNotEmpty()) {
                workData.clear()
            }
            // 업체사진
            binding.workPhotoContainer.run {
                // The photo pager is shown only when logoPhoto is non-empty; the check below reads
                // this visibility back.
                this.visibility =
                    if (data.logoPhoto.isNullOrEmpty()) View.GONE else View.VISIBLE
                if (this.visibility == View.VISIBLE) {
                    binding.workPhotoLine.visibility = View.VISIBLE
                    // logoPhoto is a comma-separated list with one page per entry. For example,
                    // "a.jpg,b.jpg" gives two pages, and the counter starts at page 1 of 2.
                    val finalPhotoUrl = data.logoPhoto.split(",").toTypedArray()
                    setCompanyPhotoPageCount(
                        mCurrentPage,
                        finalPhotoUrl.size
                    )
                    binding.viewPager.apply {
                        // Keeps up to three pages on each side of the current one alive while
                        // swiping.
                        offscreenPageLimit = 3
                        // setOnPageChangeListener holds a single listener, so a rebind replaces
                        // the previous one instead of stacking another.
                        this.setOnPageChangeListener(object : ViewPager.OnPageChangeListener {
                            override fun onPageScrolled(
                                position: Int,
                                positionOffset: Float,
                                positionOffsetPixels: Int,
                            ) {

                            }

                            override fun onPageSelected(position: Int) {
                                // Updating mCurrentPage here keeps the counter label and the index
                                // sent on photo click in step with the visible page.
                                mCurrentPage = position
                                setCompanyPhotoPageCount(
                                    mCurrentPage,
                                    finalPhotoUrl.size
                                )
                            }

                            override fun onPageScrollStateChanged(state: Int) {

                            }
                        })
                        // A new adapter is built on every bind from this bind's URL array.
                        val workPlacePhotoPagerAdapter =
                            WorkPlacePhotoPageAdapter(finalPhotoUrl)
                        adapter = workPlacePhotoPagerAdapter
                    }
                }
            }
            binding.companyLogoContainer.let { mainBannerContainer ->
                mainBannerContainer.visibility =
                    if (data.logo.isNullOrEmpty()) View.GONE else View.VISIBLE
                if (mainBannerContainer.visibility == View.VISIBLE) {
                    mainBannerContainer.context.run {
                        // The logo is loaded only when the container's context is an Activity for
                        // which isRunning is true.
                        if ((this as? Activity).isRunning()) {
                            // 기업로고
                            binding.companyLogo.let { companyLogo ->
                                val noLogoDrawable =
                                    UiUtilities.getDrawable(companyLogo.context, R.drawable.no_logo)
                                val options = RequestOptions()
                                    .placeholder(noLogoDrawable)
                                    .error(noLogoDrawable)
                                    .signature(ObjectKey(System.currentTimeMillis()))
                                Glide.with(companyLogo)
                                    .load(Uri.parse(data.logo))
                                    .apply(options)
                                    .into(companyLogo)
                            }
                        }
                    }
                }
            }
            // Must run after both containers' visibilities are set, because the margins are chosen
            // from them.
            setLogoAndViewParentTopMargin()
            // Shows mobileorder when present, otherwise recruitstartyyyymmdd.
            binding.jobRegDate.text =
                if (data.mobileorder.isNullOrEmpty()) data.recruitstartyyyymmdd else data.mobileorder

            binding.jobTitle.let { jobTitle ->
                jobTitle.text = data.title
                // A long press vibrates and copies the title to the clipboard. Returning false
                // leaves the long click unconsumed.
                jobTitle.setOnLongClickListener {
                    vibration(it)
                    val result = ShareUtils.copyToClipboard(jobTitle.context, "ID", data.title)
                    if (result) {
                        // 문구 복사 토스트
                        if (Build.VERSION.SDK_INT <= 32) {
                            AppToast.show(jobTitle.context, jobTitle.context.getString(R.string.detail_title_clipboard_copy_msg))
                        }
                    }
                    false
                }
            }
            binding.companyName.let { companyName ->
                companyName.text = data.comnm
                // 회사명 길게 눌렀을 경우 텍스트 복사
                companyName.setOnLongClickListener {
                    vibration(it)
                    val result = ShareUtils.copyToClipboard(companyName.context, "ID", data.comnm)
                    if (result) {
                        // 문구 복사 토스트
                        if (Build.VERSION.SDK_INT <= 32) {
                            AppToast.show(companyName.context, companyName.context.getString(R.string.detail_comname_clipboard_copy_msg))
                        }
                    }
                    false
                }
            }
            // The contract badge is only hidden here, when contractyn is not exactly "Y";
            // otherwise it keeps the visibility it already has.
            if (!TextUtils.equals("Y", data.contractyn)) {
                binding.workContract.visibility = View.GONE
            }
            // 회사 사진 위 하단 타이틀
            binding.pageView.let {
                AppUtils.setMaterialShapeDrawable(
                    context,
                    9f, 9f, "#73000000", "#00000000", 0f, it,
                )
            }
            // 회사명
            binding.summaryContainer.let {
                AppUtils.setMaterialShapeDrawable(
                    context,
                    16f, 16f, "#ffffff", "#00000000", 0f, it,
                )
            }
            // 상세 요약
            binding.summaryContentContainer.let {
                AppUtils.setMaterialShapeDrawable(
                    context, 16f, 16f, "#ffffff", "#00000000", 0f, it,
                )
            }
            // 표준계약 배경
            binding.workContract.let {
                AppUtils.setMaterialShapeDrawable(
                    context, 12.5f, 12.5f, "#ffffff", "#c0b292", 1f, it,
                )
            }
            // 당일자 배경
            binding.gmark.run {
                // The gmark badge is shown only when gmark is exactly "Y", and gets its bordered
                // background only then.
                this.visibility = if (TextUtils.equals("Y", data.gmark)) View.VISIBLE else View.GONE
                if (this.visibility == View.VISIBLE) {
                    AppUtils.setMaterialShapeDrawable(
                        this.context, 12.5f, 12.5f, "#ffffff", "#9ba672", 1f, binding.gmark)
                }
            }
            // The call order below fixes the order of the rows in the container.
            setPay(data)    // 금액
            setWorkTerm(data)   // 일정
            setWeek(data)   // 요일
            setWorkTime(data)   // 시간
            // 아이템 추가
            binding.summaryMenuContainer.run {
                // Removes the rows of a previous bind so that rebinding does not duplicate them.
                if (this.childCount > 0) this.removeAllViews()
                workData.forEachIndexed { index, itemData ->
                    LayoutInflater.from(this.context)
                        .inflate(R.layout.detail_summary_item_layout, this, false)
                    ?.apply {
                        this.findViewById<TextView>(R.id.item_text)?.let {
                            with(Color.parseColor(itemData.textColor)) {
                                it.setTextColor(this)
                            }

                            with(itemData.text) {
                                // Only the first row is parsed as HTML, which is the pay row
                                // whenever paycd is non-empty. The other rows are set as plain
                                // text, so the "\n" added in setWeek shows as a line break.
                                it.text = if (index == 0) UiUtilities.toSpanned(this) else this
                            }
                        }
                        this.findViewById<TextView>(R.id.item_sub_text)?.let {
                            // The sub text is shown only when non-empty; otherwise it keeps the
                            // visibility it has in the layout.
                            if (itemData.subText.isNotEmpty()) {
                                it.visibility = View.VISIBLE
                                it.text = itemData.subText
                            }
                        }
                        this.findViewById<AppCompatImageView>(R.id.icon)?.let {
                            it.setBackgroundResource(itemData.icon)
                        }
                    }.run {
                        addView(this)
                    }
                }
            }
        } catch (e: Exception) {
        }

    }

    /**
     * Plays a 200 ms one-shot vibration at amplitude 1, the lowest non-zero level, when
     * getVibratorCompat returns a vibrator. Otherwise it falls back to a long-press haptic that
     * ignores the global haptic setting. runCatching swallows any failure.
     */
    fun vibration(view: View) {
        runCatching {
            val vibrator = context.getVibratorCompat()
            if (vibrator != null) {
                vibrator.vibrate(
                    VibrationEffect.createOneShot(
                        200,
                        1,
                    ),
                )
            } else {
                view.isHapticFeedbackEnabled = true
                view.performHapticFeedback(
                    HapticFeedbackConstants.LONG_PRESS,
                    HapticFeedbackConstants.FLAG_IGNORE_GLOBAL_SETTING,
                )
            }
        }
    }

    /**
     * 금액 셋 팅
     */
    private fun setPay(data: ResponseJobDetailInfo) {
        // Adds no pay row when paycd is null or empty.
        if (!data.paycd.isNullOrEmpty()) {
            // 아이콘 매칭
            val imgResId = when (data.paycd.trim()) {
                "I01" -> R.drawable.summary_pay_hour
                "I02" -> R.drawable.summary_pay_day
                "I03" -> R.drawable.summary_pay_week
                "I04" -> R.drawable.summary_pay_month
                "I05" -> R.drawable.summary_pay_year
                "I06" -> R.drawable.summary_pay_case
                else -> R.drawable.summary_pay
            }
            // The same color goes into the HTML from getPay and into the row's text color.
            val color = AppUtils.payCodeColor(data.paycd.trim())
            // 금액셋팅
            var textPayNm = ""
            var textPay: String
            var textAmount: String
            // A pay of exactly "0" gets a fixed trainee label in place of paynm and the formatted
            // amount, and never gets the negotiable sub text.
            if (data.pay == "0") {
                textPay = "교육생/연수생<br>0원"
                textAmount = ""
            } else {
                // paynm, when present, becomes its own line above the amount.
                if (TextUtils.isEmpty(data.paynm).not()) {
                    textPayNm = "${data.paynm}<br>"
                }
                textPay = AppUtils.getPay(data.pay, color)
                textAmount = ""
                // 급여형 체크
                if (data.paytemp.contains("급여협의")) {
                    textAmount = "(협의가능)"
                }
            }
            // Builds HTML that the row renders with toSpanned. For example, with paynm "시급" it
            // gives "<b>시급<br>" + getPay output + "<b>".
            val requestPay = "<b>" + textPayNm + textPay + "<b>"

            ItemData(
                icon = imgResId,
                text = requestPay,
                subText = textAmount,
                textColor = color,
            ).apply {
                workData.add(this)
            }
        }
    }

    /**
     * 근무 일정 셋팅
     */
    private fun setWorkTerm(data: ResponseJobDetailInfo) {
        // Adds no term row when workterm is null or empty.
        if (!data.workterm.isNullOrEmpty()) {
            val wtTerm = if (TextUtils.equals("Y", data.periodconsultyn)) "(협의가능)" else ""
            val imgResId: Int
            // Icons by workperiodcd: H01 one day; H02 and H03 short; H04, H05, H06 and H09 long.
            // Every other code, H07 and null included, falls to the negotiable icon.
            if (TextUtils.equals("H01", data.workperiodcd)) {
                imgResId = R.drawable.summary_term_oneday
            } else if (TextUtils.equals("H02", data.workperiodcd) ||
                TextUtils.equals("H03", data.workperiodcd)
            ) {
                imgResId = R.drawable.summary_term_short
            } else if (TextUtils.equals("H04", data.workperiodcd) ||
                TextUtils.equals("H05", data.workperiodcd) ||
                TextUtils.equals("H06", data.workperiodcd) ||
                TextUtils.equals("H09", data.workperiodcd)
            ) {
                imgResId = R.drawable.summary_term_long
            } else {
                if (TextUtils.equals("H07", data.workperiodcd)) {
                }
                imgResId = R.drawable.summary_term_agree
            }
            ItemData(
                icon = imgResId,
                text = data.workterm,
                subText = wtTerm,
                textColor = "#4d5260",
            ).apply {
                workData.add(this)
            }
        }
    }

    /**
     * 요일 출력
     * 토요일 격주 조건 처리 포함.
     */
    private fun setWeek(data: ResponseJobDetailInfo) {
        // Adds no weekday row when workweekstr is null or empty.
        if (data.workweekstr.isNullOrEmpty().not()) {
            var workWeek = data.workweekstr
            // The consultation text is removed from the day list because negotiability is shown as
            // the sub text instead.
            if (workWeek.contains(context.getString(R.string.week_consultation_possible))) {
                workWeek = workWeek.replace(context.getString(R.string.week_consultation_possible), "")
            }
            // 주간일때 콤마 뒤에 한칸씩 띄다.
            if (workWeek.contains(",")) {
                // For example, "월,화,수,목,금" becomes "월, 화, 수, 목, 금".
                workWeek = workWeek.replace(",", ", ")
            }
            // Five or more days are broken after the 11th character. With the example above, the
            // first 11 characters are "월, 화, 수, 목,", so "금" moves to the second line.
            if (workWeek.contains(",") && workWeek.split(",").size > 4) {
                // ,로 나눈 배열 길이가 4 초과이면 11번째 글자 이후로 개행
                val photoTopMargin = workWeek.substring(0, 11)
                val photoBottomMargin = workWeek.substring(11)
                workWeek = "$photoTopMargin\n$photoBottomMargin"
            } else if (workWeek.contains(context.getString(R.string.saturday_every_two_week))) {
                workWeek = workWeek.replace(
                    context.getString(R.string.saturday_every_two_week),
                    "\n${context.getString(R.string.every_week_holiday)}"
                )
            }
            val tempCheck = if (TextUtils.equals("Y", data.weekconsultyn)) "(협의가능)" else ""
            ItemData(
                icon = R.drawable.summary_day,
                text = workWeek,
                subText = tempCheck,
                textColor = "#4d5260",
            ).apply {
                workData.add(this)
            }
        }
    }

    /**
     * 근무 작업시간 셋팅
     */
    private fun setWorkTime(data: ResponseJobDetailInfo) {
        // Always adds a row, even when daytime is empty. It shows "로테이션" when workrotationyn is
        // "Y", otherwise daytime.
        ItemData(
            icon = R.drawable.summary_time,
            text = if (TextUtils.equals("Y", data.workrotationyn)) {
                "로테이션"
            } else {
                data.daytime
            },
            subText = if (TextUtils.equals("Y", data.timeconsultyn)) "(협의가능)" else "",
            textColor = "#4d5260",
        ).apply {
            workData.add(this)
        }
    }

    private fun setLogoAndViewParentTopMargin() {
        // Worked cases: with the photo pager shown, the summary and top space sit 56dp down and
        // the logo container 240dp. With only the logo shown it is 72dp and 56dp. With neither
        // shown it is 56dp and 56dp.
        var logoTopMargin = if (binding.workPhotoContainer.visibility == View.VISIBLE || binding.companyLogoContainer.visibility != View.VISIBLE) 56f else 72f
        val contentTopMargin = if (binding.workPhotoContainer.visibility == View.VISIBLE) 240f else 56f
        with(binding.summaryContainer) {
            // summaryContainer and topSpace get the logo margin; companyLogoContainer gets the
            // content margin below.
            this.layoutParams = (this.layoutParams as? FrameLayout.LayoutParams)?.apply {
                topMargin = DPIUtil.with(context).dp2px(logoTopMargin).toInt()
            }
        }
        with(binding.topSpace) {
            val params = (this.layoutParams as? FrameLayout.LayoutParams)?.apply {
                topMargin = DPIUtil.with(context).dp2px(logoTopMargin).toInt()
            }
            params?.let { this.layoutParams = it }
        }
        with(binding.companyLogoContainer) {
            val params = (this.layoutParams as? FrameLayout.LayoutParams)?.apply {
                topMargin = DPIUtil.with(context).dp2px(contentTopMargin).toInt()
            }
            params?.let { this.layoutParams = it }
        }
    }

    /**
     * 업체사진 페이지 카운트 설정
     */
    private fun setCompanyPhotoPageCount(currentPage: Int, totalPage: Int) {
        // The page number is shown one-based. For example, position 0 of 3 photos fills the format
        // with 1 and 3; the result is set as HTML text.
        val pageText = context.getString(
            R.string.work_photo_page,
            currentPage + 1,
            totalPage,
        )
        UiUtilities.setHtmlText(binding.pageView, pageText)
    }

    /**
     * Pager adapter with one image page per URL. It uses the outer holder's context, mCurrentPage
     * and mList.
     */
    private inner class WorkPlacePhotoPageAdapter(private val photoUrl: Array<String>) :
        PagerAdapter() {
        override fun getCount(): Int {
            return photoUrl.size
        }

        /**
         * instantiateItem returns the page view itself, so identity is enough to match a page to
         * its view.
         */
        override fun isViewFromObject(view: View, `object`: Any): Boolean {
            return view === `object`
        }

        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            val holder = WorkPhotoHolder()
            val v =
                LayoutInflater.from(context).inflate(R.layout.jobdetail_workphoto_item_layout, null)
            holder.mWorkPhoto = v.findViewById(R.id.work_photo)
            v.tag = holder
            holder.mWorkPhoto?.let { workPhoto ->
                workPhoto.setOnClickListener {
                    with(workPhoto.context) {
                        Intent().apply {
                            this.setClass(
                                workPhoto.context,
                                WorkPhotoActivity::class.java
                            ).apply {
                                // Sends mCurrentPage, the page the listener last recorded, rather
                                // than this page's position.
                                this.putExtra("pos", mCurrentPage)
                                this.putExtra("data", mList)
                            }
                        }.run {
                            startActivity(this)
                        }
                    }

                }
                workPhoto.context.run {
                    if ((this as? Activity).isRunning()) {
                        if (photoUrl.isNotEmpty()) {
                            val photoUri = if (photoUrl[position].startsWith("http").not()) {
                                Uri.parse("http:${photoUrl[position]}")
                            } else {
                                Uri.parse(photoUrl[position])
                            }
                            val options = RequestOptions()
                                .signature(ObjectKey(System.currentTimeMillis().toString()))
                            Glide.with(workPhoto.context)
                                .load(photoUri)
                                .apply(options)
                                .into(workPhoto)
                        }
                    }
                }
            }
            // The page is added at index 0; ViewPager places pages by their layout, not by child
            // order.
            container.addView(v, 0)
            return v
        }

        override fun destroyItem(container: ViewGroup, position: Int, view: Any) {
            // Removes the same view that instantiateItem returned for this page.
            container.removeView(view as View)
        }
    }

    /**
     * Holds the page's image view and is stored in the page view's tag.
     */
    class WorkPhotoHolder {
        var mWorkPhoto: AppCompatImageView? = null
    }
}
