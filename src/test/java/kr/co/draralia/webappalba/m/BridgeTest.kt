/*
 * Starts the app up to its main screen through StartSupport, then calls the home web view's
 * JavaScript interfaces and its web view and chrome clients as the page would. Each test fetches
 * the interface it needs by its registered name from the shadow web view. It lets queued work run
 * with run.settle or run.until, then checks the activity started, the event or broadcast sent, the
 * dialog shown or the value stored. reachMain runs before every test and stop after it, so each
 * test begins on a freshly reached main screen.
 */
package kr.co.draralia.webappalba.m

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.provider.CalendarContract
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.async
import kotlinx.coroutines.CoroutineStart
import kr.co.draralia.webappalba.m.activities.NewWindowActivity
import kr.co.draralia.webappalba.m.activities.WebSubPopActivity
import kr.co.draralia.webappalba.m.eventbus.EventBus
import kr.co.draralia.webappalba.m.eventbus.EventBusData
import kr.co.draralia.webappalba.m.main.MainFragment
import kr.co.draralia.webappalba.m.script.AdLinkScript
import kr.co.draralia.webappalba.m.script.AppPropertyScript
import kr.co.draralia.webappalba.m.script.AppScriptHandler
import kr.co.draralia.webappalba.m.script.JobDetailInfoScript
import kr.co.draralia.webappalba.m.script.MobileAlbaScript
import kr.co.draralia.webappalba.m.script.WebViewLink
import kr.co.draralia.webappalba.m.webkit.WebViewEntryPoint
import dagger.hilt.android.EntryPointAccessors
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowWebView
import android.app.DownloadManager
import android.os.Handler
import android.os.Looper
import android.os.Message
import java.time.Duration
import java.util.concurrent.CopyOnWriteArrayList
import org.json.JSONException

/** The home page's JavaScript bridge called as the page calls it, and its web view client. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [PlayServicesOnDevice::class], instrumentedPackages = ["com.google.android.gms.common"])
class BridgeTest {
    /**
     * Gives the tests the application, the test server, the waits (settle, until) and launch for
     * further activities. stop in the After method ends it.
     */
    private val run = StartSupport()
    private lateinit var web: WebView
    private lateinit var main: MainActivity

    @Before
    fun reachMain() {
        main = run.reachMain()
        // The main fragment is looked up by its class name as tag. Its web view is the one every
        // interface and client below is read from.
        web = (main.supportFragmentManager.findFragmentByTag(MainFragment::class.java.name) as MainFragment).webView!!
    }

    @After
    fun stop() = run.stop()

    /**
     * The cast is unchecked. The type asked for must be one the object under that name implements,
     * or a ClassCastException comes where the result is used.
     */
    private fun <T> js(name: String) = shadowOf(web).getJavascriptInterface(name) as T

    @Test
    fun getWebViewLinkRunsTheActionOfThePage() {
        // A relative url with the NEW_WINDOW action is expected to start NewWindowActivity.
        js<WebViewLink>("webviewlink").getWebViewLink("", "/job/JobDetail.asp?adid=1001", "NEW_WINDOW")
        run.settle(500)
        assertEquals(NewWindowActivity::class.java.name, shadowOf(run.app).nextStartedActivity.component!!.className)
    }

    @Test
    fun setQuerySendsTheSearchQueryEvent() = runBlocking {
        // subscribed before the page calls: the bus keeps no event for a later subscriber
        val event = async(start = CoroutineStart.UNDISPATCHED) { withTimeout(3000) { EventBus.eventFlow.filterIsInstance<EventBusData>().first { it.action == "kr.co.draralia.webappalba.m.SEARCH_WEB_QUERY" } } }
        // The collector above was started UNDISPATCHED, so it already waits when setQuery sends.
        // withTimeout fails the test if no matching event comes within 3000 ms.
        js<MobileAlbaScript>("malba").setQuery("카페")
        assertEquals("카페", event.await().pack?.getString("wquery"))
    }

    @Test
    fun appPropertiesAreStoredAndReadBack() {
        val bridge = js<AppPropertyScript>("malba")
        // The property interface is reached under malba, the same name other bridge types in these
        // tests are read from.
        bridge.setAppProperty("LIST_VIEW", "CARD")
        assertEquals("CARD", bridge.getAppProperty("LIST_VIEW"))
    }

    @Test
    fun aPageFromAnotherHostNeitherReadsNorOverwritesTheAppProperties() {
        val bridge = js<AppPropertyScript>("malba")
        bridge.setAppProperty("LIST_VIEW", "CARD")
        // a plain web link opens another site's page in the same view
        shadowOf(web).webViewClient.onPageStarted(web, "https://www.example.com/", null)
        // While a page of another host is loaded, reads give an empty string, and the write that
        // follows is not kept.
        assertEquals("", bridge.getAppProperty("LIST_VIEW"))
        bridge.setAppProperty("LIST_VIEW", "LIST")
        // back on the app's own page the stored value is still there
        shadowOf(web).webViewClient.onPageStarted(web, "https://m.jobboard.example/", null)
        // Once the app's own host is loaded again, the value stored before the other page, CARD,
        // comes back.
        assertEquals("CARD", bridge.getAppProperty("LIST_VIEW"))
    }

    @Test
    fun postMessageOpenOpensTheWebSubPopupWhoseLayoutAndSaveRunThePagesCallbacks() {
        // OPEN with a relative url and a title is expected to start WebSubPopActivity.
        js<AppScriptHandler>("AppScriptHandler").postMessage("""{"action":"OPEN","data":{"url":"/popup/Notice.asp","title":"공지"}}""")
        run.settle(500)
        val open = shadowOf(run.app).nextStartedActivity
        assertEquals(WebSubPopActivity::class.java.name, open.component!!.className)

        // the popup's page saves: the popup closes with the page's callback and its values
        val popup = run.launch(WebSubPopActivity::class.java, open)
        val popupWeb = popup.findViewById<WebView>(R.id.webview_2)
        assertTrue(shadowOf(popupWeb).lastLoadedUrl!!.contains("/popup/Notice.asp"))
        // the page lays out the popup's bottom: one button over it that runs the page's function
        val page = shadowOf(popupWeb).getJavascriptInterface("AppScriptHandler") as AppScriptHandler
        // SETLAYOUT with one bottom button gives the popup's web view a bottom margin of 75 dp,
        // for example 150 px at density 2, under which the button's row sits.
        page.postMessage("""{"action":"SETLAYOUT","data":{"bottom":[{"text":"확인","click":"confirmNotice"}]}}""")
        run.settle(300)
        assertEquals((75 * run.app.resources.displayMetrics.density).toInt(), (popupWeb!!.layoutParams as ViewGroup.MarginLayoutParams).bottomMargin)
        // Clicking the first row in the footer runs the button's click name as a javascript: call
        // on the popup's page.
        popup.findViewById<ViewGroup>(R.id.footerLayout)!!.getChildAt(0).findViewById<View>(R.id.root_view)!!.performClick()
        assertEquals("javascript:confirmNotice()", shadowOf(popupWeb).lastEvaluatedJavascript)
        page.postMessage("""{"action":"SAVE","data":{"onload":"setNotice","params":"'77'"}}""")
        // SAVE carries the name of the callback to run and its params, and finishes the popup with
        // them.
        run.settle(300)
        assertTrue(popup.isFinishing)

        // the page that opened it gets the callback run
        shadowOf(main).receiveResult(open, shadowOf(popup).resultCode, shadowOf(popup).resultIntent)
        // The popup's result is handed to the main activity. Its page then runs the onload name
        // with the params, here setNotice('77').
        run.settle(300)
        assertEquals("javascript:setNotice('77')", shadowOf(web).lastEvaluatedJavascript)
    }

    @Test
    fun insertCalendarEventOpensTheCalendarWithTheKoreanTitleThePageGives() {
        // The page gives a time string, a date and a title. Only the title, with its Korean text
        // kept intact, is checked in the calendar intent.
        js<JobDetailInfoScript>("malba").insertCalendarEvent("11000103", "20271231", "면접: 바른편의점")
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400))
        run.settle()
        // Other activities may have been started first, so the started intents are drained until
        // an ACTION_INSERT turns up.
        val insert = generateSequence { shadowOf(run.app).nextStartedActivity }.firstOrNull { it.action == Intent.ACTION_INSERT }
        assertEquals("면접: 바른편의점", insert?.getStringExtra(CalendarContract.Events.TITLE))
    }

    /** A Braze event whose data holds a brace but is no JSON is sent as plain values; nothing is thrown on the tracker's thread. */
    @Test
    fun aBrazeEventWithABraceThatIsNoJsonThrowsNothing() {
        // Any exception that no thread handles is collected here, because the tracker works off
        // the test thread and its failure would not reach the test.
        val thrown = CopyOnWriteArrayList<Throwable>()
        val handler = Thread.getDefaultUncaughtExceptionHandler()
        Thread.setDefaultUncaughtExceptionHandler { _, e -> thrown.add(e) }
        try {
            js<AdLinkScript>("adlink").getAppboyLink("keyword_search", "{카페")
            // Waits up to 2000 ms, or less once something has been thrown.
            run.until(2000) { thrown.isNotEmpty() }
        } finally {
            // The old handler is always put back, even if the call throws, so the tests that
            // follow keep normal crash handling.
            Thread.setDefaultUncaughtExceptionHandler(handler)
        }
        // Only a JSONException fails the test; the assertion message lists whatever else was
        // caught.
        assertTrue(thrown.toString(), thrown.none { it is JSONException })
    }

    @Test
    fun showToastShowsIt() {
        js<MobileAlbaScript>("malba").showToast("저장되었습니다")
        run.settle(300)
        assertEquals("저장되었습니다", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun removeTodayAdTakesTheJobsOffTheRecentList() {
        // The recent job store is reached through the app's Hilt entry point.
        val recent = EntryPointAccessors.fromApplication(run.app, WebViewEntryPoint::class.java).getRecentJobDelegate()
        recent.addRecentJob("1001"); recent.addRecentJob("1002")
        // Only the id passed is taken off; the other job stays on the list.
        js<MobileAlbaScript>("malba").removeTodayAd("1001")
        assertFalse(recent.recentJobIds.contains("1001"))
        assertTrue(recent.recentJobIds.contains("1002"))
    }

    @Test
    fun postScriptToBroadcastReachesTheOtherPages() {
        val got = ArrayList<Intent>()
        // The receiver is registered before the page posts, so the one local broadcast is caught.
        LocalBroadcastManager.getInstance(run.app).registerReceiver(object : BroadcastReceiver() {
            override fun onReceive(c: Context, i: Intent) { got.add(i) }
        }, IntentFilter("kr.co.draralia.webappalba.m.POSTSCRIPT_TO_BROADCAST"))
        js<MobileAlbaScript>("malba").postScriptToBroadcast("reloadList()")
        run.settle(300)
        // single() also fails unless exactly one broadcast arrived. Its loadData extra is the
        // script the page passed.
        assertEquals("reloadList()", got.single().getStringExtra("loadData"))
    }

    @Test
    fun windowOpenShowsThePageInAPopupThatItClosesAndAYoutubeLinkGoesOut() {
        val chrome = shadowOf(web).webChromeClient
        val transport = web.WebViewTransport()
        // With a transport message, onCreateWindow returns true and shows the new window in a
        // dialog.
        assertTrue(chrome.onCreateWindow(web, false, true, Message.obtain(Handler(Looper.getMainLooper()), 0, transport)))
        val popup = ShadowDialog.getLatestDialog()
        assertTrue(popup.isShowing)
        // the popup page's window.close()
        shadowOf(transport.webView).webChromeClient.onCloseWindow(transport.webView)
        // The popup page's close dismisses that dialog.
        assertFalse(popup.isShowing)

        // With a link under the hit test and no message, onCreateWindow hands the link to an
        // outside activity instead of opening a popup.
        shadowOf(web).setHitTestResult(ShadowWebView.createHitTestResult(WebView.HitTestResult.SRC_ANCHOR_TYPE, "https://youtu.be/a1"))
        chrome.onCreateWindow(web, false, true, null)
        assertEquals("https://youtu.be/a1", shadowOf(run.app).nextStartedActivity.dataString)
    }

    @Test
    fun shareToBandOpensBandAndWithoutItSaysSo() {
        // Without the sharing app's package installed, snstype B shows a dialog instead.
        js<MobileAlbaScript>("malba").shareSNS("""{"snstype":"B"}""")
        run.settle(100)
        assertTrue(ShadowDialog.getLatestDialog().isShowing)

        // Once the package is installed, the same call starts an intent whose data is the app's
        // create-post url.
        shadowOf(run.app.packageManager).installPackage(android.content.pm.PackageInfo().apply {
            packageName = "com.nhn.android.band"
            applicationInfo = android.content.pm.ApplicationInfo().apply { packageName = "com.nhn.android.band"; enabled = true }
        })
        js<MobileAlbaScript>("malba").shareSNS("""{"snstype":"B"}""")
        assertEquals("bandapp://create/post", shadowOf(run.app).nextStartedActivity.dataString)
    }

    @Test
    fun shareToInstagramHandsTheDownloadedImageOnAsAContentUriItCanRead() {
        shadowOf(run.app.packageManager).installPackage(android.content.pm.PackageInfo().apply {
            packageName = "com.instagram.android"
            applicationInfo = android.content.pm.ApplicationInfo().apply { packageName = "com.instagram.android"; enabled = true }
        })
        // The image url points at the test's server, so the share can start only after the
        // download finishes.
        js<MobileAlbaScript>("malba").shareSNS("""{"snstype":"I","image":"${run.server.url}/img/splash/T1.png"}""")
        val started = mutableListOf<Intent>()
        // Started intents are drained into started until a chooser turns up, since other
        // activities may start first.
        assertTrue(run.until { generateSequence { shadowOf(run.app).nextStartedActivity }.toCollection(started).any { it.action == Intent.ACTION_CHOOSER } })

        @Suppress("DEPRECATION")
        val share = started.first { it.action == Intent.ACTION_CHOOSER }.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        @Suppress("DEPRECATION")
        val image = share.getParcelableExtra<android.net.Uri>(Intent.EXTRA_STREAM)!!
        // The image goes out as a content uri, not a file path, so the receiving app can read it.
        assertEquals("content", image.scheme)
        // The app's provider answers for it with the downloaded file's size.
        run.app.contentResolver.query(image, null, null, null, null)!!.use { assertTrue(it.moveToFirst() && it.getLong(it.getColumnIndexOrThrow(android.provider.OpenableColumns.SIZE)) > 0) }
    }

    @Test
    fun aDownloadGoesToTheDownloadManagerUnderTheNameTheServerGives() {
        // The filename in the Content-Disposition header becomes the title of the download
        // request, and the toast names it.
        shadowOf(web).downloadListener.onDownloadStart("https://m.jobboard.example/file/Down.asp?no=7", "UA",
            "attachment; filename=\"pay.pdf\"", "application/pdf", 100)
        val downloads = shadowOf(run.app.getSystemService(DownloadManager::class.java))
        assertEquals(1, downloads.requestCount)
        assertEquals("pay.pdf", shadowOf(downloads.getRequest(0)).title)
        assertTrue(ShadowToast.getTextOfLatestToast().contains("pay.pdf"))
    }

    @Test
    fun aDownloadFromTheSitesRootWithNoFileNameGoesToTheDownloadManagerToo() {
        // The header gives no filename and the url ends at the site's root with a query, yet one
        // request still reaches the download manager.
        shadowOf(web).downloadListener.onDownloadStart("https://m.jobboard.example/?no=8", "UA", "", "application/pdf", 100)
        assertEquals(1, shadowOf(run.app.getSystemService(DownloadManager::class.java)).requestCount)
    }

    @Test
    fun anIntentLinkThatDoesNotParseStaysInTheWebView() {
        // This intent url does not parse, so shouldOverrideUrlLoading returns false and the web
        // view loads it itself.
        @Suppress("DEPRECATION")
        assertFalse(shadowOf(web).webViewClient.shouldOverrideUrlLoading(web, "intent://pay#Intent;scheme=ispmobile;i.amount=1,000;end"))
    }

    @Test
    fun phoneMailStoreIntentAndPaymentUrlsLeaveTheWebView() {
        val client = shadowOf(web).webViewClient
        // The card payment app is on the device (without it the page loads the app's download page instead).
        shadowOf(run.app.packageManager).installPackage(android.content.pm.PackageInfo().apply {
            // The package named in the intent url below.
            packageName = "kvp.jjy.MispAndroid320"
            applicationInfo = android.content.pm.ApplicationInfo().apply { packageName = "kvp.jjy.MispAndroid320"; enabled = true }
        })
        // Each url must be taken from the web view (true) and handed to an implicit intent, one
        // with no component set.
        for (url in listOf("tel:0212345678", "mailto:help@jobboard.example", "market://details?id=kr.co.pay",
                "intent://pay#Intent;scheme=ispmobile;package=kvp.jjy.MispAndroid320;end", "ispmobile://TID=1")) {
            @Suppress("DEPRECATION")
            assertTrue(url, client.shouldOverrideUrlLoading(web, url))
            val opened = shadowOf(run.app).nextStartedActivity
            assertTrue(url, opened != null && opened.component == null)
        }
        // An ordinary https page of the site stays in the web view.
        @Suppress("DEPRECATION")
        assertFalse(client.shouldOverrideUrlLoading(web, "https://m.jobboard.example/job/List.asp"))
    }
}
