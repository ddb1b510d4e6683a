package kr.co.draralia.webappalba.m.sign.ui

import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.pelnono.android.library.core.http.ServerSetting
import kr.co.draralia.m.sso.Sign
import kr.co.draralia.m.sso.SignServer
import kr.co.draralia.webappalba.m.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

/**
 * The sign screen follows the app's sign state (G6): with the app's own sign-in wiring, a sign-in
 * closes the screen, and the next sign screen opens on the sign-out page.
 */
@RunWith(RobolectricTestRunner::class)
class SignScreenStateTest {
    @Before
    fun setUp() = SignServer.serveTheApp()

    @After
    fun tearDown() {
        System.clearProperty(ServerSetting.PROPERTY)
    }

    private fun open(): SignActivity = Robolectric.buildActivity(SignActivity::class.java).setup().get()

    @Test
    fun signingInClosesTheScreenAndTheNextOneOffersSignOut() {
        val screen = open()
        val viewModel = ViewModelProvider(screen)[SignViewModel::class.java]
        viewModel.userId.set("tester")
        viewModel.password.set("pw-1234")
        viewModel.onClick(View(screen).apply { id = R.id.btn_login })

        assertTrue(SignServer.waitUntil(8000) { screen.isFinishing })
        assertTrue(Sign.signedInfo.isLoggedIn)
        assertEquals("P", viewModel.signStateFlow.value)
        assertEquals(screen.getString(R.string.sign_in), ShadowToast.getTextOfLatestToast())

        val next = open()
        assertTrue(next.supportFragmentManager.findFragmentByTag("SignOutFragment") is SignOutFragment)
    }
}
