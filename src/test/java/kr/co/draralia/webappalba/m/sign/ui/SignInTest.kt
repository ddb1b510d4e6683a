package kr.co.draralia.webappalba.m.sign.ui

import android.view.View
import androidx.lifecycle.ViewModelProvider
import kr.co.draralia.m.sso.Sign
import kr.co.draralia.m.sso.SignServer
import kr.co.draralia.webappalba.m.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The sign-in screen (G1, G5, G7): ID/password sign-in and sign-out (social buttons: SignSocialTest), against the sign-in library's server. */
@RunWith(RobolectricTestRunner::class)
class SignInTest {
    @Before
    fun setUp() = SignServer.initialize()

    private fun open(): SignActivity = Robolectric.buildActivity(SignActivity::class.java).setup().get()

    private fun tap(screen: SignActivity, id: Int) =
        ViewModelProvider(screen)[SignViewModel::class.java].onClick(View(screen).apply { this.id = id })

    private fun signIn(screen: SignActivity, userid: String, password: String) {
        val viewModel = ViewModelProvider(screen)[SignViewModel::class.java]
        viewModel.userId.set(userid)
        viewModel.password.set(password)
        tap(screen, R.id.btn_login)
    }

    private fun loginRequests() = SignServer.requests.count { it.path!!.startsWith("/login/LoginMobileProc") }

    @Test
    fun aPersonSignsInWithTheRightPassword() {
        val screen = open()
        assertTrue(screen.supportFragmentManager.findFragmentByTag("SignInFragment") != null)
        signIn(screen, "tester", "pw-1234")
        assertTrue(SignServer.waitUntil { Sign.signedInfo.isLoggedIn })
        assertEquals("P", Sign.signedInfo.userType)
    }

    @Test
    fun aWrongPasswordOrAnEmptyFieldLeavesTheMemberSignedOut() {
        val screen = open()
        signIn(screen, "tester", "")
        SignServer.waitUntil(500) { false }
        assertEquals(0, loginRequests())

        signIn(screen, "tester", "wrong")
        assertTrue(SignServer.waitUntil { loginRequests() == 1 })
        SignServer.waitUntil(500) { false }
        assertFalse(Sign.signedInfo.isLoggedIn)
        assertFalse(screen.isFinishing)
    }

    @Test
    fun signingOutClearsTheSession() {
        signIn(open(), "tester", "pw-1234")
        assertTrue(SignServer.waitUntil { Sign.signedInfo.isLoggedIn })

        val screen = open()
        screen.onReceiveValue(mapOf("action" to "LOGOUT", "site" to "ALBA", "userid" to ""))
        assertTrue(SignServer.waitUntil { !Sign.signedInfo.isLoggedIn })
        assertTrue(SignServer.requests.any { it.path!!.startsWith("/login/logout") })
    }
}
