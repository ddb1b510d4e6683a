/*
 * Tests DateUtils' period checks, parsing and formatting against the current clock. The period
 * tests build yyyy-MM-dd dates as whole-day offsets from now, so they hold on any run date. The
 * timed test uses offsets of one and two minutes before now and one minute after.
 */
package kr.co.draralia.webappalba.m.utils

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import java.util.Calendar
import java.util.Date

class DateUtilsTest {
    private fun day(offset: Int) = DateUtils.formatDate("yyyy-MM-dd", Date(System.currentTimeMillis() + offset * 86_400_000L))

    @Test
    fun periodEndingTodayStillIncludesToday() {
        // A period ending today still includes today, one that ended yesterday does not, and one
        // starting tomorrow does not either.
        assertTrue(DateUtils.isInPeriodToday(day(-3), day(0)))
        assertTrue(DateUtils.isWithinPeriod(day(0), day(0), "yyyy-MM-dd", "yyyy-MM-dd"))
        assertFalse(DateUtils.isInPeriodToday(day(-3), day(-1)))
        assertFalse(DateUtils.isInPeriodToday(day(1), day(3)))
    }

    @Test
    fun timedPeriodIsComparedToTheSecond() {
        val fmt = "yyyy-MM-dd HH:mm:ss"
        val past = DateUtils.formatDate(fmt, Date(System.currentTimeMillis() - 60_000))
        val future = DateUtils.formatDate(fmt, Date(System.currentTimeMillis() + 60_000))
        assertTrue(DateUtils.isTodayBetween(past, future, fmt))
        // This period ended a minute ago, at past = now - 60 s, so it excludes now even though its
        // dates are today's.
        assertFalse(DateUtils.isTodayBetween(DateUtils.formatDate(fmt, Date(System.currentTimeMillis() - 120_000)), past, fmt))
    }

    @Test
    fun textThatDoesNotParseGivesNullAndNoPeriod() {
        assertNull(DateUtils.parseDate("yyyy.MM.dd", "not a date"))
        assertNull(DateUtils.parseDate("yyyy.MM.dd", ""))
        // An unparsable start gives false rather than an exception.
        assertFalse(DateUtils.isInPeriodToday("", day(3)))
    }

    @Test
    fun parseAndFormatRoundTripAndDaysAhead() {
        // kk is the 1-24 hour field, so "1530" parses as 15:30 and formats back the same way.
        val d = DateUtils.parseDate("yyyyMMddkkmm", "202612171530")!!
        assertEquals("2026.12.17 15:30", DateUtils.formatDate("yyyy.MM.dd kk:mm", d))
        val inAWeek = Calendar.getInstance().apply { timeInMillis = DateUtils.getMillisAfterDays(7) }
        val expected = Calendar.getInstance().apply { add(Calendar.DAY_OF_MONTH, 7) }
        // Compares the day of year rather than millis, because the two Calendars are taken at
        // slightly different instants.
        assertEquals(expected.get(Calendar.DAY_OF_YEAR), inAWeek.get(Calendar.DAY_OF_YEAR))
    }
}
