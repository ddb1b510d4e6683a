/*
 * Checks the app info screen under Robolectric: each test builds the activity through its full
 * lifecycle and drains the main looper, so the Compose content is on screen before ComposeScreen
 * reads or clicks its nodes. One test reads the shown texts, one clicks a policy entry and checks
 * the intent queued as the next started activity, and one counts taps on the largest image against
 * the toast they raise.
 */
package kr.co.draralia.webappalba.m.activities

import android.os.Looper
import kr.co.draralia.webappalba.m.drawers.ComposeScreen
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** App info (job N9): the version, the policies, a policy page opened, the version-tap count. */
@RunWith(RobolectricTestRunner::class)
class AppInfoActivityTest {
    /**
     * The application's shadow keeps the queue of started activity intents that the policy test
     * reads.
     */
    private val app = RuntimeEnvironment.getApplication()

    private fun open(): AppInfoActivity =
        Robolectric.buildActivity(AppInfoActivity::class.java).setup().get().also {
            // Idling after setup runs the posted work, so the composition is drawn before its
            // texts are read or clicked.
            shadowOf(Looper.getMainLooper()).idle()
        }

    @Test
    fun showsTheVersionAndThePolicies() {
        val texts = ComposeScreen.texts(open().window.decorView)

        assertTrue(texts.containsAll(listOf("앱정보", "현재 버전 5.5.57", "이용약관", "개인정보처리방침")))
    }

    @Test
    fun aPolicyOpensItsPageOnTheSignInHostInATitledWindow() {
        val info = open()

        ComposeScreen.click(info.window.decorView, "개인정보처리방침")

        // Null if the click started nothing, in which case the component check below fails the
        // test.
        val page = shadowOf(app).nextStartedActivity
        assertEquals(WebWindowFragmentActivity::class.java.name, page.component!!.className)
        assertEquals("개인정보처리방침", page.getStringExtra("TITLE"))
        assertEquals("https://sign.portal.example/policy/privacy.asp?site=WWW", page.getStringExtra("link"))
        assertEquals("NEW_WINDOW_TITLE_BACK", page.getStringExtra("action"))
    }

    @Test
    fun onlyTheTwentyFirstTapOnTheLogoAnswers() {
        val info = open()
        val window = info.window.decorView

        // Twenty taps leave no toast at all, so the latest toast text is still null.
        repeat(20) { ComposeScreen.clickLargestImage(window) }
        assertNull(ShadowToast.getTextOfLatestToast())
        // The twenty-first tap is the first to raise a toast.
        ComposeScreen.clickLargestImage(window)
        assertEquals("그만 때려요!!", ShadowToast.getTextOfLatestToast())
    }
}
