/*
 * Opens the device calendar's insert screen, pre-filled for a job posting. fetchJobDetail records
 * a share URL and, after 400 ms on the main thread, requests the job detail with the adid, package
 * name and user type, attaching the date and title as extra data. success reads those extras back
 * and passes the ResponseJobDetailInfo to addToCalendar. addToCalendar can also be called directly
 * with a response already at hand, but its description link uses whatever shareUrl was last set.
 * The event is all-day on a yyyymmdd date taken from the argument or from the posting's
 * recruitendyyyymmdd.
 */
package kr.co.draralia.webappalba.m.common

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.provider.CalendarContract
import android.text.TextUtils

import com.pelnono.android.library.core.http.HttpHandler
import com.pelnono.android.library.core.provider.HttpProvider
import com.pelnono.android.library.core.response.Response
import com.pelnono.android.library.core.utils.DLog
import com.pelnono.android.library.core.utils.DataUtil

import java.util.Calendar

import kr.co.draralia.m.sso.Sign
import kr.co.draralia.webappalba.m.R
import kr.co.draralia.webappalba.m.net.HttpHandlers
import kr.co.draralia.webappalba.m.net.HttpParams
import kr.co.draralia.webappalba.m.response.ResponseJobDetailInfo
import kr.co.draralia.webappalba.m.widget.AppToast

class CalendarContractManager(private val context: Context) {

    /**
     * Set only by fetchJobDetail and embedded as the gourl parameter of the detail link in the
     * event description; it is empty until then.
     */
    var shareUrl = ""

    fun fetchJobDetail(adid: String, date: String = "", title: String = "") {
        try {
            shareUrl = "https://m.jobsite.example/job/JobDetail.asp?adid=$adid"

            // The surrounding try covers only the scheduling; the delayed block runs later on the
            // main thread, outside it.
            Handler(Looper.getMainLooper()).postDelayed({

                HttpParams.clear()
                val dataName = HttpHandlers.JobDetailDataLoader::class.java.name
                val params = HttpParams.getInstance(context, Bundle())
                DataUtil.setPublicFieldValue(params, "adid", adid)
                DataUtil.setPublicFieldValue(params, "servicenm", context.packageName)
                DataUtil.setPublicFieldValue(params, "usertype", Sign.signedInfo.userType)

                val httpProvider = HttpProvider(dataName, params)
                // These extras travel with the request and return on the response, where success
                // reads them under the same keys, including the upper-case TITLE.
                httpProvider.putExtraData("date", date)
                httpProvider.putExtraData("TITLE", title)
                httpProvider.setCallbackTarget(this)

                HttpHandler.getInstance().start(httpProvider)

            }, 400L)
        } catch (e: Exception) {

        }
    }

    private fun success(responseData: Response) {
        when (responseData) {
            is ResponseJobDetailInfo -> {

                val currentTitle = responseData.getExtraData("TITLE").toString()
                val currentDate = responseData.getExtraData("date").toString()

                addToCalendar(responseData, currentDate, currentTitle)
            }


        }
    }

    /**
     * 캘린더와 연동하기
     */
    fun addToCalendar(
        responseJobDetailInfo: ResponseJobDetailInfo,
        date: String = "",
        title: String = ""
    ) {
        // Any exception, including startActivity finding no calendar app, ends in a toast and
        // nothing opens.
        try {
            DLog.d("TEST", "title: $title // date : $date")
            // An explicit date wins; otherwise recruitendyyyymmdd is used. If both are empty,
            // nothing opens and no toast is shown.
            val currentDate =
                date.ifEmpty { responseJobDetailInfo.recruitendyyyymmdd }
            DLog.d("TEST", "currentDate : $currentDate")

            if (currentDate.isEmpty()) return

            val intent = Intent().apply {
                action = Intent.ACTION_INSERT
                data = CalendarContract.Events.CONTENT_URI

                // Without a title, the event name is built from a fixed bracketed prefix, comName
                // and the posting title.
                val eventTitle = if (title.isEmpty()) {
                    "[마감] ${responseJobDetailInfo.comName}: ${responseJobDetailInfo.title}"
                } else {
                    title
                }
                putExtra(CalendarContract.Events.TITLE, eventTitle)

                // eventLocation
                val eventLocation = if (responseJobDetailInfo.addr.length <= 2) {
                    // Addresses of two characters or fewer fall back to comAddr.
                    responseJobDetailInfo.comAddr
                } else {

                    if (TextUtils.isEmpty(responseJobDetailInfo.addr)) {
                        ""
                    } else {
                        // The regex matches a literal backslash followed by n, not a newline
                        // character, and only the text before the first such pair is kept.
                        val eventLocationStrings =
                            responseJobDetailInfo.addr.split("\\\\n".toRegex())
                        eventLocationStrings[0]
                    }
                }

                putExtra(CalendarContract.Events.EVENT_LOCATION, eventLocation)

                // beginTime, endTime
                putExtra(CalendarContract.Events.ALL_DAY, true)

                val calendar: Calendar = Calendar.getInstance()
                // currentDate needs at least 8 characters in yyyymmdd order; shorter input throws
                // and ends in the toast. Example: month text 03 becomes Calendar month index 2,
                // because Calendar months start at 0.
                val year = currentDate.substring(0, 4)
                val month = currentDate.substring(4, 6)
                val day = currentDate.substring(6, 8)
                val mYmd = "$year.$month.$day"
                val ymdSplit =
                    mYmd.split(".").toTypedArray()
                val yearSection = ymdSplit[0].toInt()
                val monthSection = ymdSplit[1].toInt()
                val daySection = ymdSplit[2].toInt()
                // Only year, month and day are set, so the instance keeps the current time of day.
                // Begin and end are the same instant, and ALL_DAY marks the event as whole-day.
                calendar[yearSection, monthSection - 1] = daySection
                putExtra(
                    CalendarContract.EXTRA_EVENT_BEGIN_TIME,
                    calendar.time.time
                )
                putExtra(CalendarContract.EXTRA_EVENT_END_TIME, calendar.time.time)

                // description
                fun getDate(currentDate: String): String {
                    // The deadline label is always built from recruitendyyyymmdd as yyyy.mm.dd
                    // plus a bracketed weekday. DAY_OF_WEEK 1 (Sunday) through 6 each map to their
                    // own label, and anything else maps to Saturday.
                    val year = responseJobDetailInfo.recruitendyyyymmdd.substring(0, 4)
                    val month = responseJobDetailInfo.recruitendyyyymmdd.substring(4, 6)
                    val day = responseJobDetailInfo.recruitendyyyymmdd.substring(6, 8)
                    val dateString = "$year.$month.$day"

                    val ymdSplit = dateString.split(".").toTypedArray()
                    val yearSection = ymdSplit[0].toInt()
                    val monthSection = ymdSplit[1].toInt()
                    val daySection = ymdSplit[2].toInt()

                    val calendarCurrent: Calendar = Calendar.getInstance()

                    calendarCurrent.set(yearSection, monthSection - 1, daySection)
                    val dowIdx = calendarCurrent[Calendar.DAY_OF_WEEK]
                    val dow = when (dowIdx) {
                        1 -> "(일)"
                        2 -> "(월)"
                        3 -> "(화)"
                        4 -> "(수)"
                        5 -> "(목)"
                        6 -> "(금)"
                        else -> "(토)"
                    }

                    return "$dateString $dow"
                }

                // The description, holding the title, company, deadline label and deep link, is
                // added only when recruitendyyyymmdd is non-empty, so getDate never gets an empty
                // string.
                if (responseJobDetailInfo.recruitendyyyymmdd.isNotEmpty()) {
                    val dateDow: String = getDate(currentDate)
                    var detailUrl = "https://m.jobsite.example/deeplink/openapp?gourl=${shareUrl}&provider=SHARE"

                    // trimIndent strips the shared leading spaces, so each line starts at its
                    // bullet mark.
                    val description = """
                                * 공고제목 : ${responseJobDetailInfo.title}
                                * 회사명 : ${responseJobDetailInfo.comName}
                                * 마감일 : $dateDow
                                * 상세정보 : $detailUrl
                                
                                ※ 캘린더에 일정 등록 후 기업에서 마감일을 변경할 경우 캘린더에 자동 반영되지 않습니다. 구인나라에서 채용정보를 수시로 확인해 주세요.
                            """.trimIndent()

                    putExtra(CalendarContract.Events.DESCRIPTION, description)
                }

            }

            if (intent.resolveActivity(context.packageManager) != null) {
                context.startActivity(intent)
            } else {
                context.startActivity(intent)
            }


        } catch (e: Throwable) {
            AppToast.showShortToastRes(context, R.string.something_went_wrong)
        }
    }

}
