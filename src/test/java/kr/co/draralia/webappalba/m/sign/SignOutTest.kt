package kr.co.draralia.webappalba.m.sign

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.webkit.CookieManager
import android.widget.TextView
import com.pelnono.android.library.core.http.ServerSetting
import android.webkit.WebView
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kr.co.draralia.m.sso.Sign
import kr.co.draralia.m.sso.script.LinkOn
import kr.co.draralia.m.sso.script.SignOn
import kr.co.draralia.m.sso.ui.WebLoadActivity
import kr.co.draralia.webappalba.m.MainActivity
import kr.co.draralia.webappalba.m.PlayServicesOnDevice
import kr.co.draralia.webappalba.m.R
import kr.co.draralia.webappalba.m.StartSupport
import kr.co.draralia.webappalba.m.drawers.DrawerTestSupport
import kr.co.draralia.webappalba.m.eventbus.EventBus
import kr.co.draralia.webappalba.m.eventbus.EventBusData
import kr.co.draralia.webappalba.m.launcher.AppLauncher
import kr.co.draralia.webappalba.m.push.ScreenSupport
import kr.co.draralia.webappalba.m.sign.ui.SignActivity
import kr.co.draralia.webappalba.m.sign.ui.SignOutFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import java.time.Duration
import java.util.concurrent.CopyOnWriteArrayList

/**
 * Sign-out and the sign pages' callbacks (G5, G6, G7) from the start: the app as the launcher
 * starts it, with its own sign-in wiring (SignModule's Sign.initialize, SignServiceImpl following
 * it) pointed at the stand-in server; the router's LOGOUT actions open the sign-out screen, whose
 * button signs the member out. The app's bus events and local broadcasts are recorded.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [PlayServicesOnDevice::class], instrumentedPackages = ["com.google.android.gms.common"])
class SignOutTest {
    private val RELOAD = "kr.co.draralia.webappalba.m.RELOAD"
    private lateinit var run: StartSupport
    private val events = CopyOnWriteArrayList<String>()
    private val broadcasts = CopyOnWriteArrayList<String>()
    private lateinit var recorder: Job
    private val receiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) { broadcasts.add(intent.action!!) }
    }

    @Before
    fun start() {
        run = StartSupport()
        run.server.data.nativeLogin = "ALL"
        // a new process: no sign-out has gone through the listener yet
        SSOListener.setUrlCheck(false)
        recorder = CoroutineScope(Dispatchers.Unconfined).launch(start = CoroutineStart.UNDISPATCHED) {
            EventBus.eventFlow.collect {
                // an event's action, with the url it carries if any
                (it as? EventBusData)?.let { e -> events.add(listOfNotNull(e.action, e.pack?.getString("url")).joinToString(" ")) }
            }
        }
        LocalBroadcastManager.getInstance(run.app).registerReceiver(receiver, IntentFilter("kr.co.draralia.webappalba.m.RELOAD").apply {
            addAction("kr.co.draralia.webappalba.m.LOGIN_VIEW_BACK")
        })
    }

    @After
    fun stop() {
        // what the screens still post runs before the next test's start
        run.settle(300)
        recorder.cancel()
        LocalBroadcastManager.getInstance(run.app).unregisterReceiver(receiver)
        run.stop()
    }

    private fun waitUntil(condition: () -> Boolean): Boolean = run.until(8000, condition)

    /** The member signs in at the server and the app's sign state follows it. */
    private fun signedIn(): MainActivity {
        val main = run.reachMain()
        DrawerTestSupport.signIn(run.server, "alba01", "1001", "P")
        assertTrue(waitUntil { "kr.co.draralia.webappalba.m.SUCCEED_SIGN_IN" in events && RELOAD in broadcasts })
        events.clear(); broadcasts.clear()
        return main
    }

    /** The sign screen the router opens for [action]. */
    private fun signScreen(main: MainActivity, url: String, action: String): SignActivity {
        main.runScript("", url, action)
        val intent = shadowOf(run.app).nextStartedActivity!!
        assertEquals(SignActivity::class.java.name, intent.component!!.className)
        return run.launch(SignActivity::class.java, intent).also { run.settle(300) }
    }

    private fun webViews(view: View): List<WebView> = when (view) {
        is WebView -> listOf(view)
        is ViewGroup -> (0 until view.childCount).flatMap { webViews(view.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun theSignOutButtonSignsOutClosesTheScreenAndReloadsTheMainScreen() {
        val main = signedIn()
        val pages = webViews(main.window.decorView)
        val before = pages.map { shadowOf(it).reloadInvocations }

        val screen = signScreen(main, "", "LOGOUT")
        assertTrue(screen.supportFragmentManager.findFragmentByTag("SignOutFragment") is SignOutFragment)
        // the message names the account, its markup rendered, not shown
        val texts = ScreenSupport.viewsOf(screen.window.decorView, TextView::class.java).map { it.text.toString() }
        assertTrue(texts.toString(), texts.any { it.endsWith("아이디가 로그아웃 됩니다.") } && texts.none { it.contains("<font") })
        screen.findViewById<View>(R.id.btn_logout)!!.performClick()

        assertTrue(waitUntil { !Sign.signedInfo.isLoggedIn })
        assertTrue(run.server.log.any { it.contains("/login/logout.asp") })
        assertTrue(waitUntil { "kr.co.draralia.webappalba.m.SUCCEED_SIGN_OUT" in events })
        assertTrue(waitUntil { RELOAD in broadcasts })
        assertTrue(waitUntil { screen.isFinishing })
        assertEquals(screen.getString(R.string.sign_out), ShadowToast.getTextOfLatestToast())
        // the main screen's page reloads
        assertTrue(pages.zip(before).any { (page, was) -> shadowOf(page).reloadInvocations > was })
    }

    /** A LOGOUT whose link says direct=Y signs out as soon as the sign-out page shows, with no tap. */
    @Test
    fun aDirectLogoutSignsOutWithoutATap() {
        val screen = signScreen(signedIn(), "/person/MyPage.asp?direct=Y", "LOGOUT")
        assertTrue(waitUntil { !Sign.signedInfo.isLoggedIn && screen.isFinishing })
        assertTrue(run.server.log.any { it.contains("/login/logout.asp") })
    }

    /** A sign-out the server never answers leaves the member signed in on the open screen, which is told of the failure. */
    @Test
    fun aSignOutThatFailsKeepsTheSessionAndTheScreen() {
        val screen = signScreen(signedIn(), "", "LOGOUT")
        // nothing listens at this address
        System.setProperty(ServerSetting.PROPERTY, "http://127.0.0.1:9")
        screen.findViewById<View>(R.id.btn_logout)!!.performClick()

        assertTrue(waitUntil { "kr.co.draralia.webappalba.m.LOGIN_FAIL" in events })
        run.settle(300)
        assertTrue(Sign.signedInfo.isLoggedIn)
        assertFalse(screen.isFinishing)
        assertFalse("kr.co.draralia.webappalba.m.SUCCEED_SIGN_OUT" in events)
    }

    /** LOGOUT_NEWWINDOW: after the sign-out the screen is told to close and the page to open is sent on. */
    @Test
    fun logoutNewWindowSendsTheFinishAndThePageToOpen() {
        val screen = signScreen(signedIn(), "/person/MyPage.asp", "LOGOUT_NEWWINDOW")
        screen.findViewById<View>(R.id.btn_logout)!!.performClick()

        // the bus sends each event on its own, so they may arrive in either order
        assertTrue(waitUntil {
            events.containsAll(listOf("kr.co.draralia.webappalba.m.LOGIN_BACK_ACTIVITY_FINISH", "kr.co.draralia.webappalba.m.NEW_WINDOW_AFTER_LOGOUT /person/MyPage.asp"))
        })
        assertTrue(waitUntil { screen.isFinishing })
        assertFalse(Sign.signedInfo.isLoggedIn)
    }

    /** LOGOUT_CLOSE: backing out of the sign-out screen keeps the member signed in and tells the screen to close. */
    @Test
    fun backingOutOfLogoutCloseKeepsTheSession() {
        val screen = signScreen(signedIn(), "", "LOGOUT_CLOSE")
        screen.onBackPressedDispatcher.onBackPressed()

        assertTrue(waitUntil { "kr.co.draralia.webappalba.m.LOGOUT_BACK_ACTIVITY_FINISH" in events })
        assertTrue(screen.isFinishing)
        assertTrue(Sign.signedInfo.isLoggedIn)
        assertFalse(run.server.log.any { it.contains("/login/logout.asp") })
    }

    /**
     * Forced sign-out: the main screen finds the app's sign-in cookie but no session in the sign-in
     * library, tells the member and sends FORCE_SIGN_OUT.
     */
    @Test
    fun aCookieWithoutASessionIsSignedOutByForce() {
        CookieManager.getInstance().setCookie("https://m.jobsite.example", "ALBA=stale; Expires=Fri, 31 Dec 2100 23:59:59 GMT")
        run.returningUser().launch(AppLauncher::class.java, run.launcherIntent())
        // the launcher goes on 500 ms after it sees the cookie: the clock moves on while the screens start
        var main: MainActivity? = null
        val end = System.currentTimeMillis() + 20_000
        while (main == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            main = run.follow(MainActivity::class.java, 100)
        }

        assertTrue(waitUntil { "kr.co.draralia.webappalba.m.FORCE_SIGN_OUT" in events })
        assertEquals(main!!.getString(R.string.dont_signed_in_toast), ShadowToast.getTextOfLatestToast())
        assertFalse(Sign.signedInfo.isLoggedIn)
    }

    /** The sign-in library's web page the router opened for [action] from [main]. */
    private fun signPage(main: MainActivity, url: String, action: String): Pair<WebLoadActivity, WebView> {
        main.runScript("", url, action)
        val intent = shadowOf(run.app).nextStartedActivity!!
        assertEquals(WebLoadActivity::class.java.name, intent.component!!.className)
        val page = run.launch(WebLoadActivity::class.java, intent)
        return page to page.findViewById<WebView>(kr.co.draralia.m.sso.R.id.ssoViewId)!!
    }

    /** A sign page (G5) that signs the member out on the web: the session goes, the app says so and reloads, the page closes. */
    @Test
    fun aSignPageSigningOutClearsTheSessionAndCloses() {
        val (page, web) = signPage(signedIn(), "https://sign.jobsite.example/user/info/MemberInfo.asp", "MEMBER_INFO")
        (shadowOf(web).getJavascriptInterface("SSO") as SignOn).signOut()

        assertTrue(waitUntil { !Sign.signedInfo.isLoggedIn && "kr.co.draralia.webappalba.m.SUCCEED_SIGN_OUT" in events && RELOAD in broadcasts })
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100))
        assertTrue(page.isFinishing)
    }

    /**
     * A sign page's link runs on the screen that opened the page, which reloads half a second later;
     * a page that closes itself tells the app's windows (LOGIN_VIEW_BACK).
     */
    @Test
    fun aSignPageLinkRunsOnTheMainScreenAndClosingThePageIsAnnounced() {
        val main = run.reachMain()
        val (_, web) = signPage(main, "https://sign.jobsite.example/login/Login.asp?site=MOBILE", "NEW_WINDOW_SSO")
        run.settle(300)
        broadcasts.clear()
        (shadowOf(web).getJavascriptInterface("webviewlink") as LinkOn).getWebViewLink("", "/person/MyPage.asp", "CLOSE_WINDOW_LINK")
        run.settle(300)
        val opened = shadowOf(run.app).nextStartedActivity!!
        assertTrue(opened.toUri(0), opened.toUri(0).contains("MyPage.asp"))
        assertFalse(RELOAD in broadcasts)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))
        assertTrue(waitUntil { RELOAD in broadcasts })

        val (closing, closingWeb) = signPage(main, "https://sign.jobsite.example/login/Login.asp?site=MOBILE", "NEW_WINDOW_SSO")
        (shadowOf(closingWeb).getJavascriptInterface("SSO") as SignOn).finish()
        assertTrue(waitUntil { "kr.co.draralia.webappalba.m.LOGIN_VIEW_BACK" in broadcasts })
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100))
        assertTrue(closing.isFinishing)
    }
}
