/*
 * Opens the web sign-in page the way the app does, then drives the page's script bridges by hand.
 * openSignPage starts the loader and catches the intent it fires. It builds WebLoadActivity from
 * that intent and hands back the activity with its web view. The tests then call the SSO and
 * webviewlink interfaces as the page would, and check what reaches the two listeners and the
 * activity.
 */
package kr.co.draralia.m.sso

import android.os.Bundle
import android.os.Looper
import android.webkit.WebView
import kr.co.draralia.m.sso.script.LinkOn
import kr.co.draralia.m.sso.script.SignOn
import kr.co.draralia.m.sso.ui.WebLoadActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** H3: the web sign-in loader opens WebLoadActivity, which loads the page and answers its script. */
@RunWith(RobolectricTestRunner::class)
class SignWebTest {
    /**
     * Keeps only the last event bundle the web screen passes on, so a test can read its action and
     * url.
     */
    class WebListener : Sign.OnWebViewListener {
        var event: Bundle? = null
        override fun onWebViewEvent(params: Bundle) { event = params }
    }

    private val listener = SignApiTest.Listener()
    private val webListener = WebListener()

    @Before
    fun setUp() = SignServer.initialize()

    private fun openSignPage(): Pair<WebLoadActivity, WebView> {
        // The loader is asked for three times: once for each listener and once to start. The tests
        // expect the listeners set through the first two calls to receive the events that the
        // third call's page causes.
        Sign.createWebRequestLoader(SignServer.baseUrl).setSSOListener(listener)
        Sign.createWebRequestLoader(SignServer.baseUrl).setWebViewListener(webListener)
        Sign.createWebRequestLoader(SignServer.baseUrl).startSignOn(Bundle().apply {
            // The url ends in an open query, and the page loaded is expected to continue it with
            // version=.
            putString("url", "https://m.jobboard.example/login/Login.asp?")
            // These headers are expected to reach the web view as additional HTTP headers of the
            // load.
            putSerializable("set-headers", hashMapOf("NOWEBTRK" to "N"))
        })
        val intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(WebLoadActivity::class.java.name, intent.component!!.className)
        val activity = Robolectric.buildActivity(WebLoadActivity::class.java, intent).setup().get()
        return activity to activity.findViewById<WebView>(R.id.ssoViewId)!!
    }

    @Test
    fun loaderOpensTheSignPageWithItsUrlAndHeaders() {
        val (_, webView) = openSignPage()
        val loaded = shadowOf(webView).lastLoadedUrl
        assertTrue(loaded, loaded.startsWith("https://m.jobboard.example/login/Login.asp?version="))
        assertEquals("N", shadowOf(webView).lastAdditionalHttpHeaders["NOWEBTRK"])
        assertNotNull(shadowOf(webView).getJavascriptInterface("SSO"))
    }

    @Test
    fun pageSignInMakesTheLoaderSyncTheUserInfo() {
        val (_, webView) = openSignPage()
        val sso = shadowOf(webView).getJavascriptInterface("SSO") as SignOn

        // The page passes the user id encrypted with SeedSecurity. The request checked below
        // carries it plainly as tester.
        assertTrue(sso.signIn(com.pelnono.android.library.core.security.SeedSecurity.encrypt("tester"), "Y"))
        // a second sign-in within the guard window is refused
        assertFalse(sso.signIn("another", "Y"))

        assertTrue(SignServer.waitUntil { listener.syncCompleted != null })
        // The first request the server recorded since setUp carries the plain userid as a query
        // parameter.
        assertEquals("tester", SignServer.requests.poll()!!.requestUrl!!.queryParameter("userid"))
        assertEquals("P", Sign.signedInfo.userType)
        assertEquals("Y", Sign.preference.getKeepSign())
    }

    @Test
    fun pageSuccessReachesTheListenerAndClosesTheScreen() {
        val (activity, webView) = openSignPage()
        (shadowOf(webView).getJavascriptInterface("SSO") as SignOn).success()

        // Idling the main looper past one second lets delayed work run; the success callback and
        // the finish are checked only after that.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100))
        assertNotNull(listener.success)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun pageLinkReachesTheWebViewListener() {
        val (activity, webView) = openSignPage()
        (shadowOf(webView).getJavascriptInterface("webviewlink") as LinkOn)
            .getWebViewLink("알림", "https://m.jobboard.example/push", "CLOSE_WINDOW_LINK")

        // A CLOSE_WINDOW_LINK from the page reaches the web view listener as NEW_WINDOW_TITLE_BACK
        // with the same url, and the sign-in screen finishes.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("NEW_WINDOW_TITLE_BACK", webListener.event!!.getString("action"))
        assertEquals("https://m.jobboard.example/push", webListener.event!!.getString("url"))
        assertTrue(activity.isFinishing)
    }
}
