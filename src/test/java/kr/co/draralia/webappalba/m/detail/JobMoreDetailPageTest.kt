/*
 * Opens JobMoreDetailActivity directly with Robolectric and checks either the URL its web view
 * loads or that it finishes. No server is started; the first test reads only the URL handed to the
 * web view, found by a walk from the decor view. The second test passes no extras at all.
 */
package kr.co.draralia.webappalba.m.detail

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import kr.co.draralia.webappalba.m.R
import kr.co.draralia.webappalba.m.activity.jobmoredetail.JobMoreDetailActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/**
 * The posting's "more detail" page (job C5): the URL the detail hands on is made absolute and loaded
 * in the app's web view; without a URL the page says so and closes.
 */
@RunWith(RobolectricTestRunner::class)
class JobMoreDetailPageTest {
    private val app = RuntimeEnvironment.getApplication()

    /**
     * Depth-first search over the view tree that returns the first WebView in child order, or null
     * when there is none.
     */
    private fun webViewIn(v: View): WebView? = when (v) {
        is WebView -> v
        is ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { webViewIn(v.getChildAt(it)) }
        else -> null
    }

    @Test
    fun loadsTheDetailPageInTheWebView() {
        val intent = Intent(app, JobMoreDetailActivity::class.java)
            .putExtra("URL", "/job/JobDetailViewPopup.asp?adid=11000101")
            .putExtra("ADID", "11000101")
        // setup runs create through resume, so when it returns the page has either loaded its URL
        // or finished.
        val page = Robolectric.buildActivity(JobMoreDetailActivity::class.java, intent).setup().get()

        val web = webViewIn(page.window.decorView)
        assertNotNull(web)
        // The relative path from the "URL" extra is prefixed with the app's web host to form this
        // absolute address.
        assertEquals("https://m.jobapp.example/job/JobDetailViewPopup.asp?adid=11000101", shadowOf(web!!).lastLoadedUrl)
    }

    @Test
    fun withoutAUrlThePageClosesWithANotice() {
        val page = Robolectric.buildActivity(JobMoreDetailActivity::class.java, Intent(app, JobMoreDetailActivity::class.java)).setup().get()

        // With no URL extra the activity finishes during setup and shows the page-missing toast.
        assertTrue(page.isFinishing)
        assertTrue(ShadowToast.showedToast(page.getString(R.string.page_no_exist)))
    }
}
