/*
 * Checks ScrapAddDelProc against the local server with the app pointed at it and alba01 signed in.
 * One test adds a scrap for posting 11000101 and then removes it, each time waiting for the
 * listener's answer and checking the server's scraps for alba01. The other test turns the
 * signed-in member into a company member and checks that only a warning toast appears and no
 * request is sent. The server is started in start() and stopped in stop() around every test.
 */
package kr.co.draralia.webappalba.m.common

import android.os.Looper
import com.pelnono.android.library.core.response.Response
import kr.co.draralia.m.sso.Sign
import kr.co.draralia.m.sso.response.ResponseUserInfo
import kr.co.draralia.webappalba.m.detail.DetailTestSupport
import kr.co.draralia.webappalba.m.drawers.DrawerTestSupport
import kr.co.draralia.webappalba.m.response.ResponseScrapDelResult
import kr.co.draralia.webappalba.m.response.ResponseScrapProcResult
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
import org.robolectric.shadows.ShadowToast
import kr.co.draralia.webappalba.m.R

@RunWith(RobolectricTestRunner::class)
class ScrapAddDelProcTest {
    private lateinit var server: StandInServer
    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun start() {
        // DetailTestSupport.start returns the started server, which stop() hands back to
        // DetailTestSupport.stop.
        server = DetailTestSupport.start(app)
        // alba01 signs in at the server, and the app holds that member's info
        DrawerTestSupport.signIn(server, "alba01", "1001", "P")
    }

    @After
    fun stop() {
        DetailTestSupport.stop(server)
    }

    /**
     * scrapYN is the posting's current state: "N" makes toggleScrap add the scrap, "Y" makes it
     * delete it.
     */
    private fun toggle(scrapYN: String): Response {
        // Both listener methods store the response here, so a failure still ends the wait and
        // shows up in the casts below.
        var answer: Response? = null
        ScrapAddDelProc(app, "11000101", scrapYN).apply {
            setScrapDataListener(object : ScrapAddDelProc.ScrapDataListener {
                override fun onScrapSuccess(response: Response) { answer = response }
                override fun onScrapFail(response: Response) { answer = response }
            })
            toggleScrap()
        }
        // Pumps the main looper for up to 5 seconds; if no answer comes, the !! below throws and
        // fails the test.
        val end = System.currentTimeMillis() + 5000
        while (answer == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        return answer!!
    }

    @Test
    fun scrapIsAddedThenRemoved() {
        val added = toggle("N")
        // An add answers with ResponseScrapProcResult and a delete with ResponseScrapDelResult;
        // the casts fail if the wrong request was made.
        assertEquals("1", (added as ResponseScrapProcResult).result)
        assertTrue(server.data.scraps["alba01"]!!.contains("11000101"))

        val removed = toggle("Y")
        assertEquals("1", (removed as ResponseScrapDelResult).result)
        assertTrue(server.data.scraps["alba01"]!!.isEmpty())
    }

    @Test
    fun companyMemberIsToldScrapIsForJobSeekersAndNothingIsSent() {
        // Overrides the member set up in start() with company member type "C", while the server
        // login stays alba01's.
        Sign.signedInfo.sync(ResponseUserInfo(resultcode = 1, uid = "shop01", uno = "2001", utype = "C"))

        ScrapAddDelProc(app, "11000101", "N").toggleScrap()
        // A single idle is enough, since the refusal happens on the device without waiting on the
        // network.
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(app.getString(R.string.corps_warn), ShadowToast.getTextOfLatestToast())
        // The server log holds no scrap request at all.
        assertTrue(server.log.none { it.contains("scrap") })
    }
}
