/*
 * Checks CalendarContractManager.fetchJobDetail against the test server under Robolectric. The
 * manager asks the detail data loader for the posting, then starts the calendar's insert screen,
 * and starts nothing when the posting is missing. Because that work runs asynchronously, each test
 * advances the main looper in small steps until an activity is started or the request appears in
 * the server's log. A plain Activity serves as the context, and started intents are read from its
 * shadow.
 */
package kr.co.draralia.webappalba.m.detail

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.provider.CalendarContract
import kr.co.draralia.webappalba.m.common.CalendarContractManager
import kr.co.draralia.webappalba.server.StandInServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.util.Calendar

/**
 * Adding a posting to the device calendar (job L11): the manager loads the posting from the service
 * and opens the calendar's insert screen filled from it.
 */
@RunWith(RobolectricTestRunner::class)
class CalendarContractManagerTest {

    private lateinit var server: StandInServer
    private lateinit var activity: Activity

    @Before
    fun setUp() {
        // The server starts before the activity, so the manager's request has somewhere to go.
        server = DetailTestSupport.start(RuntimeEnvironment.getApplication())
        activity = Robolectric.buildActivity(Activity::class.java).setup().get()
    }

    @After
    fun tearDown() {
        DetailTestSupport.stop(server)
    }

    /**
     * Returns the first intent started within ten seconds, or null if none was.
     */
    private fun waitForStartedActivity(): Intent? {
        val until = System.currentTimeMillis() + 10_000
        while (System.currentTimeMillis() < until) {
            // Advancing the looper clock by 100 ms also runs delayed posts, and the short sleep
            // gives the network thread time to answer.
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100))
            // Returns null until a start happens, so the loop ends at the first intent.
            shadowOf(activity).nextStartedActivity?.let { return it }
            Thread.sleep(10)
        }
        return null
    }

    @Test
    fun aPostingIsAddedToTheCalendarOnItsClosingDay() {
        CalendarContractManager(activity).fetchJobDetail("11000103")

        val insert = waitForStartedActivity()
        assertNotNull("the calendar's insert screen opens", insert)
        assertEquals(Intent.ACTION_INSERT, insert!!.action)
        assertEquals(CalendarContract.Events.CONTENT_URI, insert.data)
        // Both the title and the location must match the posting as the server holds it.
        assertEquals("[마감] 바른편의점: 바른편의점 야간 근무자", insert.getStringExtra(CalendarContract.Events.TITLE))
        assertEquals("서울 마포구 양화로 45", insert.getStringExtra(CalendarContract.Events.EVENT_LOCATION))
        assertTrue(insert.getBooleanExtra(CalendarContract.Events.ALL_DAY, false))
        // The begin time is checked by calendar fields in the default time zone, so the time of
        // day of an all-day event doesn't matter.
        val begin = Calendar.getInstance().apply { timeInMillis = insert.getLongExtra(CalendarContract.EXTRA_EVENT_BEGIN_TIME, 0) }
        assertEquals(2027, begin[Calendar.YEAR])
        assertEquals(Calendar.DECEMBER, begin[Calendar.MONTH])
        assertEquals(31, begin[Calendar.DAY_OF_MONTH])
        val description = insert.getStringExtra(CalendarContract.Events.DESCRIPTION)!!
        assertTrue(description, description.contains("* 마감일 : 2027.12.31 (금)"))
        // The description carries a link back to the posting's detail page.
        assertTrue(description, description.contains("gourl=https://m.jobsite.example/job/JobDetail.asp?adid=11000103"))
        assertTrue(server.log.any { it.contains("/job/DetailDataLoader.asp") })
    }

    @Test
    fun aPostingThatNoLongerExistsOpensNoCalendar() {
        // The server holds no posting with this adid.
        CalendarContractManager(activity).fetchJobDetail("1")
        val until = System.currentTimeMillis() + 3_000
        // Waits up to three seconds only for the request to reach the server, not for its answer.
        while (System.currentTimeMillis() < until && server.log.none { it.contains("/job/DetailDataLoader.asp") }) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100))
            Thread.sleep(10)
        }
        // Half a second of main-thread work then gives any start that would follow the answer its
        // chance, before the test checks that none happened.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(500))
        assertNull(shadowOf(activity).nextStartedActivity)
    }
}
