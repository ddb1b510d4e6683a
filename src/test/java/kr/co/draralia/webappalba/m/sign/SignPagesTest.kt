package kr.co.draralia.webappalba.m.sign

import android.app.Activity
import android.os.Bundle
import android.view.View
import android.webkit.WebView
import com.facebook.FacebookActivity
import com.facebook.internal.FacebookInitProvider
import kr.co.draralia.m.sso.Sign
import kr.co.draralia.m.sso.SignServer
import kr.co.draralia.m.sso.script.SignOn
import kr.co.draralia.m.sso.ui.WebLoadActivity
import kr.co.draralia.webappalba.m.MainActivity
import kr.co.draralia.webappalba.m.PlayServicesOnDevice
import kr.co.draralia.webappalba.m.R
import kr.co.draralia.webappalba.m.StartSupport
import kr.co.draralia.webappalba.m.sign.ui.JoinMemberActivity
import kr.co.draralia.webappalba.m.sign.ui.MetaWebDummyActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Sign-up (G2) and the web sign-in host for a page's metaSignIn (G3), from the start through the router. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [PlayServicesOnDevice::class], instrumentedPackages = ["com.google.android.gms.common"])
class SignPagesTest {
    private val run = StartSupport()

    @After
    fun stop() = run.stop()

    private fun main(nativeLogin: String): MainActivity {
        run.server.data.nativeLogin = nativeLogin
        return run.reachMain()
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
        // the app's version, from its manifest
        assertTrue(loaded, loaded.startsWith("https://sign.jobsite.example/user/join/?site=MOBILE&version=5.5.57"))
    }

    /** Once the member is signed in (as a finished sign-up leaves them), the join screen closes itself. */
    @Test
    fun theJoinScreenClosesOnceTheMemberIsSignedIn() {
        main("ALL").runScript("회원가입", "https://sign.jobsite.example/user/join/?site=MOBILE", "JOIN_NEWWINDOW")
        val join = run.launch(JoinMemberActivity::class.java, shadowOf(run.app).nextStartedActivity!!)
        run.settle(300)
        assertFalse(join.isFinishing)

        SignServer.serveApp()
        Sign.createApiRequestLoader("").startSignOn(Bundle().apply {
            putString("userid", "tester")
            putString("passwd", "pw-1234")
            putString("usertype", "P")
        })
        assertTrue(run.until(5000) { Sign.signedInfo.isLoggedIn && join.isFinishing })
    }

    /** A sign-in page calls SSO.metaSignIn(): the program opens the meta sign-in host, which starts Facebook's SDK login. */
    private fun metaSignInHost(main: MainActivity): MetaWebDummyActivity {
        main.runScript("로그인", "https://sign.jobsite.example/login/Login.asp?site=MOBILE", "NEW_WINDOW_SSO")
        (shadowOf(signPage().second).getJavascriptInterface("SSO") as SignOn).metaSignIn()
        run.settle(300)
        val intent = shadowOf(run.app).nextStartedActivity!!
        assertEquals(MetaWebDummyActivity::class.java.name, intent.component!!.className)
        return run.launch(MetaWebDummyActivity::class.java, intent).also { run.settle(300) }
    }

    private fun mainWithFacebook(): MainActivity {
        // the SDK starts through the provider the app registers; Robolectric creates providers only on request
        Robolectric.setupContentProvider(FacebookInitProvider::class.java)
        return main("Y")
    }

    @Test
    fun pageMetaSignInRunsFacebookLoginInItsHostWhichACancelCloses() {
        val host = metaSignInHost(mainWithFacebook())
        val login = shadowOf(host).nextStartedActivityForResult!!
        assertEquals(FacebookActivity::class.java.name, login.intent.component!!.className)
        assertFalse(host.isFinishing)

        shadowOf(host).receiveResult(login.intent, Activity.RESULT_CANCELED, null)
        run.settle(300)
        assertTrue(host.isFinishing)
        assertFalse(Sign.signedInfo.isLoggedIn)
    }

    /** Facebook's profile as its provider hands it to the host. */
    private fun profile(id: String) = mapOf("site" to "FACEBOOK", "snscode" to "F", "snsyn" to "Y", "gourl" to "", "keep" to "Y",
        "adultcert" to "", "profile" to "", "result" to "SUCCESS", "userid" to id, "usernm" to "김하늘",
        "action" to "LOGIN", "LOGIN_TYPE" to "FACEBOOK")

    /**
     * The host signs the Facebook account in at the SIGN server (the sign-in library's test server from here on, which
     * holds the run's SEED key): an account linked to no member closes it signed out, a linked one signs its member in.
     */
    @Test
    fun facebookProfileSignsItsLinkedMemberInAndClosesTheHost() {
        val main = mainWithFacebook()
        SignServer.serveApp()
        val unlinked = metaSignInHost(main)
        unlinked.onReceiveValue(profile("fb-1"))
        assertTrue(run.until(5000) { unlinked.isFinishing })
        val sent = SignServer.requests.first { it.path!!.startsWith("/login/LoginSnsProc") }.body.clone().readUtf8()
        assertTrue(sent, "snscode=F" in sent && "userid=fb-1" in sent)
        assertFalse(Sign.signedInfo.isLoggedIn)

        SignServer.snsLinks["F/fb-2"] = "tester"
        val linked = metaSignInHost(main)
        linked.onReceiveValue(profile("fb-2"))
        assertTrue(run.until(5000) { Sign.signedInfo.isLoggedIn && linked.isFinishing })
        assertEquals("김테스트", Sign.signedInfo.userName)
    }
}
