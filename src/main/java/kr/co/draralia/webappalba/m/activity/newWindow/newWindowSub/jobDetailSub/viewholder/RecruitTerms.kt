/*
 * Binds the recruitment-terms card of a job detail list: it lays out the tab strip, shows or hides
 * each qualification row, formats the recruitment end date and shows a days-left badge. The
 * calendar button is shown only for some sign-in types. Tapping it adds a scrap when the job is
 * not yet scrapped, and registers a calendar event once, using a short dynamic link when one can
 * be built. Scrap results flow back through the stored detail object and the
 * CalendarRegScrapListener, so the owner should call setData before the button can be used and may
 * call setScrap to keep the state in step.
 */
package kr.co.draralia.webappalba.m.activity.newWindow.newWindowSub.jobDetailSub.viewholder

import android.app.Activity
import android.content.Context
import android.net.Uri
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.pelnono.android.library.core.response.Response
import com.pelnono.android.library.core.utils.DLog
import com.google.android.gms.tasks.Task
import com.google.android.material.tabs.TabLayout
import com.google.firebase.dynamiclinks.DynamicLink
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks
import com.google.firebase.dynamiclinks.ShortDynamicLink

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

import kr.co.draralia.m.sso.Sign
import kr.co.draralia.webappalba.m.R
import kr.co.draralia.webappalba.m.activity.newWindow.newWindowSub.jobDetailSub.DetailTabBar
import kr.co.draralia.webappalba.m.common.CalendarContractManager
import kr.co.draralia.webappalba.m.common.ScrapAddDelProc
import kr.co.draralia.webappalba.m.databinding.DetailRecruitTermLayoutBinding
import kr.co.draralia.webappalba.m.response.ResponseJobDetailInfo
import kr.co.draralia.webappalba.m.response.ResponseScrapProcResult
import kr.co.draralia.webappalba.m.utils.AppUtils
import kr.co.draralia.webappalba.m.utils.setHtmlText

/**
 * Recycler view holder whose views all come from the bound layout; context must be an Activity for
 * the tab bar, the scrap call and the link callbacks to run.
 */
class RecruitTerms(var context: Context, val binding: DetailRecruitTermLayoutBinding) :
    RecyclerView.ViewHolder(binding.root), JobDetailHolderBaseData {
    /**
     * Created only while the calendar button is visible, so it stays null for hidden buttons and
     * the link callbacks then do nothing.
     */
    private var calendarContractManager: CalendarContractManager? = null

    /**
     * Kept after setData so the click handler reads the current scrap flag rather than the value
     * captured at bind time.
     */
    private var responseJobDetailInfo: ResponseJobDetailInfo? = null

    private var calendarRegScrapListener: CalendarRegScrapListener? = null

    // Set once the calendar button has been used, so the event is registered only once
    private var isCanlendarClick = false

    val detailTabBar = DetailTabBar()

    fun setCalendarRegScrapListener(calendarRegScrapListener: CalendarRegScrapListener) {
        this.calendarRegScrapListener = calendarRegScrapListener
    }

    /**
     * Each step runs inside try blocks, so any exception is only logged and leaves the card partly
     * bound.
     */
    override fun setData(data: ResponseJobDetailInfo) {

        try {
            responseJobDetailInfo = data
            DLog.d("TEST", "${javaClass.simpleName} setData")


            binding.apply {
                tabContainer.apply {
                    AppUtils.setMaterialShapeDrawable(
                        context, 16f, 0f, "#fcfdfe"
                        , "#00000000", 0f, this
                    )
                }

                // Clears a tab view added by an earlier bind so rebinding the holder does not
                // stack tab bars.
                if(tabContainer.childCount > 0) tabContainer.removeAllViews()
                LayoutInflater.from(tabContainer.context).inflate(R.layout.detail_tab_layout,tabContainer,false).apply {
                    findViewById<TabLayout>(R.id.tab_layout).apply {
                        AppUtils.setMaterialShapeDrawable(
                            tabContainer.context, 16f, 0f, "#fcfdfe"
                            , "#00000000", 0f, this
                        )
                    }
                    (tabContainer.context as? Activity)?.let {
                        // The tab bar is set up and attached only when the container's context is
                        // an Activity; otherwise no tab view is added.
                        detailTabBar.setToolbar(it,this)
                        tabContainer.addView(this)
                    }
                }


                // Each qualification row is hidden when its text is empty, and its text is set
                // either way.
                qualificationCareerContainer.visibility =
                    if (data.career.isEmpty()) View.GONE else View.VISIBLE
                qualificationCareer.text = data.career

                qualificationSexContainer.visibility =
                    if (data.sex.isEmpty()) View.GONE else View.VISIBLE
                qualificationSex.text = data.sex

                qualificationAgeContainer.visibility =
                    if (data.age.isEmpty()) View.GONE else View.VISIBLE
                qualificationAge.text = data.age

                // Literal backslash-n sequences from the data become HTML line breaks; a null or
                // empty ageText hides the notice row.
                data.ageText?.takeIf { it.isNotEmpty() }?.let {
                    binding.qualificationAgeNotifyContainer.visibility = View.VISIBLE
                    qualificationAgeNotifyDescription.setHtmlText(it.replace("\\n", "<br>"))
                } ?: run { binding.qualificationAgeNotifyContainer.visibility = View.GONE }

                qualificationEducationContainer.visibility =
                    if (data.education.isEmpty()) View.GONE else View.VISIBLE
                qualificationEducation.text = data.education

                binding.recuritContainer.apply {
                    AppUtils.setMaterialShapeDrawable(
                        this@RecruitTerms.context, 0f, 16f, "#ffffff"
                        , "#00000000", 0f, binding.recuritContainer
                    )
                }

                // Expected to start with eight yyyyMMdd digits; for example a value starting with
                // yyyyMMdd shows as yyyy.MM.dd.
                val recruitendyyyymmdd = data.recruitendyyyymmdd
                var endDay = when {
                    "상시모집" == data.endday -> data.endday
                    else -> {
                        try {
                            // The button is hidden when signedType is "C" or "B" and shown for any
                            // other value; this happens before the date is cut, so a failed format
                            // still leaves the visibility decided here.
                            regCalendar.visibility = if ("C" != Sign.with(context).loadInfo().signedType
                                && "B" != Sign.with(context).loadInfo().signedType
                                ) View.VISIBLE else View.GONE

                            if (regCalendar.visibility == View.VISIBLE) {
                                calendarContractManager = CalendarContractManager(context)
                            }

                            "${recruitendyyyymmdd.substring(0, 4)}.${
                                recruitendyyyymmdd.substring(
                                    4, 6
                                )
                            }.${recruitendyyyymmdd.substring(6, 8)}"
                        } catch (e: Exception) {
                            // A string shorter than eight characters throws on substring, and the
                            // raw endday text is shown instead.
                            data.endday
                        }
                    }
                }


                // The click handler is attached only when the button is visible at bind time.
                try {
                    if (binding.regCalendar.visibility == View.VISIBLE) {

                        binding.regCalendar.setOnClickListener {
                            try {
                                // Local copy of the field at click time, so a scrap changed via
                                // setScrap after binding is seen.
                                val responseJobDetailInfo = responseJobDetailInfo
                                if (responseJobDetailInfo?.scrap == "N") {
                                    val context = context
                                    if (context is Activity) {
                                        // Runs only when the job is not scrapped and the context
                                        // is an Activity; the calendar step below runs regardless
                                        // of this branch.
                                        ScrapAddDelProc(
                                            context,
                                            data.adid,
                                            data.scrap
                                        )
                                            .apply {
                                                setScrap()
                                                setScrapAddDelListener(object : ScrapAddDelProc.ScrapDataListener {
                                                    override fun scrapAddDelSuccess(response: Response) {
                                                        if (response is ResponseScrapProcResult) {
                                                            if (TextUtils.equals(
                                                                    response.result,
                                                                    "1"
                                                                )
                                                            ) {
                                                                // A result of "1" marks the job scrapped and tells
                                                                // the listener; any other result resets the flag to
                                                                // "N" without notifying.
                                                                this@RecruitTerms.responseJobDetailInfo?.scrap = "Y"
                                                                calendarRegScrapListener?.calendarScrap(
                                                                    "Y"
                                                                )
                                                            } else {
                                                                this@RecruitTerms.responseJobDetailInfo?.scrap = "N"
                                                            }
                                                        }
                                                    }

                                                    override fun scrapAddDelFail(response: Response) {
                                                        if (response is ResponseScrapProcResult) {
                                                            // A failure always resets the flag and notifies the
                                                            // listener with "N".
                                                            this@RecruitTerms.responseJobDetailInfo?.scrap = "N"
                                                            calendarRegScrapListener?.calendarScrap(
                                                                "N"
                                                            )
                                                        }
                                                    }
                                                })
                                            }
                                    }
                                }
                                // Set before the async link request starts, so repeated taps while
                                // it runs do not register a second event; nothing in this class
                                // clears it.
                                if (!isCanlendarClick) {
                                    isCanlendarClick = true
                                    val dynamicLink =
                                        FirebaseDynamicLinks.getInstance().createDynamicLink()
                                            .setDomainUriPrefix("https://links.jobsite.example")
                                            .setLink(
                                                Uri.parse(
                                                    "https://m.jobsite.example/job/JobDetail.asp?adid=" + data.adid + "&action=NEW_WINDOW"
                                                )
                                            )
                                    // Android parameters name the app package so the short link
                                    // opens this app.
                                    dynamicLink.setAndroidParameters(
                                        DynamicLink.AndroidParameters.Builder("kr.co.draralia.webappalba.m")
                                            .build()
                                    )
                                    // Both callbacks are tied to the Activity, so they are dropped
                                    // if it stops before the link returns.
                                    dynamicLink.buildShortDynamicLink()
                                        .addOnCompleteListener(
                                            context as Activity
                                        ) { task: Task<ShortDynamicLink> ->
                                            if (task.isSuccessful && task.result != null) {
                                                // The calendar event gets the short link as its URL
                                                // only on success; on failure the event is still
                                                // added, without that URL.
                                                calendarContractManager?.url = task.result?.shortLink.toString()
                                                calendarContractManager?.setCalendar(data)
                                            }
                                        }
                                        .addOnFailureListener(context as Activity) { it: Exception ->
                                            calendarContractManager?.setCalendar(data)
                                        }
                                }
                            } catch (e: Exception) {
                            }
                        }
                    }
                    // Shows either the always-open text, the formatted date or the raw endday
                    // fallback.
                    binding.recruitPeriod.text = endDay

                    //상시모집 or recruitendyyyymmdd가 비어있을 경우 D-day 노출 안함
                    if (TextUtils.isEmpty(recruitendyyyymmdd) || TextUtils.equals(
                            "상시모집",
                            data.endday
                        )
                    ) {
                        binding.enddayAlrim.visibility = View.GONE
                        // Because apply is inline, this return leaves setData itself, skipping the
                        // day count below.
                        return
                    }
                    try {
                        // 날짜 계산
                        val sdf = SimpleDateFormat("yyyyMMdd", Locale.KOREA)
                        // Formatting then parsing today's date drops the time of day, so both
                        // dates sit at midnight and the difference is whole days.
                        val currentDate = sdf.parse(sdf.format(Date())) //시스템 날짜
                        val recuritDate = sdf.parse(
                            recruitendyyyymmdd.substring(0, 8)
                        ) //API에서 받아온 RecruitEndDateTime

                        // 시스템 날짜와 위에서 받아온 날짜를 빼서 day만 구함
                        val diffDay = (if (recuritDate != null && currentDate != null) recuritDate.time - currentDate.time else 0L) / (24 * 60 * 60 * 1000)
                        // For an end date three days ahead the difference is 3 × 86,400,000 ms,
                        // which divides to 3; a past date gives a negative value and hides the
                        // badge.
                        if (diffDay < 0) { //마감일이 지났을 경우
                            binding.enddayAlrim.visibility = View.GONE
                            return
                        }
                        binding.enddayAlrim.visibility = View.VISIBLE
                        // Zero days shows the closes-today text; any positive count fills the
                        // resource string, such as 3 for three days left.
                        binding.enddayAlrim.text =
                            if (diffDay == 0L) "오늘마감" else context.resources.getString(
                                R.string.qualification_term_endday_alrim,
                                diffDay
                            )
                    } catch (e: ParseException) {
                    }

                } catch (e: Exception) {
                    // A too-short end date throws on substring here rather than a ParseException,
                    // so it lands in this catch and the badge keeps its earlier visibility.
                    DLog.d("TEST", "e : " + e.message)
                }
            }

        }catch (e:Exception){
            DLog.d("TEST", "e : " + e.message)
        }
    }

    /**
     * Lets the owner sync the scrap flag after it changes elsewhere; it has no effect before
     * setData has stored a detail object.
     */
    fun setScrap(scrapYN: String) {
        responseJobDetailInfo?.scrap = scrapYN
    }

    /**
     * Called with "Y" after a scrap added from the calendar button succeeds, or with "N" when that
     * request fails.
     */
    interface CalendarRegScrapListener {
        fun calendarScrap(scrapYN: String?)
    }
}
