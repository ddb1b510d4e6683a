package kr.co.draralia.webappalba.m.jobs

import android.content.Intent
import android.webkit.WebView
import kr.co.draralia.webappalba.m.MainActivity
import kr.co.draralia.webappalba.m.PlayServicesOnDevice
import kr.co.draralia.webappalba.m.R
import kr.co.draralia.webappalba.m.StartSupport
import kr.co.draralia.webappalba.m.activities.NewWindowActivity
import kr.co.draralia.webappalba.m.common.DetailSetManager
import kr.co.draralia.webappalba.m.detailterm.DetailConditionActivity
import kr.co.draralia.webappalba.m.main.MainFragment
import kr.co.draralia.webappalba.m.main.WebWindowFragment
import kr.co.draralia.webappalba.m.menu.MenuStore
import kr.co.draralia.webappalba.m.response.ResponseJobMenuList
import kr.co.draralia.webappalba.m.script.WebViewLink
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/**
 * Job list links as pages send them (C12, D10): a list URL's codes are checked at the service by
 * JobHub before the list opens; a list page's app://job_selected link changes the stored
 * conditions and the list reloads with them; its apply link opens the posting's apply choices (J7).
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [PlayServicesOnDevice::class], instrumentedPackages = ["com.google.android.gms.common"])
class JobListLinksTest {
    /**
     * Supplies the app, the server with its request log, settle and stop for all the tests.
     */
    private val run = StartSupport()
    private lateinit var main: MainActivity

    @Before
    fun reachMain() {
        main = run.reachMain()
        // Drains the activities started while reaching main, so later nextStartedActivity reads
        // see only what a link started.
        while (shadowOf(run.app).nextStartedActivity != null) Unit
    }

    @After
    fun stop() = run.stop()

    /**
     * Calls getWebViewLink on the object the WebView registered as "webviewlink", with an empty
     * first argument, just as a page would.
     */
    private fun link(web: WebView, url: String, action: String) =
        (shadowOf(web).getJavascriptInterface("webviewlink") as WebViewLink).getWebViewLink("", url, action)

    /**
     * Reads the detail conditions DetailSetManager has stored; the tests look at the "LOCAL"
     * entries, which hold areas.
     */
    private fun areas() = DetailSetManager.getInstance(run.app).loadDetailSetData()

    private fun <T> waitFor(value: () -> T?): T? {
        // Makes up to 100 tries with run.settle(50) between them and returns the first non-null
        // value. A last read follows the tries, and if it is still null the !! or assertNotNull
        // after the call fails.
        repeat(100) { value()?.let { return it }; run.settle(50) }
        return value()
    }

    @Test
    fun aListLinkIsCheckedAtTheServiceAndOpensWithOnlyTheKnownCodes() {
        // The home WebView is looked up by MainFragment's class name as its fragment tag.
        val home = (main.supportFragmentManager.findFragmentByTag(MainFragment::class.java.name) as MainFragment).webView!!
        // The area list holds one code expected to be known (02010) and one that is not (99999).
        link(home, "/job/JobList.asp?jobgroup=1000&area=02010,99999", "NEW_WINDOW")

        val opened: Intent? = waitFor { shadowOf(run.app).nextStartedActivity }
        assertEquals(NewWindowActivity::class.java.name, opened!!.component!!.className)
        // The whole code list, unknown code included, is sent to the service for checking.
        assertTrue(run.server.log.any { it.contains("AreaCodeValidation.asp") && it.contains("02010,99999") })
        // Only the known code is stored, with its district name as secondValue; 99999 is dropped.
        assertEquals(listOf("강남구"), areas().getContentsValues("LOCAL").map { it.secondValue })
    }

    /** The custom job list (a web list page with the app's conditions), opened as its menu opens it. */
    private fun customList(): WebView {
        // the service's menu list names the custom (web) job list
        MenuStore.obtain(run.app).saveMenuList(ResponseJobMenuList(jobMenuList = listOf(
            ResponseJobMenuList.MenuItem(MENUNM = "맞춤알바", MENUCD = "CUSTOM", MENULINK = "/job/AppJobList.asp"))))
        // Opens the custom list by running the menu just saved to MenuStore, under its name and
        // the CUSTOM code.
        main.runScript("맞춤알바", "/job/AppJobList.asp?menucd=CUSTOM", "HOME")
        // The list counts as open only once its smart_list_view WebView has loaded a URL, so links
        // are not sent to an empty view.
        return waitFor {
            main.supportFragmentManager.findFragmentByTag(WebWindowFragment::class.java.simpleName)?.view
                ?.findViewById<WebView>(R.id.smart_list_view)?.takeIf { shadowOf(it).lastLoadedUrl != null }
        }!!
    }

    @Test
    fun applyOnAListPageFetchesThePostingAndOpensItsApplyChoices() {
        val list = customList()
        // The dialogs already shown are recorded, so the final check can only be met by a dialog
        // the apply link opened.
        val before = ShadowDialog.getShownDialogs().toSet()
        link(list, "/job/JobDetail.asp?adid=11000101", "OPEN_APPLY")
        // The posting's detail is fetched with the adid taken from the link.
        assertNotNull(waitFor { run.server.log.firstOrNull { it.contains("/job/DetailDataLoader.asp") && it.contains("adid=11000101") } })
        // the apply choices (a dialog of the posting's detail popups)
        assertNotNull(waitFor { ShadowDialog.getShownDialogs().firstOrNull { it !in before && it.isShowing } })
    }

    @Test
    fun aConditionChosenOnAListPageIsStoredAndTheListReloadsWithIt() {
        val list = customList()
        // The URL from before the link, so a reload shows up as a change of lastLoadedUrl.
        val before = shadowOf(list).lastLoadedUrl

        link(list, "app://job_selected?area=02010", "NATIVE")

        // Exactly one area must be stored, and it must be the chosen one.
        assertNotNull(waitFor { areas().getContentsValues("LOCAL").singleOrNull()?.takeIf { it.secondValue == "강남구" } })
        val after = waitFor { shadowOf(list).lastLoadedUrl.takeIf { it != before } }
        // After decoding, the reloaded URL carries the chosen area in sch_workareamulti as "02||"
        // followed by the district name.
        assertTrue(after, android.net.Uri.decode(after!!).contains("sch_workareamulti=02||강남구"))
    }

    @Test
    fun theConditionsLinkWithTheChosenAreasOpensTheConditions() {
        val list = customList()
        // Drains the activities started while the list opened, so the next started activity is the
        // one this link starts.
        while (shadowOf(run.app).nextStartedActivity != null) Unit

        link(list, "app://job_select_detail?sch_selected_workareamulti=02010", "NATIVE")

        val opened: Intent? = waitFor { shadowOf(run.app).nextStartedActivity }
        assertEquals(DetailConditionActivity::class.java.name, opened!!.component!!.className)
    }
}
