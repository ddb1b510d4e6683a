/*
 * Builds PromotionRepositoryImpl by hand from NetworkModule's data source, a SignServiceImpl and a
 * PreferenceDelegateImpl, and runs it against a StandInServer. checkPromotion asks the server and
 * stores the promotion in the shared prefs. PromotionViewModel, built on the same prefs, reads it
 * back, so a repository check has to come before the view model is created. Choosing "don't show"
 * in the view model or in PromotionActivity makes later checks return false without sending a
 * request, which the count of logged promotion requests confirms. Tracking calls are recorded by a
 * proxy instead of being sent.
 */
package kr.co.draralia.webappalba.m.promotion

import kr.co.draralia.webappalba.m.push.ScreenSupport
import android.os.Looper
import android.webkit.WebView
import androidx.lifecycle.Lifecycle
import com.pelnono.android.library.core.http.ServerSetting
import java.lang.reflect.Proxy
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.runBlocking
import kr.co.draralia.m.sso.Sign
import kr.co.draralia.m.sso.SignServer
import kr.co.draralia.webappalba.m.eventbus.EventBus
import kr.co.draralia.webappalba.m.drawers.ComposeScreen
import kr.co.draralia.webappalba.m.global.Config
import kr.co.draralia.webappalba.m.net.HttpParams
import kr.co.draralia.webappalba.m.net.NetworkModule
import kr.co.draralia.webappalba.m.shared.PreferenceDelegateImpl
import kr.co.draralia.webappalba.m.sign.SignDataSourceImpl
import kr.co.draralia.webappalba.m.sign.SignRepositoryImpl
import kr.co.draralia.webappalba.m.sign.SignServiceImpl
import kr.co.draralia.webappalba.m.tracker.AppTrackingUseCase
import kr.co.draralia.webappalba.server.Json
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
 * The promotion popup (jobs B6, T1): at the main screen's start the promotion repository asks the
 * service for the current promotion and keeps it; the popup's view model shows the kept one, and
 * "don't show for 7 days" keeps the next checks from asking again until then.
 */
@RunWith(RobolectricTestRunner::class)
class PromotionTest {
    private lateinit var server: StandInServer
    private val app = RuntimeEnvironment.getApplication()
    /**
     * One SupervisorJob scope is shared by the prefs, the event bus and the sign service, so a
     * failing child does not cancel the others.
     */
    private val scope = CoroutineScope(SupervisorJob())
    /**
     * The repository and each view model share this prefs object, which is how the stored
     * promotion reaches the popup.
     */
    private val prefs = PreferenceDelegateImpl(scope, app)
    private lateinit var repository: PromotionRepositoryImpl

    // the tracking the popup sends, recorded by page and categories
    private val tracked = ArrayList<Pair<String, Map<*, *>?>>()
    /**
     * A dynamic proxy stands in for AppTrackingUseCase. trackScreen adds the page and the category
     * map to tracked. hashCode, equals and toString get fixed answers, and every other method
     * returns null.
     */
    private val tracking = Proxy.newProxyInstance(AppTrackingUseCase::class.java.classLoader, arrayOf(AppTrackingUseCase::class.java)) { _, m, args ->
        when (m.name) {
            "trackScreen" -> { tracked.add((args[0] as String) to (args[1] as Map<*, *>?)); null }
            "hashCode" -> 0
            "equals" -> false
            "toString" -> "tracking"
            else -> null
        }
    } as AppTrackingUseCase

    @Before
    fun start() {
        // Preferences are reset before Config.initialize, so no stored "don't show" state from
        // another test applies.
        ScreenSupport.freshPreferences()
        Config.initialize(app)
        EventBus.setScope(scope)
        server = StandInServer().start()
        System.setProperty(ServerSetting.PROPERTY, server.url)
        Sign.initialize(app, SignServer.signMap(server.url), CoroutineScope(SupervisorJob() + Dispatchers.Main))
        HttpParams.clear()
        // The same data source is passed to the sign repository and to the promotion repository,
        // so both send their requests to the server set just above.
        val api = NetworkModule.provideServerApiDataSource(NetworkModule.provideApiService(), Dispatchers.IO)
        val signService = SignServiceImpl(scope, app, SignRepositoryImpl(app, SignDataSourceImpl(app), api))
        repository = PromotionRepositoryImpl(app, prefs, signService, api)
    }

    @After
    fun stop() {
        HttpParams.clear()
        System.clearProperty(ServerSetting.PROPERTY)
        server.stop()
    }

    /**
     * Counts the promotion requests in the server's log, which shows whether a check actually
     * asked the server.
     */
    private fun promotionRequests() = server.log.count { it.contains("/PromotionDataLoader.asp") }

    @Test
    fun thePromotionIsFetchedShownAndNotAskedForAgainAfterDontShow() = runBlocking {
        // The first check returns true and sends exactly one request.
        assertTrue(repository.checkPromotion().getOrThrow())
        assertEquals(1, promotionRequests())

        // the popup shows the promotion the repository kept
        val popup = PromotionViewModel(prefs, tracking)
        assertEquals("JOB", popup.promotionFlow.value.category)
        assertTrue(popup.promotionFlow.value.url.contains("/event/Promotion.asp"))
        popup.clearPromotionSettings()

        // "don't show for 7 days" with the close button
        popup.disablePromotionForDay()
        popup.sendTracking(listOf("하루보지않기"))
        // The main looper is idled so that tracking posted to it has run before tracked is read.
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle()
        assertEquals("하루보지않기", tracked.single().second!!["category2"])

        // HttpParams is cleared so that the next check builds fresh params. It returns false while
        // the request count stays at 1.
        HttpParams.clear()
        assertFalse(repository.checkPromotion().getOrThrow())
        assertEquals("no request while the popup is switched off", 1, promotionRequests())
    }

    @Test
    fun closingWithoutDontShowAsksAgainNextTime() = runBlocking {
        repository.checkPromotion()
        // Closing without "don't show" only clears the popup settings, so the next check asks
        // again and the count reaches 2.
        PromotionViewModel(prefs, tracking).clearPromotionSettings()
        HttpParams.clear()
        assertTrue(repository.checkPromotion().getOrThrow())
        assertEquals(2, promotionRequests())
    }

    @Test
    fun aFullWindowImagePromotionShowsItsImageAndItsSevenDayButtonSwitchesItOff() = runBlocking {
        // a full-window promotion (category B): an image that links to the job list
        server.route("/alba/app_2.0/PromotionDataLoader.asp") {
            StandInServer.Reply(Json.obj("idx" to "B1", "url" to "/event/banner.png",
                "modalurl" to "/event/PromotionModal.asp", "murl" to "", "linkurl" to "/job/JobList.asp", "target" to "NEW_WINDOW", "type" to "C", "category" to "B"))
        }
        repository.checkPromotion()
        // Config.lifecycleState is set to the ordinal of RESUMED before PromotionActivity is
        // built.
        Config.lifecycleState = Lifecycle.State.RESUMED.ordinal
        val screen = Robolectric.buildActivity(PromotionActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()

        // the page is the image's markup, not an address
        val page = ScreenSupport.viewsOf(screen.window.decorView, WebView::class.java).single()
        val shown = shadowOf(page).lastLoadDataWithBaseURL
        // The WebView is loaded with markup, not an address. The image's relative url is placed in
        // an img tag with a full host.
        assertTrue(shown?.data.orEmpty().contains("<img width=\"100%\" src=\"https://m.jobapp.example/event/banner.png\"/>"))

        // Clicking the seven-day button finishes the screen. The check after it sends no request.
        ComposeScreen.click(screen.window.decorView, "7일간 보지 않기")
        assertTrue(screen.isFinishing)
        HttpParams.clear()
        assertFalse(repository.checkPromotion().getOrThrow())
        assertEquals("no request while the popup is switched off", 1, promotionRequests())
    }

    @Test
    fun aPromotionWithoutItsPagesIsNotKept() = runBlocking {
        // the service has no promotion for employers
        server.route("/alba/app_2.0/PromotionDataLoader.asp") { StandInServer.Reply(kr.co.draralia.webappalba.server.Json.obj("idx" to "")) }
        assertTrue("the check itself succeeded", repository.checkPromotion().getOrThrow())
        assertEquals("", PromotionViewModel(prefs, tracking).promotionFlow.value.category)
    }
}
