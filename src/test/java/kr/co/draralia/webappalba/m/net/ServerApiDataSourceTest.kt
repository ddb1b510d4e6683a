/*
 * Sends the AppTracking endpoint through the data source that NetworkModule builds on
 * Dispatchers.IO, against a StandInServer, and checks three outcomes. fetch returns a Result that
 * holds the parsed response on success and a failure when the server answers 500. fetchCancelable
 * returns its request right away and reports the result through a callback, and passing that
 * request to HttpHandler.cancel ends it with a failure. Before each test, start sets up Core and
 * ApiProvider, then starts the server and points ServerSetting.PROPERTY at it; stop clears the
 * property and stops the server.
 */
package kr.co.draralia.webappalba.m.net

import com.pelnono.android.library.core.Core
import com.pelnono.android.library.core.http.HttpHandler
import com.pelnono.android.library.core.http.ServerSetting
import com.pelnono.android.library.core.provider.ApiProvider
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withTimeout
import kotlinx.coroutines.runBlocking
import kr.co.draralia.webappalba.m.response.ResponseAppTracking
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
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class ServerApiDataSourceTest {
    private lateinit var server: StandInServer
    /**
     * JUnit creates a new test instance for each test, so each test builds its own data source
     * here.
     */
    private val source = NetworkModule.provideServerApiDataSource(NetworkModule.provideApiService(), Dispatchers.IO)

    @Before
    fun start() {
        Core.setup(RuntimeEnvironment.getApplication(), "ALBA")
        ApiProvider.initialize(RuntimeEnvironment.getApplication())
        server = StandInServer().start()
        System.setProperty(ServerSetting.PROPERTY, server.url)
    }

    @After
    fun stop() {
        System.clearProperty(ServerSetting.PROPERTY)
        server.stop()
    }

    @Test
    fun fetchIsAnsweredAndParsedIntoTheEntrysResponse() = runBlocking {
        val params = TrackingParams(RuntimeEnvironment.getApplication()).apply {
            logtype = "VIEW"
            pageurl = "/main.asp"
        }

        // fetch takes the handler's class name and a params object. The answer's kind repeats the
        // logtype that was sent, and the server records the page as collect:/main.asp.
        val result = source.fetch<ResponseAppTracking>(HttpHandlers.AppTracking::class.java.name, params)

        assertEquals("VIEW", result.getOrThrow().kind)
        assertTrue(server.data.tracked.contains("collect:/main.asp"))
    }

    @Test
    fun serverErrorComesBackAsFailureNotSuccess() = runBlocking {
        // The /Collect route is replaced with one that answers 500 and an empty JSON body.
        server.route("/Collect") { StandInServer.Reply(com.google.gson.JsonObject(), 500) }

        val result = source.fetch<ResponseAppTracking>(HttpHandlers.AppTracking::class.java.name, TrackingParams(RuntimeEnvironment.getApplication()))

        assertTrue(result.isFailure)
    }

    @Test
    fun theCancelableFetchHandsBackItsRequestWhileItRunsAndCancellingItEndsIt() = runBlocking {
        val release = CountDownLatch(1)
        // The route blocks on the latch for up to 5 seconds, which keeps the request open. The
        // countDown at the end of the test releases the server thread.
        server.route("/Collect") { release.await(5, TimeUnit.SECONDS); StandInServer.Reply(com.google.gson.JsonObject()) }
        val answered = CompletableDeferred<Result<ResponseAppTracking>>()

        val provider = source.fetchCancelable<ResponseAppTracking>(HttpHandlers.AppTracking::class.java.name,
            TrackingParams(RuntimeEnvironment.getApplication())) { answered.complete(it) }

        assertFalse("the request is still running", answered.isCompleted)
        // The test waits until the server has logged the request, so the cancel hits a request
        // that is in flight rather than one not yet sent.
        withTimeout(3000) { while (server.log.none { it.contains("/Collect") }) delay(10) }
        HttpHandler.getInstance().cancel(provider)
        // After the cancel, the callback must deliver a failure within 3 seconds, long before the
        // server's 5-second wait would run out.
        assertTrue(withTimeout(3000) { answered.await() }.isFailure)
        release.countDown()
    }
}
