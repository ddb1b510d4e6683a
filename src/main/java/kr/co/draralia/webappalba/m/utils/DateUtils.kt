package kr.co.draralia.webappalba.m.utils

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * Date text helpers. Patterns are SimpleDateFormat patterns; text that does not parse gives null
 * (parseDate) or false (the period checks).
 */
object DateUtils {

    @JvmStatic
    fun formatDate(format: String, date: Date): String =
        SimpleDateFormat(format, Locale.KOREA).format(date)

    @JvmStatic
    fun fromDate(format: String, date: Date): String = formatDate(format, date)

    @JvmStatic
    fun parseDate(format: String, text: String?): Date? {
        if (text.isNullOrEmpty()) return null
        return try {
            SimpleDateFormat(format, Locale.KOREA).parse(text)
        } catch (e: Exception) {
            null
        }
    }

    /** Now plus the given number of days, in milliseconds. */
    @JvmStatic
    fun getMillisAfterDays(days: Int): Long =
        Calendar.getInstance().apply { add(Calendar.DAY_OF_MONTH, days) }.timeInMillis

    /**
     * True when now lies from start to end, both ends included. An end written without a time of
     * day (e.g. "yyyy-MM-dd") covers that whole day.
     */
    @JvmStatic
    @JvmOverloads
    fun isWithinPeriod(start: String?, end: String?, startFormat: String, endFormat: String = startFormat): Boolean {
        val from = parseDate(startFormat, start) ?: return false
        var to = parseDate(endFormat, end) ?: return false
        if (endFormat.none { it in "HhKkmsS" }) {
            to = Date(to.time + 24L * 60 * 60 * 1000 - 1)
        }
        val now = Date()
        return !now.before(from) && !now.after(to)
    }

    @JvmStatic
    fun isTodayBetween(start: String?, end: String?, format: String): Boolean =
        isWithinPeriod(start, end, format)

    /** Day-dated period ("yyyy-MM-dd") that includes today. */
    @JvmStatic
    fun isInPeriodToday(start: String?, end: String?): Boolean =
        isWithinPeriod(start, end, "yyyy-MM-dd")

    @JvmStatic
    fun getPushAgreeToday(format: String): String = formatDate(format, Date())
}
