/*
 * Tests the OpenCore script bridge that Sign.createOpenCore builds around a target object. The
 * bridge's link calls are expected to reach the target's methods of the same name and parameters.
 * signIn with an account encrypted by SeedSecurity signs the user in asynchronously, and a failed
 * adult check makes the bridge call the target's getWebViewLink with CLOSE_WINDOW. With a target
 * that lacks those methods, the calls are expected to be dropped without throwing.
 */
package kr.co.draralia.m.sso

import com.pelnono.android.library.core.security.SeedSecurity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** H5: the OpenCore script bridge of the app's WebViews. */
@RunWith(RobolectricTestRunner::class)
class OpenCoreTest {
    /**
     * Records each call it gets, so the tests can compare the bridge's calls with what they sent.
     */
    class Page {
        val links = mutableListOf<List<String>>()
        val browser = mutableListOf<String>()
        fun getWebViewLink(name: String, link: String, action: String) { links.add(listOf(name, link, action)) }
        fun getWebBrowserLink(url: String) { browser.add(url) }
    }

    private val page = Page()

    @Before
    fun setUp() = SignServer.initialize()

    @Test
    fun signInStoresTheAccountAndSyncsTheUser() {
        val core = Sign.createOpenCore(RuntimeEnvironment.getApplication(), page)
        // The account is passed encrypted with SeedSecurity. Sign-in finishes asynchronously, so
        // the test waits for isLoggedIn.
        assertTrue(core.signIn(SeedSecurity.encrypt("boss"), ""))

        assertTrue(SignServer.waitUntil { Sign.signedInfo.isLoggedIn })
        assertEquals("C", Sign.signedInfo.userType)
        // an empty keep is stored as "Y"
        assertEquals("Y", Sign.preference.getKeepSign())
    }

    @Test
    fun linkCallsReachTheTargetsMembers() {
        val core = Sign.createOpenCore(RuntimeEnvironment.getApplication(), page)
        core.getWebViewLink("메뉴", "https://m.jobboard.example/a", "NEW_WINDOW")
        core.getWebBrowserLink("https://m.jobboard.example/b")

        assertEquals(listOf(listOf("메뉴", "https://m.jobboard.example/a", "NEW_WINDOW")), page.links)
        assertEquals(listOf("https://m.jobboard.example/b"), page.browser)
    }

    @Test
    fun failedAdultCertificateClosesTheWindowAndPassedOneDoesNot() {
        val core = Sign.createOpenCore(RuntimeEnvironment.getApplication(), page)
        // "true" leaves links empty; "false" is expected to produce one getWebViewLink call with
        // an empty name and link and the action CLOSE_WINDOW.
        core.getAdultCertificateComplete("true")
        assertTrue(page.links.isEmpty())
        core.getAdultCertificateComplete("false")
        assertEquals(listOf(listOf("", "", "CLOSE_WINDOW")), page.links)
    }

    @Test
    fun callsOnATargetWithoutTheMemberAreDropped() {
        // Any() has none of the link methods, and the test passes if these calls return without
        // throwing.
        val core = Sign.createOpenCore(RuntimeEnvironment.getApplication(), Any())
        core.getAdLink("open", "{}")
        core.getWebViewLink("", "", "CLOSE_WINDOW")
    }
}
