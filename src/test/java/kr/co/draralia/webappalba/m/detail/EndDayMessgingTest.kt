package kr.co.draralia.webappalba.m.detail

import android.app.Activity
import android.os.Looper
import android.view.View
import android.widget.TextView
import kr.co.draralia.webappalba.m.detail.bottom.EndDayMessging
import kr.co.draralia.webappalba.m.response.ResponseJobDetailInfo
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.text.SimpleDateFormat
import java.time.Duration
import java.util.Date
import java.util.Locale

/**
 * The closing-time message on the detail's apply bar (job L1): a countdown on the last day, a fixed
 * message the day before, nothing earlier, and nothing for a posting already closed.
 */
@RunWith(RobolectricTestRunner::class)
class EndDayMessgingTest {

    private val activity: Activity = Robolectric.buildActivity(Activity::class.java).setup().get()

    /** The posting's closing time (yyyyMMddHHmm, as recruitendyyyymmdd carries it) the given hours from now. */
    private fun closingIn(hours: Long) = ResponseJobDetailInfo().apply {
        recruitendyyyymmdd = SimpleDateFormat("yyyyMMddHHmm", Locale.KOREA).format(Date(System.currentTimeMillis() + hours * 3_600_000))
    }

    private fun show(info: ResponseJobDetailInfo): TextView {
        val view = TextView(activity).apply { visibility = View.INVISIBLE }
        EndDayMessging().apply {
            createEndMessage(activity, view, info)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500))
            cancelTimer()
        }
        return view
    }

    @Test
    fun theLastDayCountsDownTheHoursLeft() {
        val view = show(closingIn(3))
        assertEquals(View.VISIBLE, view.visibility)
        assertTrue(view.text.toString(), view.text.toString().matches(Regex("마감까지 0[23]:\\d\\d:\\d\\d")))
    }

    @Test
    fun theDayBeforeShowsTheClosesTomorrowMessage() {
        val view = show(closingIn(30))
        assertEquals(View.VISIBLE, view.visibility)
        assertEquals("내일마감 공고예요", view.text.toString())
    }

    @Test
    fun earlierOrClosedPostingsShowNoMessage() {
        assertEquals(View.GONE, show(closingIn(24 * 3)).visibility)
        val closed = show(closingIn(-2))
        assertEquals(View.INVISIBLE, closed.visibility)
        assertEquals("", closed.text.toString())
    }
}
