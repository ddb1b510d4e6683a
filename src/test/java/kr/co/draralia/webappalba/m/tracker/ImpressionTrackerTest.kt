/*
 * Checks that ImpressionTracker sends the ids in the params' "ads" value to a local StandInServer,
 * which records each send as "impression:<ids>". It also checks that nothing goes out while
 * Config.tracking is false. Setup routes HTTP to the server, initializes Sign with nobody signed
 * in and builds the tracker on an IO scope. Teardown turns tracking back on, cancels the scope and
 * stops the server.
 */
package kr.co.draralia.webappalba.m.tracker

import com.pelnono.android.library.core.Core
import com.pelnono.android.library.core.http.ServerSetting
import com.pelnono.android.library.core.provider.ApiProvider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kr.co.draralia.m.sso.Sign
import kr.co.draralia.m.sso.SignServer
import kr.co.draralia.webappalba.m.global.Config
import kr.co.draralia.webappalba.m.net.NetworkModule
import kr.co.draralia.webappalba.server.StandInServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class ImpressionTrackerTest {
    private lateinit var server: StandInServer
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    private lateinit var tracker: ImpressionTracker

    @Before
    fun start() {
        val app = RuntimeEnvironment.getApplication()
        Core.setup(app, "ALBA")
        ApiProvider.initialize(app)
        server = StandInServer().start()
        System.setProperty(ServerSetting.PROPERTY, server.url)
        // the signed-in state the tracker reports (nobody signed in)
        Sign.initialize(app, SignServer.signMap(server.url), scope)
        val source = NetworkModule.provideServerApiDataSource(NetworkModule.provideApiService(), Dispatchers.IO)
        tracker = ImpressionTracker(app, scope, source)
    }

    @After
    fun stop() {
        // Reset here because nothingIsSentWhileTrackingIsOff switches tracking off, and a failure
        // there would otherwise leave it off.
        Config.tracking = true
        scope.cancel()
        System.clearProperty(ServerSetting.PROPERTY)
        server.stop()
    }

    /**
     * Polls every 20 ms for up to 5 s and returns the condition's final value, so false means the
     * deadline passed without a match.
     */
    private fun waitFor(condition: () -> Boolean): Boolean {
        val end = System.currentTimeMillis() + 5000
        while (System.currentTimeMillis() < end && !condition()) Thread.sleep(20)
        return condition()
    }

    @Test
    fun listImpressionsAreSentToTheTrackingHost() {
        tracker.trackPageUrl("/job/list.asp", mapOf("ads" to "11000101,11000102", "category1" to "리스트"))

        assertTrue(waitFor { server.data.tracked.contains("impression:11000101,11000102") })
        // Either HTTP method passes, so only the /Impression path is pinned.
        assertTrue(server.log.any { it.startsWith("POST /Impression") || it.startsWith("GET /Impression") })
    }

    @Test
    fun nothingIsSentWhileTrackingIsOff() {
        Config.tracking = false

        // The off and on calls use different ad ids, so the final filter can tell them apart. Only
        // 11000104 may appear, which shows the 11000103 call sent nothing.
        tracker.trackScreen("/job/list.asp", mapOf("ads" to "11000103"))
        Config.tracking = true
        tracker.trackScreen("/job/list.asp", mapOf("ads" to "11000104"))

        assertTrue(waitFor { server.data.tracked.contains("impression:11000104") })
        assertEquals(listOf("impression:11000104"), server.data.tracked.filter { it.startsWith("impression:") })
    }
}
