/*
 * Binds the recruitment-terms row: a tab bar header, two label/value lists, the closing date with
 * a days-left badge, and a calendar-registration link. setData stores the detail in jobDetail,
 * which setScrap and onRegisterClick later read and update. Clicking the link first scraps the
 * posting if it is not yet scrapped, reporting the server result through CalendarRegScrapListener.
 * It then adds the posting to the calendar through calendarManager, which setData creates only
 * when the link is visible. Errors during binding and clicks are swallowed.
 */
package kr.co.draralia.webappalba.m.detail.cell

import android.app.Activity
import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.pelnono.android.library.core.response.Response
import com.google.android.material.tabs.TabLayout
import java.text.DateFormat
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kr.co.draralia.m.sso.Sign
import kr.co.draralia.webappalba.m.R
import kr.co.draralia.webappalba.m.common.CalendarContractManager
import kr.co.draralia.webappalba.m.common.ScrapAddDelProc
import kr.co.draralia.webappalba.m.databinding.DetailRecruitTermCellLayoutBinding
import kr.co.draralia.webappalba.m.detail.cell.CommomItemView.ItemData
import kr.co.draralia.webappalba.m.detail.common.DetailTabBar
import kr.co.draralia.webappalba.m.response.ResponseJobDetailInfo
import kr.co.draralia.webappalba.m.response.ResponseScrapProcResult
import kr.co.draralia.webappalba.m.utils.AppUtils

class RecruitTerms(
    private var context: Context,
    private val binding: DetailRecruitTermCellLayoutBinding
) :
        RecyclerView.ViewHolder(binding.root), JobDetailHolderBaseData {


    /**
     * Receives "Y" after a successful scrap and "N" on a failed one; stays null until the host
     * sets it.
     */
    private var scrapListener: CalendarRegScrapListener? = null
    /**
     * Latest bound detail; its scrap flag decides whether a click must scrap before registering in
     * the calendar.
     */
    private var jobDetail: ResponseJobDetailInfo? = null
    val tabBar: DetailTabBar = DetailTabBar()


    interface CalendarRegScrapListener {
        fun onScrapChanged(scrapYN: String)
    }

    fun setCalendarRegScrapListener(calendarRegScrapListener: CalendarRegScrapListener) {
        scrapListener = calendarRegScrapListener
    }

    override fun setData(data: ResponseJobDetailInfo) {
        // Any Throwable ends the rest of the binding silently, so views after the failing step
        // keep their previous content.
        try {

            jobDetail = data

            binding.infoLayout?.let { infoLayout ->
                AppUtils.setPairedCornerBackground(
                    16f, 0f,
                    "#fcfdfe", "#00000000",
                    0f, infoLayout
                )
                // Cleared first so a recycled holder does not stack a second tab header.
                if (infoLayout.childCount > 0) {
                    infoLayout.removeAllViews()
                }

                val inflater = LayoutInflater.from(infoLayout.context)
                val inflate: View =
                        inflater.inflate(R.layout.attach_detail_tab_content_btn, infoLayout, false)
                (inflate.findViewById<View>(R.id.tabLayout) as TabLayout)?.let {
                    AppUtils.setPairedCornerBackground(
                        16f, 0f,
                        "#fcfdfe", "#00000000",
                        0f, it
                    )
                }

                (infoLayout.context as? Activity)?.let {
                    // Tabs are set up and attached only when the layout's context is an Activity;
                    // otherwise the header area stays empty.
                    tabBar.setupTabs(it, inflate)
                    infoLayout.addView(inflate)
                }
            }

            binding.secondItemView?.let {
                // LinkedHashMap keeps insertion order, so the rows appear in exactly this order.
                it.populate(LinkedHashMap<String, ItemData>().apply {
                    this["학력"] = ItemData().apply { content = data.education }
                    this["모집인원"] = ItemData().apply {
                        // A null headcount becomes an empty string rather than being formatted as
                        // the text "null".
                        content = String.format("%s", data.recruitstr ?: "")
                    }
                    this["경력"] = ItemData().apply { content = data.career }
                    this["성별"] = ItemData().apply { content = data.sex }
                    this["연령"] = ItemData().apply { content = data.age }
                })
            }

            binding.firstItemView?.let {
                it.populate(LinkedHashMap<String, ItemData>().apply {
                    this["우대조건"] = ItemData().apply { content = data.preferred }
                    this["기타조건"] = ItemData().apply { content = data.etc }
                }).also { listCount ->
                    if (listCount == 0) {
                        // populate returns the number of rows shown. When neither condition
                        // produces a row, the divider is hidden; nothing here shows it again.
                        binding.divider?.visibility = View.GONE
                    }
                }
            }

            val subTitle = data.recruitendyyyymmdd
            var description: String?
            if ("상시모집".equals(data.endday)) {
                // Open-ended recruitment shows the end-day text as is, with no date formatting and
                // no calendar link setup.
                description = data.endday
            } else {
                try {
                    context?.let {
                        // Link hidden for Work24 postings and for user types "C" and "B". The
                        // calendar manager is created only when the link stays visible.
                        binding.subtitleText?.visibility =
                                if (data.isWork24() || "C" == Sign.signedInfo.userType || "B" == Sign.signedInfo.userType) View.GONE else View.VISIBLE
                        if (binding.subtitleText.visibility == View.VISIBLE) {
                            calendarManager = CalendarContractManager(context)
                        }
                    }

                    // Reformats the first eight characters, e.g. "YYYYMMDD" becomes "YYYY.MM.DD".
                    // A value shorter than eight characters throws and falls back to the end-day
                    // text.
                    description = subTitle.substring(0, 4) + "." + subTitle.substring(
                        4,
                        6
                    ) + "." + subTitle.substring(6, 8)

                } catch (e: Exception) {
                    description = data.endday
                }
            }

            //캘린더 등록 textview 액션
            if (binding.subtitleText?.visibility == View.VISIBLE) {
                binding.subtitleText?.setOnClickListener {
                    onRegisterClick(data, it)
                }
            }

            binding.descriptionText?.text = description

            // No badge without an end date or for open-ended recruitment.
            if (TextUtils.isEmpty(subTitle) || TextUtils.equals("상시모집", data.endday)) {
                binding.titleText?.visibility = View.GONE
            } else {
                val format: DateFormat = SimpleDateFormat("yyyyMMdd", Locale.KOREA)
                try {
                    var diff = 0L
                    // Today is formatted and parsed back to drop the time of day, so both values
                    // are midnight and the difference is whole days. For example, an end date two
                    // days ahead gives 172800 s, so diff is 2.
                    val dateToday = format.parse(format.format(Date()))
                    val dateMonth = format.parse(subTitle.substring(0, 8))
                    if (dateMonth != null && dateToday != null) {
                        val diffSec =
                            (dateMonth.time - dateToday.time) / 1000 //초 차이
                        diff = (diffSec / (24 * 60 * 60))
                    }
                    // A past end date hides the badge, zero shows "오늘마감", and a positive count
                    // fills the remaining-days string.
                    if (diff < 0) {
                        binding.titleText?.visibility = View.GONE
                    } else {
                        binding.titleText?.visibility = View.VISIBLE
                        binding.titleText?.text = if (diff == 0L) "오늘마감" else {
                            context?.resources?.getString(R.string.remaining_date, diff)
                        }
                    }
                } catch (e: ParseException) {
                }
            }
        } catch (e: Throwable) {
            //do nothing
        }
    }


    /**
     * Updates the stored flag so a later click does not scrap again.
     */
    fun setScrap(scrapYN: String) {
        jobDetail?.scrap = scrapYN
    }

    /**
     * Set before the add is attempted, so each holder tries the calendar once even if the add
     * fails or the context is not an Activity.
     */
    private var calendarAdded = false

    private var calendarManager: CalendarContractManager? = null
    /**
     * Scraps if needed, then registers the posting in the calendar. The calendar step does not
     * wait for the scrap result.
     */
    private fun onRegisterClick(info: ResponseJobDetailInfo, view: View) {
        try {

            // 스크랩을 안했으면 해준다.
            if (jobDetail?.scrap == "N") {
                // Scrapping happens only when the stored flag is exactly "N" and the context is an
                // Activity.
                val activity = context as? Activity
                activity?.let {
                    val scrapAddDelProc: ScrapAddDelProc =
                            ScrapAddDelProc(
                                it, info.adid, info.scrap
                            )
                    scrapAddDelProc.toggleScrap()
                    scrapAddDelProc.setScrapDataListener(object :
                            ScrapAddDelProc.ScrapDataListener {
                        override fun onScrapSuccess(response: Response) {
                            if (response is ResponseScrapProcResult) {
                                // Only result "1" counts as success and notifies the listener; any
                                // other result resets the flag to "N" without notifying.
                                if (TextUtils.equals(response.result, "1")) {
                                    jobDetail?.scrap = "Y"
                                    scrapListener?.onScrapChanged("Y")
                                } else {
                                    jobDetail?.scrap = "N"
                                }
                            }
                        }

                        // On failure the flag becomes "N" and the listener hears "N", but only for
                        // a ResponseScrapProcResult response.
                        override fun onScrapFail(response: Response) {
                            if (response is ResponseScrapProcResult) {
                                jobDetail?.scrap = "N"
                                scrapListener?.onScrapChanged("N")
                            }
                        }

                    })
                }
            }

            if (!calendarAdded) {
                calendarAdded = true
                val activity = context as? Activity
                activity?.let {
                    // The share link is built from the posting's adid before the posting is added
                    // to the calendar; with no manager, both calls are skipped.
                    calendarManager?.shareUrl = "https://m.jobboard.example/job/JobDetail.asp?adid=" + info.adid
                    calendarManager?.addToCalendar(info)
                }
            }
        } catch (e: Throwable) {
            //do nothing
        }
    }
}
