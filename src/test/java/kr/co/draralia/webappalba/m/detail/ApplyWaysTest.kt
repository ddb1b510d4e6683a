/*
 * Drives the detail window's bottom bar under Robolectric against the test server, with alba01
 * signed in and the cafe posting given six apply ways. openDetail waits for the bar, then clears
 * earlier started intents. choose then opens the ways dialog, taps a row found by its label, and
 * returns the intent that tap started. Effects at the server are checked by polling its data under
 * its lock or its request log, because the app's calls finish on other threads.
 */
package kr.co.draralia.webappalba.m.detail

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import kr.co.draralia.webappalba.m.R
import kr.co.draralia.webappalba.m.activities.NewWindowActivity
import kr.co.draralia.webappalba.m.chat.ChatBridgeActivity
import kr.co.draralia.webappalba.m.drawers.DrawerTestSupport
import kr.co.draralia.webappalba.m.global.Config
import kr.co.draralia.webappalba.m.net.HttpParams
import kr.co.draralia.webappalba.server.StandInServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/**
 * Applying from the job detail (job L2): the bottom bar's apply button lists the posting's apply ways;
 * online, e-mail, SMS and simple apply open their pages in a new window, chat goes to the chat bridge,
 * and a phone apply dials the posting, records the call apply at the service and offers the memo,
 * which is sent with the apply; the bar's call button lists the posting's numbers and dials one.
 */
@RunWith(RobolectricTestRunner::class)
class ApplyWaysTest {
    /**
     * Assigned in start and passed to DetailTestSupport.stop after each test.
     */
    private lateinit var server: StandInServer
    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun start() {
        server = DetailTestSupport.start(app)
        // Signing in needs the running server, so this follows start.
        DrawerTestSupport.signIn(server, "alba01", "1001", "P")
        // without a resume, so that an online apply opens its page (with one, ApplyToSimilarJobTest)
        server.data.member("alba01")!!.resume = false
        Config.nativeDetail = true
        // Six codes, one for each way checked in the apply ways test. They are written under the
        // data's lock because the server thread reads them.
        synchronized(server.data) { server.data.job("11000101")!!.applycd = "01,02,10,11,13,03" }
        HttpParams.clear()
    }

    @After
    fun stop() {
        DetailTestSupport.stop(server)
    }

    /**
     * Polls until the condition holds. Most callers assert the Boolean it returns, while a bare
     * call only waits.
     */
    private fun waitUntil(condition: () -> Boolean) = DetailTestSupport.waitUntil(condition)

    /** Opens the apply ways from the bottom bar and taps the one titled [way]; returns what it started. */
    private fun choose(detail: Activity, way: Int): Intent? {
        // Each call opens a fresh dialog, so the latest dialog on the next line is always the one
        // this tap showed.
        detail.findViewById<View>(R.id.a_area_layout)!!.performClick()
        val list = ShadowDialog.getLatestDialog().findViewById<RecyclerView>(R.id.recycler_view)!!
        val title = app.getString(way)
        // Rows are matched by label rather than position, so the order of the ways doesn't matter.
        // The lambda is run again on each poll because rows are bound after the dialog shows.
        val item = { (0 until list.childCount).map { list.getChildAt(it) }
            .firstOrNull { it.findViewById<TextView>(R.id.label)?.text?.toString() == title } }
        // The title is the assertion message, so a way that never appears names itself.
        assertTrue(title, waitUntil { item() != null })
        item()!!.performClick()
        // Runs the queued main-thread work so the start the tap posted has happened before it is
        // read.
        shadowOf(Looper.getMainLooper()).idle()
        // nextStartedActivity hands back each started intent only once, so a call sees nothing
        // left from an earlier call. It returns null when nothing was started.
        return shadowOf(app).nextStartedActivity
    }

    private fun openDetail(): Activity {
        val detail = Robolectric.buildActivity(NewWindowActivity::class.java,
            Intent(app, NewWindowActivity::class.java).putExtra("URL", "/job/JobDetail.asp?adid=11000101")).setup().get()
        assertTrue(waitUntil { detail.findViewById<View>(R.id.a_area_layout)?.visibility == View.VISIBLE })
        // Drops anything the detail started while loading, so the first choose can't return it.
        shadowOf(app).clearNextStartedActivities()
        return detail
    }

    @Test
    fun theCallButtonListsThePostingsNumberAndDialsTheOneTapped() {
        openDetail().findViewById<View>(R.id.b_area_layout)!!.performClick()
        // The dialog holds one child per phone number of the posting.
        val numbers = ShadowDialog.getLatestDialog().findViewById<android.view.ViewGroup>(R.id.button_layout)!!
        assertEquals("02-555-0101", numbers.getChildAt(0).findViewById<TextView>(R.id.number_text)!!.text.toString())

        numbers.getChildAt(0).performClick()
        // Tapping a number also counts as an apply, which the next line waits for among the
        // posting's appliers.
        assertEquals("tel:02-555-0101", shadowOf(app).nextStartedActivity.data.toString())
        assertTrue(waitUntil { synchronized(server.data) { "alba01" in server.data.job("11000101")!!.appliedBy } })
    }

    @Test
    fun theApplyWaysCloseFromTheBarOverTheirList() {
        openDetail().findViewById<View>(R.id.a_area_layout)!!.performClick()
        val ways = ShadowDialog.getLatestDialog()
        // Tapping this layout closes the dialog. The wait below polls because the dismissal may
        // not be immediate.
        ways.findViewById<View>(R.id.constraint_layout)!!.performClick()
        assertTrue(waitUntil { !ways.isShowing })
    }

    @Test
    fun eachApplyWayOpensItsPageOrItsTargetAndAPhoneApplyIsRecordedWithItsMemo() {
        val detail = openDetail()

        // Pairs each way's label with the page path its new window must load. The SMS page also
        // carries an inflow type.
        for ((way, page) in listOf(R.string.title_apply_type_01 to "/person/OnlineApply.asp?adid=11000101",
                R.string.title_apply_type_02 to "/person/EmailApply.asp?adid=11000101",
                R.string.title_apply_type_10 to "/person/SmsApply.asp?adid=11000101&inflowtype=SMS",
                R.string.title_apply_type_11 to "/person/simpleApply.asp?adid=11000101")) {
            val window = choose(detail, way)!!
            assertEquals(NewWindowActivity::class.java.name, window.component!!.className)
            // Checked with contains, so a host or further parameters around the path don't fail
            // it. The URL is also the failure message.
            assertTrue(window.getStringExtra("URL"), window.getStringExtra("URL")!!.contains(page))
        }

        val chat = choose(detail, R.string.title_apply_type_13)!!
        assertEquals(ChatBridgeActivity::class.java.name, chat.component!!.className)
        assertTrue(chat.getStringExtra("URL")!!.startsWith("app://chat/chat.asp?adid=11000101"))

        // The phone apply is chosen last because it leaves the memo dialog as the latest dialog,
        // which the memo step below uses.
        val dial = choose(detail, R.string.title_apply_type_03)!!
        assertEquals(Intent.ACTION_DIAL, dial.action)
        assertEquals("tel:02-555-0101", dial.data.toString())
        // ACTION_DIAL only fills the dialer, so the call apply is recorded through the read-apply
        // loader with the CALL channel.
        assertTrue(waitUntil { server.log.any { it.contains("JobReadApplyDataLoader.asp") && it.contains("apply_channel=CALL") } })
        // The message lists the ApplicationEtcProc requests, so a failure shows what was sent.
        assertTrue(server.log.filter { it.contains("ApplicationEtcProc") }.toString(),
            waitUntil { synchronized(server.data) { "alba01" in server.data.job("11000101")!!.appliedBy } })

        // the memo offered after the call goes with the apply
        val memo = ShadowDialog.getLatestDialog()
        // The memo text must reach the server unchanged, and the log check below finds it as a
        // substring of the request.
        memo.findViewById<EditText>(R.id.memo_text)!!.setText("주말 오전 가능합니다")
        memo.findViewById<View>(R.id.txt_msg)!!.performClick()
        assertTrue(waitUntil { server.log.any { it.contains("ApplicationEtcProc.asp") && it.contains("apply_channel=CALL") &&
            it.contains("주말 오전 가능합니다") } })
    }
}
