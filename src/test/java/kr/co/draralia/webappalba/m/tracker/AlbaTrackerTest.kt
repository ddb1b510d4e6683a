/*
 * Runs AlbaTracker against a local StandInServer under Robolectric and reads the server's tracked
 * list to see which page views arrived. Setup points the ServerSetting property at the server,
 * turns Config.tracking on and builds the tracker on the network module's data source with an IO
 * scope. The tests only see the sends by polling, which collected does before counting. Teardown
 * cancels the scope, clears the property and stops the server.
 */
package kr.co.draralia.webappalba.m.tracker

import com.pelnono.android.library.core.Core
import com.pelnono.android.library.core.http.ServerSetting
import com.pelnono.android.library.core.provider.ApiProvider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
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
class AlbaTrackerTest {
    private val app = RuntimeEnvironment.getApplication()
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    private lateinit var server: StandInServer
    private lateinit var tracker: AlbaTracker

    @Before
    fun start() {
        Core.setup(app, "ALBA")
        ApiProvider.initialize(app)
        server = StandInServer().start()
        // Routes the core library's HTTP calls to the local server, so the tracker's requests land
        // in server.data.tracked.
        System.setProperty(ServerSetting.PROPERTY, server.url)
        Config.tracking = true
        tracker = AlbaTracker(app, scope, NetworkModule.provideServerApiDataSource(NetworkModule.provideApiService(), Dispatchers.IO))
    }

    @After
    fun stop() {
        scope.cancel()
        System.clearProperty(ServerSetting.PROPERTY)
        server.stop()
    }

    /**
     * Waits up to 5 s for the first "collect:<page>" entry, then 200 ms more so a second send of
     * the same page would also be counted. It returns 0 when nothing arrived, which the
     * tracking-off check relies on.
     */
    private fun collected(page: String): Int {
        val end = System.currentTimeMillis() + 5000
        while (System.currentTimeMillis() < end && !server.data.tracked.contains("collect:$page")) Thread.sleep(20)
        Thread.sleep(200)
        return server.data.tracked.count { it == "collect:$page" }
    }

    @Test
    fun pageViewReachesTheCollectorAndTheNextPagesLoginHeadersNameItAsReferer() {
        tracker.trackScreen("https://m.jobboard.example/main.asp", null)

        assertEquals(1, collected("/main.asp"))
        val headers = tracker.getLoginHeaders("https://m.jobboard.example/job/list.asp")
        assertEquals("https://m.jobboard.example/main.asp", headers["Referer"])
        // The header follows Config.isNativeBizHome: "app" when it is true, "web" when it is
        // false.
        assertEquals(if (Config.isNativeBizHome) "app" else "web", headers["nativebizhome"])
    }

    @Test
    fun theSamePageViewedTwiceIsCountedOnceAndNothingIsSentWhileTrackingIsOff() {
        tracker.trackScreen("https://m.jobboard.example/main.asp", null)
        tracker.trackScreen("https://m.jobboard.example/main.asp", null)
        assertEquals(1, collected("/main.asp"))

        // Restored in finally so that a failed assertion does not leave tracking off for the other
        // tests.
        Config.tracking = false
        try {
            tracker.trackScreen("https://m.jobboard.example/job/list.asp", null)
            assertTrue(collected("/job/list.asp") == 0)
        } finally {
            Config.tracking = true
        }
    }
}
