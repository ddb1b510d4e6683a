package kr.co.draralia.webappalba.m.detail

import android.view.View
import android.widget.TextView
import kr.co.draralia.webappalba.m.R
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
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The detail's company cell (jobs J8 and L12): its heart follows, then unfollows, the company at the
 * service; its profile link and its two report links, and the title bar's report, open their pages.
 */
@RunWith(RobolectricTestRunner::class)
class DetailCompanyCellTest {
    private lateinit var server: StandInServer
    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun start() {
        server = DetailTestSupport.start(app)
        DrawerTestSupport.signIn(server, "alba01", "1001", "P")
        Config.nativeDetail = true
        HttpParams.clear()
    }

    @After
    fun stop() {
        DetailTestSupport.stop(server)
    }

    private fun waitUntil(condition: () -> Boolean) = DetailTestSupport.waitUntil(condition)

    private fun followed() = synchronized(server.data) { server.data.interestCorps["alba01"]?.toSet() }.orEmpty()

    /** The heart the cell shows: it changes once the app has taken in the service's answer. */
    private fun heartOf(v: TextView) = v.compoundDrawablesRelative[0]?.let { shadowOf(it).createdFromResId }

    @Test
    fun theHeartFollowsThenUnfollowsTheCompany() {
        val heart = DetailList.reveal<TextView>(DetailTestSupport.openCafeDetail(app), R.id.safetyText)!!

        heart.performClick()
        waitUntil { heartOf(heart) == R.drawable.ic_detail_red_heart }
        assertEquals(setOf("2001"), followed())

        heart.performClick()
        waitUntil { heartOf(heart) == R.drawable.ic_detail_empty_heart }
        assertTrue(followed().isEmpty())
    }

    @Test
    fun theProfileAndReportLinksOpenTheirPages() {
        val window = DetailTestSupport.openCafeDetail(app)
        // the review cell above has a report link of its own: the company cell's are looked up in that cell
        val cell = DetailList.reveal<View>(window, R.id.company_info_detail)!!.parent as View
        fun opened(id: Int, inTitleBar: Boolean = false): String {
            shadowOf(app).clearNextStartedActivities()
            (if (inTitleBar) window.window.decorView else cell).findViewById<View>(id)!!.performClick()
            return shadowOf(app).nextStartedActivity?.getStringExtra("URL").orEmpty()
        }

        assertTrue(opened(R.id.infoLayout).contains("/biz/Profile.asp?cuserno=2001"))
        val report = "/job/Report.asp?adid=11000101&workcomnm="
        assertTrue(opened(R.id.reportText).let { it.contains(report) && !it.contains("reportType") })
        assertTrue(opened(R.id.voiceReportLayout).let { it.contains(report) && it.endsWith("&reportType=voice") })
        assertTrue(opened(R.id.third_image, inTitleBar = true).contains(report))
    }
}
