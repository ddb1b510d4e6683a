package kr.co.draralia.webappalba.m.sign

import android.view.View
import android.webkit.WebView
import kr.co.draralia.m.sso.ui.WebLoadActivity
import kr.co.draralia.webappalba.m.MainActivity
import kr.co.draralia.webappalba.m.PlayServicesOnDevice
import kr.co.draralia.webappalba.m.R
import kr.co.draralia.webappalba.m.StartSupport
import kr.co.draralia.webappalba.m.launcher.AppLauncher
import kr.co.draralia.webappalba.m.sign.ui.JoinMemberActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Sign-up (G2), from the start through the router. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [PlayServicesOnDevice::class], instrumentedPackages = ["com.google.android.gms.common"])
class SignPagesTest {
    private val run = StartSupport()

    @After
    fun stop() = run.stop()

    private fun main(nativeLogin: String): MainActivity {
        run.server.data.nativeLogin = nativeLogin
        run.returningUser().launch(AppLauncher::class.java, run.launcherIntent())
        return run.follow(MainActivity::class.java)!!.also { run.settle() }
    }

    /** The sign-in library's web screen the program started last, and the page its WebView loaded. */
    private fun signPage(): Pair<WebLoadActivity, WebView> {
        val intent = shadowOf(run.app).nextStartedActivity!!
        assertEquals(WebLoadActivity::class.java.name, intent.component!!.className)
        val page = run.launch(WebLoadActivity::class.java, intent)
        return page to page.findViewById<WebView>(kr.co.draralia.m.sso.R.id.ssoViewId)!!
    }

    @Test
    fun joinActionOpensTheJoinScreenWhosePersonButtonLoadsTheSignUpPage() {
        val main = main("ALL")
        main.runScript("회원가입", "https://sign.jobsite.example/user/join/?site=MOBILE", "JOIN_NEWWINDOW")
        val intent = shadowOf(run.app).nextStartedActivity!!
        assertEquals(JoinMemberActivity::class.java.name, intent.component!!.className)
        val join = run.launch(JoinMemberActivity::class.java, intent)
        run.settle(300)

        join.supportFragmentManager.findFragmentByTag("JoinMemberFragment")!!.requireView()
            .findViewById<View>(R.id.join_regist_person)!!.performClick()
        val loaded = shadowOf(signPage().second).lastLoadedUrl
        assertTrue(loaded, loaded.contains("/user/join/JoinRegFormP.asp?site=MOBILE&version="))
    }

    @Test
    fun withoutNativeSignInTheJoinActionLoadsItsOwnPage() {
        main("Y").runScript("회원가입", "https://sign.jobsite.example/user/join/?site=MOBILE", "JOIN_NEWWINDOW")
        val loaded = shadowOf(signPage().second).lastLoadedUrl
        assertTrue(loaded, loaded.startsWith("https://sign.jobsite.example/user/join/?site=MOBILE&version="))
    }
}
