/*
 * Robolectric tests that reach MainActivity through the launcher before each test, then drive it
 * through runScript(title, url, action) and the app bar's view model. They check which screen each
 * action opens and with which extras. routed() runs one action and takes the next started intent
 * off the shadow application's queue, so each assertion sees only what that action started. Work
 * that is posted or fetched arrives only while run.settle or run.until runs the main looper, and
 * each test's StartSupport is stopped afterwards.
 */
package kr.co.draralia.webappalba.m

import android.content.Intent
import android.webkit.WebView
import kr.co.draralia.webappalba.m.activities.AppInfoActivity
import kr.co.draralia.webappalba.m.activities.NewWindowActivity
import kr.co.draralia.webappalba.m.activities.WebWindowFragmentActivity
import kr.co.draralia.webappalba.m.drawers.left.LeftDrawerActivity
import kr.co.draralia.webappalba.m.main.MainFragment
import kr.co.draralia.webappalba.m.main.WebWindowFragment
import kr.co.draralia.webappalba.m.push.PushSettingActivity
import kr.co.draralia.webappalba.m.push.PushCenterActivity
import kr.co.draralia.webappalba.m.story.StorySearcherActivity
import kr.co.draralia.webappalba.m.drawers.right.PersonHomeActivity
import kr.co.draralia.webappalba.m.drawers.biz.BizHomeActivity
import kr.co.draralia.webappalba.m.drawers.biz.BizHomeWebActivity
import org.junit.Assert.assertFalse
import org.robolectric.shadows.ShadowDialog
import android.view.View
import kr.co.draralia.webappalba.m.navigation.AppBar
import kr.co.draralia.webappalba.m.navigation.AppBarViewModel
import kr.co.draralia.webappalba.m.navigation.ToolBox
import androidx.compose.ui.platform.ComposeView
import androidx.activity.ComponentDialog
import android.view.ViewGroup
import kr.co.draralia.webappalba.m.common.LinkPack
import kr.co.draralia.webappalba.m.webkit.WebViewEntryPoint
import androidx.lifecycle.ViewModelProvider
import dagger.hilt.android.EntryPointAccessors
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf

/** The main screen reached from the start, and the router behind runScript. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [PlayServicesOnDevice::class], instrumentedPackages = ["com.google.android.gms.common"])
class MainShellTest {
    /**
     * Each test instance has its own StartSupport, and so its own server and preferences.
     */
    private val run = StartSupport()
    private lateinit var main: MainActivity

    @Before
    fun reachMain() {
        // reachMain marks a returning user, follows the launcher to MainActivity and settles, so
        // the home tab has loaded.
        main = run.reachMain()
    }

    /**
     * Closes this test's screens and stops its server, so subscriptions and singletons do not
     * carry into the next test.
     */
    @After
    fun stop() = run.stop()

    private fun routed(title: String, url: String, action: String): Intent? {
        main.runScript(title, url, action)
        // nextStartedActivity removes the intent from the queue. It returns null when the action
        // started nothing, and two calls never see the same intent.
        return shadowOf(run.app).nextStartedActivity
    }

    @Test
    fun homeTabLoadsItsPage() {
        val home = main.supportFragmentManager.findFragmentByTag(MainFragment::class.java.name) as MainFragment
        // The home fragment is found by its class-name tag, and the URL its WebView last loaded is
        // read through the shadow.
        val page = shadowOf(home.webView as WebView).lastLoadedUrl
        assertNotNull(page)
        assertTrue(page!!.startsWith("https://m.jobboard.example/"))
    }

    @Test
    fun windowActionsOpenTheirWebWindows() {
        // A plain NEW_WINDOW passes the URL unchanged as the URL extra of NewWindowActivity.
        val plain = routed("", "/job/JobDetail.asp?adid=1001", "NEW_WINDOW")!!
        assertEquals(NewWindowActivity::class.java.name, plain.component!!.className)
        assertEquals("/job/JobDetail.asp?adid=1001", plain.getStringExtra("URL"))

        // The titled action opens WebWindowFragmentActivity instead, carrying the title and the
        // action itself.
        val titled = routed("알바리뷰", "/story/ReputeList.asp", "NEW_WINDOW_TITLE_BACK")!!
        assertEquals(WebWindowFragmentActivity::class.java.name, titled.component!!.className)
        assertEquals("알바리뷰", titled.getStringExtra("TITLE"))
        assertEquals("NEW_WINDOW_TITLE_BACK", titled.getStringExtra("action"))
    }

    @Test
    fun drawerAndAppUrlActionsOpenTheirNativeScreens() {
        assertEquals(LeftDrawerActivity::class.java.name, routed("", "", "OPEN_LEFT_DRAWER")!!.component!!.className)
        assertEquals(PushSettingActivity::class.java.name, routed("알림설정", "app://push_setting", "PUSH_SETTING")!!.component!!.className)
        assertEquals(AppInfoActivity::class.java.name, routed("", "app://app_info", "NATIVE")!!.component!!.className)
    }

    @Test
    fun homeWithAMenuOpensItOverTheFeedAndWithoutOneOrFromTheAppBarGoesBack() {
        // Looked up again on each call, since the window fragment is added and removed between the
        // checks.
        val window = { main.supportFragmentManager.findFragmentByTag(WebWindowFragment::class.java.simpleName) }
        main.runScript("알바리뷰", "/story/ReputeList.asp", "HOME")
        // Fragment transactions are posted, so the looper must run before the fragment is there.
        run.settle(300)
        assertNotNull(window())
        // HOME with no menu removes the window and shows the feed again.
        main.runScript("", "", "HOME")
        run.settle(300)
        assertEquals(null, window())

        // the app bar's 홈 (the home page, /Main.asp) returns to the feed, stacking no copy of it
        main.runScript("알바리뷰", "/story/ReputeList.asp", "HOME")
        run.settle(300)
        // With the activity as owner, the provider returns the AppBarViewModel held in the
        // activity's store, the same instance the screen uses.
        val bar = ViewModelProvider(main)[AppBarViewModel::class.java]
        // App bar items are matched by id, which equals the ordinal of the IDS entry.
        bar.clickAppBarItem(bar.itemsState.value.first { it.id == AppBar.Companion.IDS.HOME.ordinal })
        run.settle(300)
        assertEquals(null, window())
    }

    @Test
    fun rightDrawerAndTheNotificationCentreAsTheDrawersSendItOpenTheirScreens() {
        // signed out: the member home
        assertEquals(PersonHomeActivity::class.java.name, routed("", "", "OPEN_RIGHT_DRAWER")!!.component!!.className)
        assertEquals(PushCenterActivity::class.java.name, routed("알림센터", "app://push_center", "NEW_WINDOW_TITLE_BACK")!!.component!!.className)
    }

    @Test
    fun closeActionsCloseAWindowButNotTheMainScreenAndBrowserAndBizHomeActionsOpenTheirs() {
        // Opens the window that main started, so the close actions can be run inside it.
        val window = run.launch(NewWindowActivity::class.java, routed("", "/story/ReputeList.asp", "NEW_WINDOW")!!)
        // CLOSE_WINDOW_LINK finishes this window and starts a new one for the given URL, as the
        // next assertion checks.
        window.runScript("", "/job/JobDetail.asp?adid=1001", "CLOSE_WINDOW_LINK")
        assertTrue(window.isFinishing)
        assertEquals("/job/JobDetail.asp?adid=1001", shadowOf(run.app).nextStartedActivity.getStringExtra("URL"))
        // The same close action on the main screen leaves it open.
        main.runScript("", "", "CLOSE_WINDOW")
        assertFalse(main.isFinishing)

        // a layer page's browser link
        val browser = routed("", "https://m.jobboard.example/event/View.asp?no=3", "EXTERNAL_BROWSER")!!
        // Comparing pairs checks the view action and the data URL in one assertion.
        assertEquals(Intent.ACTION_VIEW to "https://m.jobboard.example/event/View.asp?no=3", browser.action to browser.dataString)

        val biz = routed("", "/biz/Main.asp", "BIZ_HOME")!!.component!!.className
        // Which biz-home screen is expected follows Config.isNativeBizHome.
        assertEquals((if (kr.co.draralia.webappalba.m.global.Config.isNativeBizHome) BizHomeActivity::class.java else BizHomeWebActivity::class.java).name, biz)
    }

    @Test
    fun theAdPushConsentAskedOnTheFirstMainScreenSendsTheAnswer() {
        // The consent dialog is the single showing dialog that holds tv_agree_cancel. single()
        // fails if there is none or more than one.
        val consent = ShadowDialog.getShownDialogs().single { it.isShowing && it.findViewById<View>(R.id.tv_agree_cancel) != null }
        // the agree choice (the code confirms on this view)
        consent.findViewById<View>(R.id.tv_agree_cancel)!!.performClick()
        assertFalse(consent.isShowing)
        // The click must close the dialog and send a request with agree_stat=Y to the server.
        assertTrue(run.until { run.server.log.any { it.contains("AdCommonPushAgree.asp") && it.contains("agree_stat=Y") } })
    }

    @Test
    fun theAppBarsRecentJobsItemOpensTheViewedJobs() {
        // The recent-jobs delegate comes from the application's Hilt graph, the one the app bar
        // reads.
        val recent = EntryPointAccessors.fromApplication(run.app, WebViewEntryPoint::class.java).getRecentJobDelegate()
        // 1001 is added before 1002; the link at the end lists the latest first, adid=1002,1001.
        recent.addRecentJob("1001"); recent.addRecentJob("1002")
        val bar = ViewModelProvider(main)[AppBarViewModel::class.java]
        bar.clickAppBarItem(bar.itemsState.value.first { it.id == AppBar.Companion.IDS.RECENT_JOBS.ordinal })
        run.settle(300)
        val opened = shadowOf(run.app).nextStartedActivity
        assertEquals(WebWindowFragmentActivity::class.java.name, opened.component!!.className)
        assertEquals("/job/TodayViewJobList.asp?adid=1002,1001", opened.getStringExtra("link"))
    }

    @Test
    fun theFloatingBarsMapButtonOpensTheJobMapTheLeftDrawerNames() {
        val bar = ViewModelProvider(main)[AppBarViewModel::class.java]
        // a list by area is showing (the button shows there)
        bar.setCode("LOCAL")
        // what the 동네알바맵 button sends
        bar.navigate(LinkPack("", "ACTION_MAP", ""))
        run.settle(300)
        val opened = shadowOf(run.app).nextStartedActivity
        assertEquals(WebWindowFragmentActivity::class.java.name, opened.component!!.className)
        assertEquals("/job/LocationBasedJobList.asp?Native=All&menucd=MAP&mainmenucd=LOCAL", opened.getStringExtra("link"))
        // The map screen is opened with that intent to check that it shows its marker layout.
        val map = run.launch(WebWindowFragmentActivity::class.java, opened)
        assertNotNull(map.findViewById<View>(R.id.locMarkerLayout))
    }

    @Test
    fun aTitledWindowsMenuButtonStillOpensItsMenusSearchAfterTheScreenIsRecreated() {
        val opened = routed("동네알바톡", "/story/Main.asp?menucd=ALBASTORY", "NEW_WINDOW_TITLE")!!
        // Built here rather than with run.launch, so StartSupport does not track it and the
        // finally block closes it.
        val window = Robolectric.buildActivity(WebWindowFragmentActivity::class.java, opened).setup()
        try {
            // turning the phone rebuilds the screen and the window in it
            window.recreate()
            run.settle(300)
            // After recreation the fragment is a new instance and is looked up again by tag.
            val fragment = window.get().supportFragmentManager.findFragmentByTag(WebWindowFragment::class.java.simpleName)!!
            // The click on the close_image view must start StorySearcherActivity with the window's
            // own link.
            fragment.requireView().findViewById<View>(R.id.close_image)!!.performClick()
            val search = shadowOf(run.app).nextStartedActivity
            assertEquals(StorySearcherActivity::class.java.name, search.component!!.className)
            assertEquals("/story/Main.asp?menucd=ALBASTORY", search.getStringExtra("link"))
        } finally {
            window.close()
        }
    }

    /** The stand-in answers web sign-in (NativeLogin is not ALL): the page opens in a web window that signs in. */
    @Test
    fun loginActionWhenSignedOutOpensThePageToSignIn() {
        // Signed out, with web sign-in, LOGIN_NEWWINDOW opens the page itself in
        // NewWindowActivity.
        val sign = routed("", "/person/MyPage.asp", "LOGIN_NEWWINDOW")!!
        assertEquals(NewWindowActivity::class.java.name, sign.component!!.className)
        assertEquals("/person/MyPage.asp", sign.getStringExtra("URL"))
    }

    @Test
    fun theAppBarsToolboxOpensFromItsItemAndBackClosesIt() {
        val bar = ViewModelProvider(main)[AppBarViewModel::class.java]
        // The toolbox dialog comes from the ToolBox composable, so one is added to the screen,
        // bound to the same view model.
        main.addContentView(ComposeView(main).apply { setContent { ToolBox(bar) } }, ViewGroup.LayoutParams(-1, -1))
        bar.clickAppBarItem(bar.itemsState.value.first { it.id == AppBar.Companion.IDS.TOOLBOX.ordinal })
        run.settle(300)
        // Cast to ComponentDialog so that back can be sent through its own dispatcher.
        val toolbox = ShadowDialog.getLatestDialog() as ComponentDialog
        assertTrue(toolbox.isShowing)

        // Back must dismiss the dialog once the looper has run.
        toolbox.onBackPressedDispatcher.onBackPressed()
        run.settle(300)
        assertFalse(toolbox.isShowing)
    }
}
