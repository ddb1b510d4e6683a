/*
 * Tests DetailCompanyInfoActivity both when built from a hand-made posting and when reached from
 * the native detail, with alba01 signed in at the test server. open passes the posting as a
 * one-item ArrayList under "data" with an empty productCD. parceled sends an intent's extras
 * through a Parcel, so extras that don't survive parceling fail here. Follow state is read from
 * the server's interestCorps map under its lock, and the follow answer is caught from the local
 * broadcast the page sends.
 */
package kr.co.draralia.webappalba.m.detail

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.os.Parcel
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import kr.co.draralia.webappalba.m.R
import kr.co.draralia.webappalba.m.activities.NewWindowActivity
import kr.co.draralia.webappalba.m.activity.newWindow.DetailCompanyInfoActivity
import kr.co.draralia.webappalba.m.activity.newWindow.WorkPhotoActivity
import kr.co.draralia.webappalba.m.drawers.DrawerTestSupport
import kr.co.draralia.webappalba.m.global.Config
import kr.co.draralia.webappalba.m.response.ResponseJobDetailInfo
import kr.co.draralia.webappalba.server.StandInServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The company page of a posting (job L7) and following the company from it (job J8): the page shows
 * the company's values from the posting, asks the service for the company's open postings, and the
 * heart follows, then unfollows, the company at the service.
 */
@RunWith(RobolectricTestRunner::class)
class CompanyPageTest {
    /**
     * Assigned in start and passed to DetailTestSupport.stop after each test.
     */
    private lateinit var server: StandInServer
    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun start() {
        // The server must be running before signIn, which signs in at it.
        server = DetailTestSupport.start(app)
        // alba01 signs in at the server, and the app holds that member's info
        DrawerTestSupport.signIn(server, "alba01", "1001", "P")
    }

    @After
    fun stop() {
        DetailTestSupport.stop(server)
    }

    /** Posting 11000101 of 하늘카페 (member 2001) as the detail page hands it on. */
    private fun posting() = ResponseJobDetailInfo().apply {
        adid = "11000101"
        comnmorg = "하늘카페"
        ceonm = "이사장"
        // Shown with a unit suffix, as the size assertion below checks.
        stafforg = 12
        summaryorg = "강남의 작은 카페"
        manager = "김매니저"
        comAddr = "서울 강남구 테헤란로 10"
        // Starts as not followed, so the heart test's first tap follows the company.
        InterestCorpyn = "N"
    }

    private fun open(info: ResponseJobDetailInfo): DetailCompanyInfoActivity {
        val intent = Intent(app, DetailCompanyInfoActivity::class.java)
            .putExtra("data", arrayListOf(info))
            .putExtra("productCD", "")
        // setup takes the page through create, start and resume, so its views and first requests
        // exist when this returns.
        return Robolectric.buildActivity(DetailCompanyInfoActivity::class.java, intent).setup().get()
    }

    private fun waitUntil(condition: () -> Boolean) = DetailTestSupport.waitUntil(condition)

    @Test
    fun showsTheCompanyAndCountsItsOpenPostings() {
        val page = open(posting())

        assertEquals("하늘카페", page.findViewById<TextView>(R.id.company_name)!!.text.toString())
        assertEquals("이사장", page.findViewById<TextView>(R.id.ceo_name)!!.text.toString())
        assertEquals("12명", page.findViewById<TextView>(R.id.size_text_view)!!.text.toString())
        assertEquals("강남의 작은 카페", page.findViewById<TextView>(R.id.description_text_view)!!.text.toString())
        assertEquals(View.GONE, page.findViewById<View>(R.id.email_container)!!.visibility)
        assertEquals(View.GONE, page.findViewById<View>(R.id.homepage_container)!!.visibility)

        val count = page.findViewById<TextView>(R.id.interest_corp_count)!!
        // The wait's result isn't asserted, and the exact count check below fails if the text
        // never arrives.
        waitUntil { count.text.isNotEmpty() }
        assertTrue(server.log.any { it.contains("/job/JobListCorpDataLoader.asp") })
        // 11000101 and 11000102 are open; 11000105 is closed
        assertEquals("이 기업의 채용공고 2건", count.text.toString())
        assertEquals(View.VISIBLE, page.findViewById<View>(R.id.interest_corp_container)!!.visibility)
    }

    @Test
    fun aPostingWithFourPhotosShowsThePageWithThreeTiles() {
        // Four comma-separated photo URLs, one more than the three tiles the page shows.
        val page = open(posting().apply { logoPhoto = "//img.example/a.jpg,//img.example/b.jpg,//img.example/c.jpg,//img.example/d.jpg" })

        // The page must stay open even when the posting has more photos than tiles.
        assertFalse(page.isFinishing)
        assertEquals(3, page.findViewById<ViewGroup>(R.id.work_photo_container)!!.childCount)
    }

    @Test
    fun theHeartFollowsThenUnfollowsTheCompany() {
        val page = open(posting())
        val heart = page.findViewById<View>(R.id.interest_corp_icon)!!
        assertEquals(View.VISIBLE, heart.visibility)

        // the service's answer comes back as the INTEREST_CORP_REFRESH broadcast, which the page keeps
        val announced = ArrayList<String?>()
        // Registered before the tap so the answer isn't missed. The receiver stays registered for
        // the rest of the test.
        LocalBroadcastManager.getInstance(app).registerReceiver(object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) { announced.add(intent.getStringExtra("interestCorpYN")) }
        }, IntentFilter("kr.co.draralia.webappalba.m.INTEREST_CORP_REFRESH"))

        heart.performClick()
        waitUntil { announced.isNotEmpty() }
        // Exactly one broadcast arrives, and it carries "Y".
        assertEquals(listOf<String?>("Y"), announced)
        // 2001 is the member number of the posting's company.
        assertEquals(setOf("2001"), followed())

        heart.performClick()
        // Unfollowing is checked through the server's state, not through a broadcast.
        waitUntil { followed().isEmpty() }
        assertTrue(server.log.any { it.contains("/person/InterestCorpDelProc.asp") })
        assertTrue(followed().isEmpty())
    }

    /** The companies alba01 follows at the service, copied while the server holds its data. */
    private fun followed() = synchronized(server.data) { server.data.interestCorps["alba01"]?.toSet() }.orEmpty()

    /** The intent as another activity gets it on a device: its extras written to a parcel and read back. */
    private fun parceled(intent: Intent): Intent {
        // The parcel is recycled in finally even if reading fails.
        val parcel = Parcel.obtain()
        try {
            parcel.writeBundle(intent.extras)
            // Rewinds to the start so readBundle reads what was just written.
            parcel.setDataPosition(0)
            // Intent(intent) keeps the component and action, and replaceExtras puts in the bundle
            // read back. The test's class loader lets the app's classes be read from it.
            return Intent(intent).replaceExtras(parcel.readBundle(javaClass.classLoader) as Bundle)
        } finally {
            parcel.recycle()
        }
    }

    @Test
    fun theDetailsCompanyLinkOpensThePageAndItsPhotosThroughParceledIntents() {
        Config.nativeDetail = true
        // Two photos, so tapping the second tile opens the viewer at its last page.
        synchronized(server.data) { server.data.job("11000101")!!.photos = "//img.example/a.jpg,//img.example/b.jpg" }
        val detail = Robolectric.buildActivity(NewWindowActivity::class.java,
            Intent(app, NewWindowActivity::class.java).putExtra("URL", "/job/JobDetail.asp?adid=11000101")).setup().get()
        // Waits until the company link can be found in the loaded detail.
        waitUntil { DetailList.reveal<View>(detail, R.id.company_info_detail) != null }

        DetailList.reveal<View>(detail, R.id.company_info_detail)!!.performClick()
        // The started intent is taken here, so the photo tap later reads its own intent.
        val started: Intent? = shadowOf(app).nextStartedActivity
        assertEquals(DetailCompanyInfoActivity::class.java.name, started?.component?.className)
        // The page is built from the parceled copy, not the intent the detail started.
        val page = Robolectric.buildActivity(DetailCompanyInfoActivity::class.java, parceled(started!!)).setup().get()
        assertFalse(page.isFinishing)
        assertEquals("하늘카페", page.findViewById<TextView>(R.id.company_name)!!.text.toString())

        // the second photo tile opens the viewer at that photo
        (page.findViewById<ViewGroup>(R.id.work_photo_container)!!.getChildAt(1)).findViewById<View>(R.id.item_container)!!.performClick()
        // The viewer is also built from a parceled copy of what the page started.
        val viewer = Robolectric.buildActivity(WorkPhotoActivity::class.java, parceled(shadowOf(app).nextStartedActivity)).setup().get()
        assertFalse(viewer.isFinishing)
        // Reads current photo over total, counted from one.
        assertEquals("2 / 2", viewer.findViewById<TextView>(R.id.page_view)!!.text.toString())
    }
}
