package kr.co.draralia.webappalba.m.detail

import android.content.Intent
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.appcompat.app.AppCompatActivity
import com.facebook.FacebookSdk
import kr.co.draralia.webappalba.m.activities.NewWindowActivity
import kr.co.draralia.webappalba.m.common.JobListApplyPopUp
import kr.co.draralia.webappalba.m.customview.AdultCertWebViewDialog
import kr.co.draralia.webappalba.m.detail.DetailTestSupport.texts
import kr.co.draralia.webappalba.m.drawers.DrawerTestSupport
import kr.co.draralia.webappalba.m.global.Config
import kr.co.draralia.webappalba.m.net.HttpParams
import kr.co.draralia.webappalba.server.ServiceData
import kr.co.draralia.webappalba.server.StandInServer
import org.junit.After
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
import org.robolectric.shadows.ShadowDialog

/**
 * The adult-verification gate of a restricted posting (job L1): a guest is asked to sign in and a
 * member who has not verified their age gets the verification page; neither sees the posting.
 */
@RunWith(RobolectricTestRunner::class)
class AdultGateTest {
    private lateinit var server: StandInServer
    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun start() {
        server = DetailTestSupport.start(app)
        Config.nativeDetail = true
        // adult = true is what makes this posting restricted. Its adid matches the URL in
        // openRestrictedPosting.
        server.data.jobs.add(ServiceData.Job("11000109", "심야 주점 서빙", "2002", "바른편의점", "서울 마포구 양화로 45",
            "02020", "마포구", "2001", "I", 13000, 37.5563, 126.9220, "02-333-0202", "20:00~02:00", "주3일", adult = true))
        HttpParams.clear()
    }

    @After
    fun stop() {
        DetailTestSupport.stop(server)
    }

    /**
     * Returns the polled condition, which only the reload test asserts on.
     */
    private fun waitUntil(condition: () -> Boolean) = DetailTestSupport.waitUntil(condition)

    /**
     * Depth-first search for the first WebView under a view.
     */
    private fun webViewIn(v: View): WebView? = when (v) {
        is WebView -> v
        is ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { webViewIn(v.getChildAt(it)) }
        else -> null
    }

    /**
     * The URL extra is a relative path naming the restricted posting.
     */
    private fun openRestrictedPosting() = Robolectric.buildActivity(NewWindowActivity::class.java,
        Intent(app, NewWindowActivity::class.java).putExtra("URL", "/job/JobDetail.asp?adid=11000109")).setup().get()

    @Test
    fun aGuestIsAskedToSignIn() {
        val window = openRestrictedPosting()

        // The wait's result is not asserted here, and the assertNotNull that follows fails if no
        // dialog appeared.
        waitUntil { ShadowDialog.getLatestDialog()?.isShowing == true }

        val dialog = ShadowDialog.getLatestDialog()
        assertNotNull(dialog)
        assertTrue(texts(dialog.window!!.decorView).contains("요청하신 공고 열람은 로그인이 필요한 서비스입니다."))
        // The posting's title must not have reached the window.
        assertFalse("심야 주점 서빙" in texts(window.window.decorView))
    }

    @Test
    fun aMemberWithoutAgeVerificationGetsTheVerificationPage() {
        DrawerTestSupport.signIn(server, "alba01", "1001", "P")
        val window = openRestrictedPosting()

        waitUntil { ShadowDialog.getLatestDialog()?.isShowing == true }

        val page = webViewIn(ShadowDialog.getLatestDialog().window!!.decorView)
        assertNotNull(page)
        // The message shows the loaded URL on failure.
        assertTrue(shadowOf(page!!).lastLoadedUrl, shadowOf(page).lastLoadedUrl.startsWith("https://sign.jobsite.example/policy/AdultCert.asp?site=MOBILE"))
        assertFalse("심야 주점 서빙" in texts(window.window.decorView))
    }

    @Test
    fun closingTheVerificationPageOfAListsApplyTellsTheListToReload() {
        DrawerTestSupport.signIn(server, "alba01", "1001", "P")
        // the apply popup reads the member's flag through the Facebook SDK, which the app's start-up provider readies
        @Suppress("DEPRECATION") FacebookSdk.sdkInitialize(app)
        var reloaded = false
        // a list's page, not a detail: a detail view would count towards the custom-setting popup
        val list = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        JobListApplyPopUp(list).apply {
            setViewReloadListener { reloaded = true }
            requestJobDetail("11000109")
        }
        // Waits for a showing dialog that holds a WebView, so the test gets the verification page
        // itself.
        waitUntil { ShadowDialog.getLatestDialog()?.let { it.isShowing && webViewIn(it.window!!.decorView) != null } == true }
        val page = ShadowDialog.getLatestDialog()

        // back on the page's first screen closes it
        page.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK))

        // Back closed the page, and the list's reload listener is then expected to run.
        assertFalse(page.isShowing)
        assertTrue(waitUntil { reloaded })
    }

    @Test
    fun oneBackOnTheVerificationPageAfterMovingOnGoesBackOnePage() {
        val list = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        // Opened directly over a plain activity, with an empty callback.
        AdultCertWebViewDialog(list, "11000109").showWebView {}
        val dialog = ShadowDialog.getLatestDialog()
        val page = webViewIn(dialog.window!!.decorView)!!
        // the member has moved on from the page's first screen
        shadowOf(page).pushEntryToHistory(shadowOf(page).lastLoadedUrl)
        // Two history entries, the loaded page and the next one, let the WebView go back.
        shadowOf(page).pushEntryToHistory("https://sign.jobsite.example/policy/AdultCertPhone.asp")

        // one press of back: its key-down and its key-up
        dialog.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK))
        dialog.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK))

        // A key-down and a key-up together give exactly one goBack, and the dialog stays open.
        assertEquals(1, shadowOf(page).goBackInvocations)
        assertTrue(dialog.isShowing)
    }
}
