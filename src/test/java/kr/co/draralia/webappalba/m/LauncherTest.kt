/*
 * Robolectric tests that start AppLauncher with the launcher intent against run.server and check
 * where each start-up condition leads: the permission guide, the maintenance dialog, a network or
 * server error, a forced or optional update, a rooted-device toast, or MainActivity with its lists
 * stored. Dialog outcomes are read by reflection from the launcher's MutableState fields, so a
 * renamed field breaks these tests rather than the app. That no main screen came is shown by
 * follow returning null within one second. Each test gets a fresh StartSupport, and stop() tears
 * it down afterwards.
 */
package kr.co.draralia.webappalba.m

import android.content.Intent
import android.net.Uri
import androidx.compose.runtime.MutableState
import kr.co.draralia.webappalba.m.activities.NewWindowActivity
import kr.co.draralia.webappalba.m.launcher.AppLauncher
import kr.co.draralia.webappalba.m.push.PushReceiver
import kr.co.draralia.webappalba.m.shared.AlbaSharedPref
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowBuild
import org.robolectric.shadows.ShadowToast
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import com.google.gson.JsonObject
import kr.co.draralia.webappalba.server.StandInServer

/** The launcher's checks, from the launcher intent, against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [PlayServicesOnDevice::class], instrumentedPackages = ["com.google.android.gms.common"])
class LauncherTest {
    /**
     * JUnit builds a new instance for every test method, so each test gets its own server, cleared
     * singletons and online network from StartSupport's init.
     */
    private val run = StartSupport()

    /**
     * Closes every screen, clears the singletons and stops the server. Without it, a screen left
     * subscribed to the event bus would hold back events meant for the next test's screens.
     */
    @After
    fun stop() = run.stop()

    /** The launcher's dialog states (what its SimpleRoundDialog and guide show). */
    @Suppress("UNCHECKED_CAST")
    private fun AppLauncher.state(name: String): Any? =
        (AppLauncher::class.java.getDeclaredField(name).apply { isAccessible = true }.get(this) as MutableState<Any?>).value

    /**
     * True only when the named state holds a non-empty String. Null or "" both mean no dialog, and
     * a non-String field makes the cast throw.
     */
    private fun AppLauncher.shown(message: String) = !(state(message) as String?).isNullOrEmpty()

    @Test
    fun firstRunShowsThePermissionGuideAndStopsThere() {
        // returningUser() is not called, so the first-run guide has not been marked as seen.
        val launcher = run.launch(AppLauncher::class.java, run.launcherIntent())
        assertTrue(run.until { launcher.state("showPermissionGuide") == true })
        // Waits only 1000 ms: if no MainActivity starts in that second, follow returns null.
        assertNull(run.follow(MainActivity::class.java, 1000))
    }

    @Test
    fun maintenanceAnswerShowsItsDialogInsteadOfTheMainScreen() {
        // The server's data reports maintenance, which the launcher shows through
        // liveServiceMessage.
        run.server.data.underMaintenance = true
        val launcher = run.returningUser().launch(AppLauncher::class.java, run.launcherIntent())
        assertTrue(run.until { launcher.shown("liveServiceMessage") })
        assertNull(run.follow(MainActivity::class.java, 1000))
    }

    @Test
    fun offlineOrWithAFailingServiceTheLauncherOffersARetryInsteadOfTheMainScreen() {
        val cm = run.app.getSystemService(ConnectivityManager::class.java)!!
        // Empty capabilities mean the active network reaches no internet.
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, ShadowNetworkCapabilities.newInstance())
        val offline = run.returningUser().launch(AppLauncher::class.java, run.launcherIntent())
        assertTrue(run.until { offline.shown("networkMessage") })
        // Offline, the launcher must show its message before sending any ServiceCheck request.
        assertTrue(run.server.log.none { it.contains("ServiceCheck.asp") })

        // Back online, so the next launch gets as far as the service check, which now answers 500.
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, ShadowNetworkCapabilities.newInstance().also {
            shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
            shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
        })
        run.server.route("/common/ServiceCheck.asp") { StandInServer.Reply(JsonObject(), 500) }
        // No returningUser() here: the first launch already stored that flag in this test's
        // preferences.
        val failing = run.launch(AppLauncher::class.java, run.launcherIntent())
        assertTrue(run.until { failing.shown("fetchServerErrorMessage") })
        assertNull(run.follow(MainActivity::class.java, 1000))
    }

    @Test
    fun tooOldAVersionGetsTheForcedUpdateAndANewerOneTheOptionalUpdate() {
        // A minimum above the app's own version forces the update and blocks the main screen.
        run.server.data.minimumVersion = "99.0.0"
        val forced = run.returningUser().launch(AppLauncher::class.java, run.launcherIntent())
        assertTrue(run.until { forced.shown("compelUpdateMessage") })
        assertNull(run.follow(MainActivity::class.java, 1000))

        // The minimum now lies below the app's version, and a latest build of Int.MAX_VALUE
        // exceeds any installed build, so only the optional update applies.
        run.server.data.minimumVersion = "5.0.0"
        run.server.data.latestVersionName = "9.9.99"
        run.server.data.latestBuild = Int.MAX_VALUE
        val optional = run.launch(AppLauncher::class.java, run.launcherIntent())
        assertTrue(run.until { optional.shown("userUpdateMessage") })
    }

    @Test
    fun aNewerVersionIsToldByItsNumbersNotItsLetters() {
        // A three-digit last part must still count as newer; compared as text, "5.5.100" would
        // sort before "5.5.9".
        run.server.data.latestVersionName = "5.5.100"
        run.server.data.latestBuild = Int.MAX_VALUE
        val launcher = run.returningUser().launch(AppLauncher::class.java, run.launcherIntent())
        assertTrue(run.until { launcher.shown("userUpdateMessage") })
    }

    @Test
    fun aRootedDeviceIsToldSoAndTheAppGoesNoFurther() {
        // test-keys among the build tags is the rooted signal this test sets.
        ShadowBuild.setTags("release-keys,test-keys")
        val launcher = run.returningUser().launch(AppLauncher::class.java, run.launcherIntent())
        // A rooted device ends with the launcher finishing and a toast, not with a dialog state.
        assertTrue(run.until { launcher.isFinishing })
        assertEquals(run.app.getString(R.string.app_run_error_rooted), ShadowToast.getTextOfLatestToast())
        assertNull(run.follow(MainActivity::class.java, 1000))
    }

    @Test
    fun afterTheChecksTheDrawerMenuAndCodeListsAreStoredAndMainOpens() {
        run.returningUser().launch(AppLauncher::class.java, run.launcherIntent())
        assertNotNull(run.follow(MainActivity::class.java))
        // These preferences must already be filled by the time MainActivity opens; the pay code
        // sits in the separate picker store.
        val pref = AlbaSharedPref.getInstance(run.app)
        assertTrue(pref.getString("ResponseLeftDrawerList").isNotEmpty())
        assertTrue(pref.getString("ResponseRightDrawerList").isNotEmpty())
        assertTrue(pref.getString("ResponseVersionInfo").isNotEmpty())
        assertTrue(pref.picker.getString("ResponsePayCode").isNotEmpty())
    }

    @Test
    fun theSplashTheServiceNamesIsStoredFromTheMainScreenAndShownAtTheNextStart() {
        run.reachMain()
        val image = java.io.File(run.app.filesDir, "splash/T1.png")
        // The main screen saves the splash image under filesDir and the intro answer in
        // preferences. Both must be there before the next launch reads them.
        assertTrue(run.until { image.exists() && AlbaSharedPref.getInstance(run.app).getString("ResponseIntro").isNotEmpty() })
        // The splash request must carry os=AOS.
        assertTrue(run.server.log.any { it.contains("SplashImageAosJson.asp") && it.contains("os=AOS") })

        // A second launch in the same test reads the splash stored by the first.
        val next = run.launch(AppLauncher::class.java, run.launcherIntent())
        // the image the service named for everyone, on its colour
        assertEquals(160, next.launcherService.image!!.height)
        assertEquals(android.graphics.Color.parseColor("#FFED46"), next.launcherService.backgroundColor)
    }

    @Test
    fun aSplashColourSentWithoutItsHashStillColoursTheSplash() {
        run.reachMain()
        val pref = AlbaSharedPref.getInstance(run.app)
        // Waits for the stored intro to hold the colour, then strips its leading '#', so the next
        // launch must accept the bare hex digits.
        assertTrue(run.until { pref.getString("ResponseIntro").contains("#FFED46") })
        pref.putString("ResponseIntro", pref.getString("ResponseIntro").replace("#FFED46", "FFED46"))

        val next = run.launch(AppLauncher::class.java, run.launcherIntent())
        assertEquals(android.graphics.Color.parseColor("#FFED46"), next.launcherService.backgroundColor)
    }

    @Test
    fun deepLinkOpensMainWithItsMenuUrlAndAction() {
        val link = Uri.parse("webappalba://url?" + Uri.encode("https://m.jobboard.example/job/JobDetail.asp?adid=1001&menunm=공고&action=NEW_WINDOW"))
        run.returningUser().launch(AppLauncher::class.java, Intent(Intent.ACTION_VIEW, link).setClass(run.app, AppLauncher::class.java))
        val main = run.follow(MainActivity::class.java)
        // The extras come from the copy that follow recorded in started, the last intent aimed at
        // MainActivity.
        val extras = run.started.last { it.component?.className == MainActivity::class.java.name }.extras!!
        assertNotNull(main)
        assertEquals("공고", extras.getString("LOAD_MENU"))
        assertEquals("NEW_WINDOW", extras.getString("LOAD_ACTION"))
        // Only the path and query are checked, not the rest of the URL.
        assertTrue(extras.getString("LOAD_MENU_URL")!!.contains("/job/JobDetail.asp?adid=1001"))
    }

    @Test
    fun aScreenRestoredInANewProcessSendsTheMemberThroughTheLauncher() {
        // NewWindowActivity is started directly, not through the launcher, as when Android
        // restores a screen in a fresh process.
        run.launch(NewWindowActivity::class.java, Intent(run.app, NewWindowActivity::class.java).putExtra("URL", "/customer/notice.asp"))
        val restart = shadowOf(run.app).nextStartedActivity
        assertEquals(AppLauncher::class.java.name, restart.component!!.className)
        // Exact equality: the restart carries both flags and no others.
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK, restart.flags)
    }

    @Test
    fun pushTapGoesThroughTheLauncherToTheNoticeItNames() {
        // A push tap for notice 77. The receiver turns sidx into the notice-detail URL and sends
        // it to the launcher with the NEW_WINDOW action.
        val tap = Intent(run.app, PushReceiver::class.java)
            .putExtra("STYPE", "NOTICE").putExtra("sidx", "77").putExtra("fcm_push", "Y")
        run.returningUser().launch(PushReceiver::class.java, tap)
        run.follow(MainActivity::class.java)
        // started keeps every intent in order, so the first one for AppLauncher is the receiver's
        // and the last one for MainActivity is the launcher's hand-off.
        val toLauncher = run.started.first { it.component?.className == AppLauncher::class.java.name }
        assertEquals("/customer/notice/noticeDetail.asp?idx=77", toLauncher.getStringExtra("LOAD_MENU_URL"))
        assertEquals("NEW_WINDOW", toLauncher.getStringExtra("LOAD_ACTION"))
        val toMain = run.started.last { it.component?.className == MainActivity::class.java.name }
        assertEquals("/customer/notice/noticeDetail.asp?idx=77", toMain.getStringExtra("LOAD_MENU_URL"))
    }
}
