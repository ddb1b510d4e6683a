package kr.co.draralia.webappalba.m.common

import android.os.Bundle
import com.pelnono.android.library.core.Core
import com.pelnono.android.library.core.http.ServerSetting
import com.pelnono.android.library.core.provider.ApiProvider
import com.pelnono.android.library.core.response.Response
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kr.co.draralia.m.sso.Sign
import kr.co.draralia.webappalba.m.net.HttpParams
import kr.co.draralia.webappalba.server.StandInServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class ScrapAddDelProcTest {
    private lateinit var server: StandInServer
    private val context get() = RuntimeEnvironment.getApplication()

    @Before
    fun start() {
        Core.setup(context, "ALBA")
        ApiProvider.initialize(context)
        server = StandInServer().start()
        System.setProperty(ServerSetting.PROPERTY, server.url)
        Sign.initialize(context, mapOf("service_name" to "ALBA", "cook_name" to "ALBA=", "domain_sign" to server.url,
            "domain_m" to server.url, "domain_app" to server.url), CoroutineScope(SupervisorJob() + Dispatchers.Main))
        // no member type left from another test
        Sign.signedInfo.unSync()
    }

    @After
    fun stop() {
        System.clearProperty(ServerSetting.PROPERTY)
        server.stop()
    }

    private fun toggle(adid: String, scrapYN: String): Pair<String, Response> {
        val done = CountDownLatch(1)
        var outcome: Pair<String, Response>? = null
        ScrapAddDelProc(context, adid, scrapYN).apply {
            setScrapDataListener(object : ScrapAddDelProc.ScrapDataListener {
                override fun onScrapSuccess(response: Response) { outcome = "success" to response; done.countDown() }
                override fun onScrapFail(response: Response) { outcome = "fail" to response; done.countDown() }
            })
        }.toggleScrap()
        val deadline = System.currentTimeMillis() + 10_000
        while (outcome == null && System.currentTimeMillis() < deadline) {
            ShadowLooper.idleMainLooper()
            done.await(50, TimeUnit.MILLISECONDS)
        }
        return outcome!!
    }

    @Test
    fun aMemberAddsAScrapAndRemovesItAgain() {
        val member = server.data.members.first { it.type == "P" }
        val adid = server.data.jobs.first { it.state == "OPEN" }.adid
        // the member is signed in: the server knows the session, the app's params carry the id
        server.data.signedIn += member.userid
        HttpParams.getInstance(context, Bundle()).userid = member.userid

        val added = toggle(adid, "N")
        assertEquals("success", added.first)
        assertTrue(server.data.scraps[member.userid]!!.contains(adid))

        val removed = toggle(adid, "Y")
        assertEquals("success", removed.first)
        assertFalse(server.data.scraps[member.userid]!!.contains(adid))
    }

    @Test
    fun aBusinessMemberIsToldScrapsAreForPersonsAndNothingIsSent() {
        Sign.signedInfo.sync(kr.co.draralia.m.sso.response.ResponseUserInfo().apply { resultcode = 1; utype = "C" })
        val before = server.data.scraps.toMap()
        ScrapAddDelProc(context, "1", "N").toggleScrap()
        assertEquals(context.getString(kr.co.draralia.webappalba.m.R.string.corps_warn), org.robolectric.shadows.ShadowToast.getTextOfLatestToast())
        assertEquals(before, server.data.scraps.toMap())
    }
}
