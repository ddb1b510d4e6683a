/*
 * Fills the summary header of a job detail list from one ResponseJobDetailInfo, as a reusable
 * RecyclerView holder. setData is the entry point: it resets the two row lists, sets up the photo
 * pager and its page counter, loads the logo, and sets the title and company text with long-press
 * copy. It then rebuilds the two icon-row groups from infoList and detailList and finally the tag
 * list. The holder is reused, so each bind clears rows, child views, the pager callback and the
 * zero-width spaces left by the previous bind. Long presses vibrate, copy the text and show a
 * toast only up to API 32.
 */
package kr.co.draralia.webappalba.m.detail.cell

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.os.VibrationEffect
import android.text.TextUtils
import android.view.HapticFeedbackConstants
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.signature.ObjectKey
import com.pelnono.android.library.core.utils.DLog
import com.pelnono.android.library.core.utils.DPIUtil
import com.pelnono.android.library.core.utils.UIUtil
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexboxLayoutManager
import kr.co.draralia.webappalba.m.R
import kr.co.draralia.webappalba.m.databinding.DetailSummaryCellLayoutBinding
import kr.co.draralia.webappalba.m.databinding.DetailSummaryRecruitInfoItemLayoutBinding
import kr.co.draralia.webappalba.m.detail.adapter.WorkImageAdapter
import kr.co.draralia.webappalba.m.detail.common.SpaceItemDecoration
import kr.co.draralia.webappalba.m.detail.common.TagAdapter
import kr.co.draralia.webappalba.m.response.ResponseJobDetailInfo
import kr.co.draralia.webappalba.m.utils.AppUtils
import kr.co.draralia.webappalba.m.utils.ShareUtils
import kr.co.draralia.webappalba.m.utils.getVibrator
import kr.co.draralia.webappalba.m.utils.inflateBinding
import kr.co.draralia.webappalba.m.utils.isActivityUsable
import kr.co.draralia.webappalba.m.widget.AppToast

class DetailSummaryHeader(
    private var context: Context,
    private val binding: DetailSummaryCellLayoutBinding
) : RecyclerView.ViewHolder(binding.root), JobDetailHolderBaseData{
    /**
     * Zero-based page used for the counter text when the pager is first set up in setData.
     */
    private var currentPage : Int = 0
    /**
     * Held so the next bind can unregister it before registering a new one.
     */
    private var pageChangeCallback: ViewPager2.OnPageChangeCallback? = null
    /**
     * Rows for linearLayout4 (pay, then work term); detailList holds rows for linearLayout3
     * (weekdays, then time). Both are cleared at the start of every setData.
     */
    private val infoList: ArrayList<ItemData> = ArrayList()
    private val detailList: ArrayList<ItemData> = ArrayList()

    /**
     * Converts the zero-based page to the shown number, so page 0 of 3 reads "1" and " / 3".
     */
    private fun setPageText(page: Int, totalPage: Int) {
        binding.apply {
            cntIndex.text = "${page + 1}"
            cntTotal.text = " / ${totalPage}"
        }
    }

    private lateinit var jobDetailData: ResponseJobDetailInfo
    /**
     * One icon row; an empty title, text or subText hides that view, and textColor is a hex string
     * given to Color.parseColor for the title and text.
     */
    class ItemData(
        val icon: Int = 0,
        val title: String = "",
        val text: String = "",
        val subText: String = "",
        val textColor: String = "#292c33"
    )

    /**
     * Copies the raw title, not the zero-width-spaced text shown, and returns false, so the long
     * click is reported as not consumed. The toast is shown only when the copy succeeded and the
     * SDK is 32 or lower; newer Android shows its own copy confirmation.
     */
    private fun onTitle(tv: TextView, data: ResponseJobDetailInfo, view: View): Boolean {
        vibrate(view)
        if (ShareUtils.copyToClipboard(tv.context, "ID", data.title) && Build.VERSION.SDK_INT <= Build.VERSION_CODES.S_V2)
            AppToast.showShortToast(tv.context, tv.context.getString(R.string.common_text_copy_clipboard))
        return false
    }

    /**
     * Same flow as onTitle for the company name, with its own toast message.
     */
    private fun onCompanyNm(tv: TextView, data: ResponseJobDetailInfo, view: View): Boolean {
        vibrate(view)
        if (ShareUtils.copyToClipboard(tv.context, "ID", data.comnm) && Build.VERSION.SDK_INT <= Build.VERSION_CODES.S_V2)
            AppToast.showShortToast(tv.context, tv.context.getString(R.string.common_company_nm_copy_clipboard))
        return false
    }

    /**
     * Skips the row when paycd is empty. When pay is "0" the title becomes the fixed "교육생/연수생"
     * label with no subText. Otherwise paynm is the title and "협의가능" is added when paytemp
     * contains "급여협의". For example, pay "9860" gives the text "9860원" in the pay-code color.
     */
    private fun addPayItem(item: ResponseJobDetailInfo) {
        if (TextUtils.isEmpty(item.paycd)) {
            return
        }

        val color = AppUtils.getPayCodeColorHex(item.paycd.trim())
        val payTitle = if(item.pay != "0") item.paynm else "교육생/연수생"
        val payCons = if(item.pay != "0" && item.paytemp.contains("급여협의")) "협의가능" else ""
        infoList.add(ItemData(R.drawable.search_icon_money, payTitle, "${item.pay}원", payCons, color))
    }

    /**
     * When isSubTxt is true, every row in the group gets an 82dp minimum height, so rows with and
     * without subText line up.
     */
    private fun addItemView(linearLayout: LinearLayout, isSubTxt: Boolean, item: ItemData) {
        val uiBinding = binding.root.context.inflateBinding<DetailSummaryRecruitInfoItemLayoutBinding>(R.layout.detail_summary_recruit_info_item_layout, linearLayout)
        if(isSubTxt) {
            uiBinding.constraintLayout1.minHeight = DPIUtil.dpToPx(82F).toInt()
        }
        uiBinding.imageView1.setImageResource(item.icon)

        uiBinding.itemTitle.apply {
            visibility = if(item.title.isEmpty()) View.GONE else View.VISIBLE
            if(visibility == View.VISIBLE) {
                text = item.title
                setTextColor(Color.parseColor(item.textColor))
            }
        }

        uiBinding.itemText.apply {
            visibility = if(item.text.isEmpty()) View.GONE else View.VISIBLE
            if(visibility == View.VISIBLE) {
                text = item.text
                isSelected = true
                setTextColor(Color.parseColor(item.textColor))
            }
        }

        uiBinding.itemSubText.apply {
            visibility = if(item.subText.isEmpty()) View.GONE else View.VISIBLE
            if(visibility == View.VISIBLE)
                text = item.subText
        }

        linearLayout.addView(uiBinding.root)
    }

    /**
     * Adds a row only when workweekstr is non-empty; the sub text appears only when weekconsultyn
     * is exactly "Y".
     */
    private fun addWorkWeekItem(item: ResponseJobDetailInfo) {
        if (item.workweekstr.isNotEmpty()) {
            detailList.add(ItemData(R.drawable.occupation_icon_date, "요일", item.workweekstr, if (TextUtils.equals("Y", item.weekconsultyn)) "협의가능" else "", "#292c33"))
        }
    }

    /**
     * Goes into infoList, so the term sits under the pay row in linearLayout4 and uses the default
     * ItemData color.
     */
    private fun addWorkTermItem(item: ResponseJobDetailInfo) {
        if (!TextUtils.isEmpty(item.workterm)) {
            val consultyn = if (TextUtils.equals("Y", item.periodconsultyn)) "협의가능" else ""
            infoList.add(ItemData(R.drawable.search_icon_clock1, "기간", item.workterm, consultyn))
        }
    }

    /**
     * Always adds a row, so linearLayout3 never ends up empty. When workrotationyn is "Y", the
     * fixed "로테이션" text replaces daytime.
     */
    private fun addWorkTimeItem(item: ResponseJobDetailInfo) {
        detailList.add(ItemData(R.drawable.occupation_icon_calendar, "시간", if(item.workrotationyn == "Y") "로테이션" else item.daytime, if (TextUtils.equals("Y", item.timeconsultyn)) "협의가능" else "", "#292c33"))
    }

    /**
     * Everything runs in runCatching, so an exception silently ends the bind at that step and the
     * views after it keep their earlier state.
     */
    override fun setData(data: ResponseJobDetailInfo) {
        runCatching {
            jobDetailData = data

            // Without clearing, rows from earlier binds of this reused holder would be added
            // again.
            if (infoList.isNotEmpty()) infoList.clear()
            if (detailList.isNotEmpty()) detailList.clear()

            (binding.constraintLayout2.layoutParams as? FrameLayout.LayoutParams)?.apply {
                // With photos, the 180dp top margin moves the content below the photo pager;
                // without photos it sits at the top.
                topMargin = if (data.logoPhoto.isEmpty()) 0 else DPIUtil.dpToPx(180F).toInt()
                binding.constraintLayout2.layoutParams = this
            }

            binding.frameLayout2.apply {
                visibility = if(data.logoPhoto.isEmpty()) View.GONE else View.VISIBLE
                if(visibility == View.VISIBLE) {
                    // logoPhoto is a comma-separated list; "a.jpg,b.jpg" gives two pages and the
                    // counter "1 / 2".
                    val photo  = data.logoPhoto.split(",").toTypedArray()
                    val maxPage = photo.size
                    setPageText(currentPage, maxPage)
                    binding.viewPager.apply {
                        // Keeps up to three pages on each side of the current one loaded.
                        offscreenPageLimit = 3

                        // ViewPager2's first child is its internal RecyclerView; over-scroll
                        // effects are turned off on it.
                        getChildAt(0)?.let { pager ->
                            (pager as? RecyclerView)?.apply {
                                overScrollMode = View.OVER_SCROLL_NEVER
                            }
                        }

                        // id here is the pager's own view id, since this runs inside apply on
                        // viewPager.
                        adapter = WorkImageAdapter(photo, id)
                        // A reused holder drops the callback of its earlier bind, so one callback follows the pages
                        pageChangeCallback?.let { unregisterOnPageChangeCallback(it) }
                        // The callback captures this bind's maxPage, keeps the counter in step
                        // with swipes and tells the adapter which page is selected.
                        pageChangeCallback = object: ViewPager2.OnPageChangeCallback() {
                            override fun onPageSelected(position: Int) {
                                setPageText(position, maxPage)
                                (adapter as? WorkImageAdapter)?.apply {
                                    setSelectedPosition(position)
                                }
                            }
                        }.also { registerOnPageChangeCallback(it) }
                    }
                }
            }

            binding.frameLayout1.apply {
                visibility = if(data.logo.isEmpty()) View.GONE else View.VISIBLE
                if(visibility == View.VISIBLE) {
                    // Glide is only started when the context is an Activity that isActivityUsable
                    // accepts; otherwise the logo frame stays visible without a load.
                    if ((context as? Activity).isActivityUsable()) {
                        with(binding.imageView1) {
                            val sLogo = Uri.parse(data.logo)
                            // A signature from the current time makes each bind a new cache key,
                            // so the logo is loaded again instead of served from Glide's cache.
                            val annotation = ObjectKey(System.currentTimeMillis())
                            // The same default image serves as placeholder and error image.
                            val defaultImg = UIUtil.getDrawableOrDefault(context, R.drawable.common_default_human)
                            val option = RequestOptions()
                                .placeholder(defaultImg)
                                .error(defaultImg)
                                .signature(annotation)

                            Glide.with(this)
                                .load(sLogo)
                                .apply(option)
                                .into(this)
                        }
                    }
                }
            }

            // Shows mobileorder and falls back to recruitstartyyyymmdd only when mobileorder is
            // empty.
            binding.textView2.text = data.mobileorder.ifEmpty { data.recruitstartyyyymmdd }
            binding.textView3.apply {
                // Zero-width spaces between characters let the text wrap anywhere
                text = data.title.replace(".(?!$)".toRegex(), "$0\u200B")
                setOnLongClickListener { view -> onTitle(this, data, view) }
            }

            binding.textView1.apply {// companyNm
                text = data.comnm
                setOnLongClickListener { view -> onCompanyNm(this, data, view) }
            }

            binding.minimunWagesMessageContainer.apply {
                visibility = if (data.isWork24()) View.GONE else View.VISIBLE
            }
            // textView4's text is not set from data here, so the text already in the view is
            // reprocessed on every bind.
            binding.textView4.apply {
                // Zero-width spaces from an earlier bind of this reused holder are removed before adding them again
                val tempd: String = binding.textView4.text.toString().replace("\u200B", "")
                binding.textView4.text =
                    tempd.replace(".(?!$)".toRegex(), "$0\u200B")
            }

            binding.composeView.apply {
                DLog.d("TEST", "data.pay : ${data.pay}")
                // Shown only when pay is "0", the same case where the pay row shows the trainee
                // label; setContent is called only then.
                visibility = if(data.pay == "0") View.VISIBLE else View.GONE
                if(visibility == View.VISIBLE) {
                    setContent {
                        SummaryHeaderContent()
                    }
                }
            }

            binding.linearLayout4.apply {
                visibility = if(data.isWork24()) View.GONE else View.VISIBLE
                // Removes the rows of the previous bind before new ones are added.
                if(childCount != 0) {
                    removeAllViews()
                }

                addPayItem(data)
                addWorkTermItem(data)
                // True when any row in the group has subText, which gives all rows in the group
                // the taller minimum height.
                var isSub = false
                infoList.forEach {
                    if(it.subText.isNotEmpty()) {
                        isSub = true
                    }
                }
                infoList.forEach { item -> addItemView(this, isSub, item) }
            }

            binding.linearLayout3.apply {
                visibility = if(data.isWork24()) View.GONE else View.VISIBLE
                if(childCount != 0) {
                    removeAllViews()
                }
                addWorkWeekItem(data)
                addWorkTimeItem(data)
                var isSub = false
                detailList.forEach {
                    if(it.subText.isNotEmpty())
                        isSub = true
                }
                detailList.forEach { item -> addItemView(this, isSub, item) }
            }

            binding.recyclerView.apply {
                // Hidden when tagnm is empty; otherwise tags flow in rows that wrap.
                visibility = if (data.tagnm.isEmpty()) View.GONE else View.VISIBLE
                if(visibility == View.VISIBLE) {
                    adapter = TagAdapter(data.tagnm, binding.recyclerView.id)
                    layoutManager = FlexboxLayoutManager(context, FlexDirection.ROW)
                    // Added only once, since the holder is reused and each extra decoration would
                    // add more spacing.
                    if (itemDecorationCount == 0) addItemDecoration(SpaceItemDecoration(DPIUtil.dpToPx(4F).toInt()))
                }
            }
        }
    }

    /**
     * Plays a 200 ms one-shot at amplitude 1, the lowest non-default value. When getVibrator
     * returns null, it falls back to a long-press haptic on the view that ignores the global
     * setting. runCatching swallows any failure.
     */
    fun vibrate(view: View) {
        kotlin.runCatching {
            context.getVibrator()?.let { vibrator ->
                vibrator.vibrate(VibrationEffect.createOneShot(200, 1))
            } ?: run {
                view.apply {
                    isHapticFeedbackEnabled = true
                    performHapticFeedback(
                        HapticFeedbackConstants.LONG_PRESS, HapticFeedbackConstants.FLAG_IGNORE_GLOBAL_SETTING
                    )
                }
            }
        }
    }
}
