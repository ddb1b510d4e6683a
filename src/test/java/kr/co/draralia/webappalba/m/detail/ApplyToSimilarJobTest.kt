/*
 * Checks the apply repository's similar-posting lookup against the local test server in two ways:
 * by calling the repository directly, and by tapping through the detail window. Each test first
 * starts the server through DetailTestSupport and then clears HttpParams, so no parameters left
 * over from an earlier test reach the request. The server's request log then shows whether the
 * apply data loader was asked.
 */
package kr.co.draralia.webappalba.m.detail

import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kr.co.draralia.m.sso.Sign
import kr.co.draralia.webappalba.m.R
import kr.co.draralia.webappalba.m.activities.NewWindowActivity
import kr.co.draralia.webappalba.m.global.Config
import kr.co.draralia.webappalba.m.detail.module.ApplyMoudle
import kr.co.draralia.webappalba.m.drawers.DrawerTestSupport
import kr.co.draralia.webappalba.m.net.HttpParams
import kr.co.draralia.webappalba.m.net.NetworkModule
import kr.co.draralia.webappalba.m.response.ResponseApplySimilarJob
import kr.co.draralia.webappalba.m.sign.SignDataSourceImpl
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
import org.robolectric.shadows.ShadowDialog

/**
 * Apply to similar jobs (job L3): after applying, the detail's similar-apply popup asks the service,
 * through the apply repository the app's module provides, for open postings like the one applied to.
 */
@RunWith(RobolectricTestRunner::class)
class ApplyToSimilarJobTest {
    /**
     * Assigned in start before each test and handed back to DetailTestSupport.stop after it.
     */
    private lateinit var server: StandInServer
    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun start() {
        // The server must be running before signIn or any request is made, and HttpParams is
        // cleared only after it starts.
        server = DetailTestSupport.start(app)
        HttpParams.clear()
    }

    @After
    fun stop() {
        DetailTestSupport.stop(server)
    }

    /**
     * Builds a new repository on every call, with the network data source on the IO dispatcher, so
     * it reads whatever sign-in state the test has just set.
     */
    private fun repository() = ApplyMoudle().provideApplyRepository(app, SignDataSourceImpl(app),
        NetworkModule.provideServerApiDataSource(NetworkModule.provideApiService(), Dispatchers.IO))

    @Test
    fun aMemberIsOfferedOpenPostingsLikeTheOneAppliedTo() = runBlocking {
        // alba01 signs in at the server, and the app holds that member's info
        DrawerTestSupport.signIn(server, "alba01", "1001", "P")

        // runBlocking waits for the suspend call. getOrThrow turns a failed Result into an
        // exception, so a network failure fails the test instead of passing as an empty answer.
        val answer: ResponseApplySimilarJob = repository().applyToSimilarJob("11000101").getOrThrow()

        assertEquals("SUCCESS", answer.result)
        assertTrue(answer.items.isNotEmpty())
        // The ids are collected once so that both exclusion checks below read the same list.
        val adids = answer.items.map { it.adid }
        assertFalse("the posting applied to is not offered again", "11000101" in adids)
        assertFalse("a closed posting is not offered", "11000105" in adids)
        assertTrue(server.log.any { it.contains("/job/JobOnlineApplyDataLoader.asp") })
    }

    /** From the detail, as the router opens it: a member with a resume who applies online is offered the similar postings. */
    @Test
    fun aMemberWithAResumeApplyingOnlineFromTheDetailIsOfferedSimilarPostings() {
        DrawerTestSupport.signIn(server, "alba01", "1001", "P")
        Config.nativeDetail = true
        // With "01" as the only apply code, the list below has one row, the online apply. The code
        // is set under the server data's lock because the server reads it from its own threads.
        synchronized(server.data) { server.data.job("11000101")!!.applycd = "01" }
        val detail = Robolectric.buildActivity(NewWindowActivity::class.java,
            Intent(app, NewWindowActivity::class.java).putExtra("URL", "/job/JobDetail.asp?adid=11000101")).setup().get()
        // Polls until the bottom bar's apply area shows, which means the detail has loaded. The
        // result is asserted so that a timeout fails here.
        assertTrue(DetailTestSupport.waitUntil { detail.findViewById<View>(R.id.a_area_layout)?.visibility == View.VISIBLE })

        detail.findViewById<View>(R.id.a_area_layout)!!.performClick()
        val ways = ShadowDialog.getLatestDialog().findViewById<RecyclerView>(R.id.recycler_view)!!
        assertTrue(DetailTestSupport.waitUntil { ways.childCount > 0 })
        ways.getChildAt(0).performClick()

        // Unlike ApplyWaysTest, this test leaves the member's resume as the server holds it. The
        // online apply therefore brings up the popup holding compose_view rather than starting a
        // new window.
        assertTrue(DetailTestSupport.waitUntil { ShadowDialog.getLatestDialog()?.findViewById<View>(R.id.compose_view) != null })
        // The adid in the logged request ties the lookup to the posting just applied to.
        assertTrue(server.log.any { it.contains("/job/JobOnlineApplyDataLoader.asp") && it.contains("adid=11000101") })
    }

    @Test
    fun withoutASignedInMemberNothingIsOffered() = runBlocking {
        // Drops the member info the app holds, so the repository has no member to ask for.
        Sign.signedInfo.unSync()

        val answer: ResponseApplySimilarJob = repository().applyToSimilarJob("11000101").getOrThrow()

        // A missing member comes back as a FAIL answer with no items, not as a failed Result.
        assertEquals("FAIL", answer.result)
        assertTrue(answer.items.isEmpty())
    }
}
