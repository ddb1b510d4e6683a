/*
 * Opens DateTimeSubPopActivity with action OPENAPP_DATE and an "options" JSON. The JSON's params
 * hold bindid, mindate, maxdate and seldate, and onload names the callback. The tests check that
 * the calendar takes the bounds and day, that an empty maxdate finishes the activity, and that a
 * picked day returns RESULT_OK with the callback and the day. Config.initialize runs before each
 * test.
 */
package kr.co.draralia.webappalba.m.date

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.CalendarView
import android.widget.TextView
import java.text.SimpleDateFormat
import java.util.Locale
import kr.co.draralia.webappalba.m.R
import kr.co.draralia.webappalba.m.global.Config
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The date picker for web forms (job S2): the page's bounds and chosen day set the calendar, and a
 * picked day goes back to the page with its callback.
 */
@RunWith(RobolectricTestRunner::class)
class DateTimeSubPopActivityTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * Parsing gives midnight of the day in local time as epoch millis, which the calendar values
     * are compared with.
     */
    private val day = SimpleDateFormat("yyyy-MM-dd", Locale.KOREA)

    @Before
    fun start() = Config.initialize(app)

    /**
     * Only the upper bound varies, and the lower bound and chosen day stay fixed.
     */
    private fun open(maxDate: String = "2026-12-31"): DateTimeSubPopActivity {
        val options = JSONObject()
            .put("params", JSONObject().put("bindid", "workday").put("mindate", "2026-12-01")
                .put("maxdate", maxDate).put("seldate", "2026-12-17"))
            .put("onload", "setWorkDay")
        val intent = Intent(app, DateTimeSubPopActivity::class.java)
            .putExtra("options", options.toString())
            .putExtra("action", "OPENAPP_DATE")
        return Robolectric.buildActivity(DateTimeSubPopActivity::class.java, intent).setup().get()
    }

    /**
     * Depth-first search for the first CalendarView under a view.
     */
    private fun calendarIn(view: View): CalendarView? = when (view) {
        is CalendarView -> view
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { calendarIn(view.getChildAt(it)) }
        else -> null
    }

    @Test
    fun thePagesBoundsAndDaySetTheCalendar() {
        val picker = open()
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals("날짜 선택", picker.findViewById<TextView>(R.id.title)!!.text.toString())
        val calendar = calendarIn(picker.window.decorView)!!
        assertEquals(day.parse("2026-12-01")!!.time, calendar.minDate)
        assertEquals(day.parse("2026-12-31")!!.time, calendar.maxDate)
        assertEquals(day.parse("2026-12-17")!!.time, calendar.date)
    }

    @Test
    fun withoutAnUpperBoundThePickerCloses() {
        // An empty upper bound is enough to make the picker finish.
        val picker = open(maxDate = "")
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(picker.isFinishing)
    }

    @Test
    fun aPickedDayGoesBackToThePageWithItsCallback() {
        val picker = open()
        shadowOf(Looper.getMainLooper()).idle()
        val calendar = calendarIn(picker.window.decorView)!!

        // The listener the picker set on its calendar, called as the calendar calls it for a tap
        val delegate = CalendarView::class.java.getDeclaredField("mDelegate").apply { isAccessible = true }.get(calendar)!!
        var type: Class<*>? = delegate.javaClass
        var listener: CalendarView.OnDateChangeListener? = null
        while (type != null && listener == null) {
            listener = type.declaredFields.firstOrNull { it.type == CalendarView.OnDateChangeListener::class.java }
                ?.apply { isAccessible = true }?.get(delegate) as CalendarView.OnDateChangeListener?
            type = type.superclass
        }
        // Months are zero-based here, so 2026, 11, 24 is the day sent back as "2026-12-24".
        listener!!.onSelectedDayChange(calendar, 2026, 11, 24)

        assertTrue(picker.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(picker).resultCode)
        val back = JSONObject(shadowOf(picker).resultIntent.getStringExtra("options")!!)
        assertEquals("setWorkDay", back.getString("onload"))
        // params is itself a JSON string inside options, so it is parsed a second time.
        val params = JSONObject(back.getString("params"))
        assertEquals("2026-12-24", params.getString("seldate"))
        // bindid goes back unchanged, next to the new seldate.
        assertEquals("workday", params.getString("bindid"))
    }
}
