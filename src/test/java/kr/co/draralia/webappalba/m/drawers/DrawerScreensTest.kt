/*
 * Starts the drawer activities through Robolectric on the real application, with a fresh
 * StandInServer per test and the app pointed at it through ServerSetting's system property. Before
 * each test, the right and left drawer lists are fetched from that server into preferences, as the
 * launcher stores them. Each test signs a member in where needed and opens an activity. It then
 * polls what the window shows through ComposeScreen, the fragment manager or the dialog shadow,
 * and checks the server's request log and the intents the screen started. The local waitUntil
 * idles the main looper in 20 ms steps for up to eight seconds, so asynchronous loads and
 * recomposition can finish before each assertion.
 */
package kr.co.draralia.webappalba.m.drawers

import android.app.Activity
import android.content.Intent
import android.webkit.WebView
import android.os.Looper
import com.pelnono.android.library.core.http.ServerSetting
import kr.co.draralia.webappalba.m.activities.NewWindowActivity
import kr.co.draralia.webappalba.m.drawers.biz.BizHomeActivity
import kr.co.draralia.webappalba.m.drawers.biz.BizHomeWebActivity
import kr.co.draralia.webappalba.m.drawers.left.LeftDrawerActivity
import kr.co.draralia.m.sso.Sign
import kr.co.draralia.m.sso.response.ResponseUserInfo
import kr.co.draralia.webappalba.m.R
import kr.co.draralia.webappalba.m.drawers.right.PersonHomeActivity
import kr.co.draralia.webappalba.m.drawers.right.SeniorBannerDialogFragment
import kr.co.draralia.webappalba.m.drawers.right.WebLayerDialogFragment
import kr.co.draralia.webappalba.server.StandInServer
import org.junit.After
import org.junit.Assert.assertEquals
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
 * The right drawer's screens as the program starts them, on the application and its services, with
 * a member signed in at the stand-in server: the left drawer (N1), the member home (N2) and the
 * employer home with its layer (N6, N8), and the web layer the service names over the member home (N4).
 */
@RunWith(RobolectricTestRunner::class)
class DrawerScreensTest {
    /**
     * Started in start and stopped in stop, so no test sees another test's data or log.
     */
    private lateinit var server: StandInServer
    /**
     * Intents started from the application, not only from an activity, are read through this
     * object's shadow.
     */
    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun start() {
        server = StandInServer().start()
        // Set before any activity opens so the app's HTTP engine targets this server; it is
        // cleared in stop so a later test can't reach a stopped server.
        System.setProperty(ServerSetting.PROPERTY, server.url)
        // The drawer lists the launcher stores from the service
        val store = DrawerTestSupport.Stored(app, server)
        // Each list is fetched over HTTP and stored under the name the program reads it by.
        store.fromServer("/alba/app_2.0/aside/RightDrawerJson_v13.asp", "ResponseRightDrawerList")
        store.fromServer("/alba/app_2.0/aside/LeftDrawerJson_v13.asp", "ResponseLeftDrawerList")
    }

    @After
    fun stop() {
        System.clearProperty(ServerSetting.PROPERTY)
        server.stop()
    }

    private fun waitUntil(condition: () -> Boolean): Boolean {
        // An eight-second deadline, longer than the five seconds DrawerTestSupport allows.
        val end = System.currentTimeMillis() + 8000
        while (!condition() && System.currentTimeMillis() < end) {
            // Runs queued main-thread work such as posted results and recomposition before the
            // next check.
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        // Checked once more after the deadline, so the caller gets the condition's last state.
        return condition()
    }

    private fun signIn(userid: String, userno: String, type: String) {
        DrawerTestSupport.signIn(server, userid, userno, type)
        // Lets main-thread work queued by the sign-in run before any activity is created.
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * setup drives the activity through creation up to visible, so its content exists when this
     * returns.
     */
    private fun <T : Activity> open(cls: Class<T>): T = Robolectric.buildActivity(cls).setup().get()

    @Test
    fun theLeftDrawerListsTheStoredMenuToAVisitor() {
        // Opened with no sign-in, so the drawer is shown to a visitor.
        val drawer = open(LeftDrawerActivity::class.java)

        // The service's drawer list: its first menu group and that group's menus, and the sign-in
        // entries a visitor gets
        assertTrue(waitUntil { ComposeScreen.texts(drawer.window.decorView).containsAll(listOf("외식·음료", "일반음식점", "로그인", "회원가입")) })
    }

    @Test
    fun theMemberHomeShowsTheSignedInMember() {
        signIn("alba01", "1001", "P")
        val home = open(PersonHomeActivity::class.java)

        // The member's name appearing in any text shows the signed-in info reached the screen.
        assertTrue(waitUntil { ComposeScreen.texts(home.window.decorView).any { it.contains("김하늘") } })
        assertTrue(server.log.any { it.contains("/person/MainDataLoader.asp") && it.contains("userid=alba01") })
    }

    @Test
    fun aLayerTheServiceNamesOpensOverTheMemberHomeAndItsLinkOpensANewWindow() {
        // The layer page is set before sign-in and opening, so the home's first load names it.
        server.data.memberHomeLayer = "/event/Layer.asp?no=3"
        signIn("alba01", "1001", "P")
        val home = open(PersonHomeActivity::class.java)

        // Re-queried on every call, because the fragment appears and goes away asynchronously.
        val layer = { home.supportFragmentManager.fragments.filterIsInstance<WebLayerDialogFragment>().firstOrNull() }
        assertTrue(waitUntil { layer()?.view != null })
        // The fragment's root view is the WebView itself.
        val page = layer()!!.requireView() as WebView
        assertEquals("https://m.jobportal.example/event/Layer.asp?no=3", shadowOf(page).lastLoadedUrl)

        // the page's link, as its script hands it to the app: the layer closes and the link opens
        val bridge = shadowOf(page).getJavascriptInterface("webviewlink")!!
        // The page's script would call this bridge method; reflection with isAccessible reaches it
        // whatever its visibility. The action CLOSE_WINDOW_LINK should close the layer and open
        // the link.
        bridge.javaClass.getDeclaredMethod("getWebViewLink", String::class.java, String::class.java, String::class.java)
            .apply { isAccessible = true }.invoke(bridge, "", "https://m.jobportal.example/event/View.asp?no=3", "CLOSE_WINDOW_LINK")
        // The layer is gone from the fragment manager before the started intent is read.
        assertTrue(waitUntil { layer() == null })
        // nextStartedActivity consumes the intent, and its URL extra must be the link passed to
        // the bridge.
        assertEquals("https://m.jobportal.example/event/View.asp?no=3", shadowOf(home).nextStartedActivity.getStringExtra("URL"))
    }

    @Test
    fun aSeniorMemberGetsTheSeniorBannerOnceUntilDontShowAgain() {
        signIn("alba01", "1001", "P")
        // A second user info with senioryn "Y" is synced after signIn, so the home opens for a
        // senior member.
        Sign.signedInfo.sync(ResponseUserInfo(resultcode = 1, uid = "alba01", uno = "1001", utype = "P", senioryn = "Y"))
        // The controller is kept so this home can be destroyed before the second one opens.
        val controller = Robolectric.buildActivity(PersonHomeActivity::class.java).setup()
        val banners = { controller.get().supportFragmentManager.fragments.filterIsInstance<SeniorBannerDialogFragment>() }
        val loads = { server.log.count { it.contains("/person/MainDataLoader.asp") } }
        // Waits both for the banner's view and for at least one main data load, so the later load
        // count has a baseline.
        assertTrue(waitUntil { banners().singleOrNull()?.view != null && loads() > 0 })
        // An extra idle gives any second banner a chance to appear before the count of one is
        // checked.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(1, banners().size)
        // The reopened home must load again, past this count.
        val before = loads()

        // "don't show again", then close
        val banner = banners().single().requireView()
        // The check box is tapped first, so the close records "don't show again".
        banner.findViewById<android.view.View>(R.id.check_box)!!.performClick()
        banner.findViewById<android.view.View>(R.id.view)!!.performClick()
        assertTrue(waitUntil { banners().isEmpty() })
        // The first home is destroyed, so only the second one can show a banner.
        controller.pause().stop().destroy()

        val again = open(PersonHomeActivity::class.java)
        // By the time the new home has loaded, it has had the chance to decide on the banner.
        assertTrue(waitUntil { loads() > before })
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(again.supportFragmentManager.fragments.none { it is SeniorBannerDialogFragment })
    }

    @Test
    fun theEmployerHomeShowsTheCompanyAndItsPostings() {
        signIn("shop01", "2001", "C")
        val home = open(BizHomeActivity::class.java)

        assertTrue(waitUntil { ComposeScreen.texts(home.window.decorView).contains("하늘카페") })
        val texts = ComposeScreen.texts(home.window.decorView)
        assertTrue(texts.containsAll(listOf("공고 현황", "진행중")))
        // A company member stays on this screen, unlike the person in the last test.
        assertTrue(home.isFinishing.not())
    }

    @Test
    fun aCompanyWithOnlyClosedPostingsGetsTheLayerAndItsButtonOpensTheRepost() {
        // Every posting of owner 2001 is closed before sign-in and opening, so the employer home
        // shows its layer.
        server.data.jobs.filter { it.ownerNo == "2001" }.forEach { it.state = "CLOSE" }
        signIn("shop01", "2001", "C")
        open(BizHomeActivity::class.java)

        // The layer is a dialog, and its window holds its Compose content.
        assertTrue(waitUntil { ShadowDialog.getLatestDialog()?.isShowing == true })
        val layer = ShadowDialog.getLatestDialog().window!!.decorView
        assertTrue(waitUntil { ComposeScreen.texts(layer).contains("다시 올리기") })

        ComposeScreen.click(layer, "다시 올리기")

        // peek waits without consuming the intent; the next line takes it.
        assertTrue(waitUntil { shadowOf(app).peekNextStartedActivity() != null })
        val repost = shadowOf(app).nextStartedActivity
        assertEquals(NewWindowActivity::class.java.name, repost.component!!.className)
        // The repost link carries the id of one of the company's closed postings.
        assertEquals("/biz/JobReReg.asp?adid=11000101", repost.getStringExtra("URL"))
    }

    @Test
    fun theWebEmployerHomeLoadsTheEmployersMainPageOrTheLinkItWasGiven() {
        // N7: the web version of the employer home
        signIn("shop01", "2001", "C")
        // Without extras, the web home loads the employer main page.
        val home = open(BizHomeWebActivity::class.java)
        val page = firstWebView(home.window.decorView)!!
        assertTrue(waitUntil { shadowOf(page).lastLoadedUrl != null })
        assertTrue(shadowOf(page).lastLoadedUrl!!.startsWith("https://m.jobportal.example/biz/Main.asp"))

        // With a "link" extra, that link loads instead of the main page.
        val linked = Robolectric.buildActivity(BizHomeWebActivity::class.java,
            Intent(app, BizHomeWebActivity::class.java).putExtra("link", "https://m.jobportal.example/biz/JobList.asp")).setup().get()
        val linkedPage = firstWebView(linked.window.decorView)!!
        assertTrue(waitUntil { shadowOf(linkedPage).lastLoadedUrl != null })
        assertTrue(shadowOf(linkedPage).lastLoadedUrl!!.startsWith("https://m.jobportal.example/biz/JobList.asp"))
    }

    /**
     * Depth-first, in child order: returns the first WebView found, or null.
     */
    private fun firstWebView(view: android.view.View): WebView? = when (view) {
        is WebView -> view
        is android.view.ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { firstWebView(view.getChildAt(it)) }
        else -> null
    }

    @Test
    fun aPersonIsNotKeptOnTheEmployerHome() {
        signIn("alba01", "1001", "P")

        // isFinishing right after setup shows the activity finishes itself for a member who is not
        // a company.
        assertTrue(open(BizHomeActivity::class.java).isFinishing)
    }
}
