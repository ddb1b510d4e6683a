package kr.co.draralia.webappalba.m.sign.ui

import android.os.Bundle
import android.view.View
import android.widget.CheckBox
import androidx.databinding.DataBindingUtil
import com.pelnono.android.library.core.http.ServerSetting
import kr.co.draralia.m.sso.Sign
import kr.co.draralia.m.sso.SignServer
import kr.co.draralia.m.sso.core.SignCore
import kr.co.draralia.webappalba.m.R
import kr.co.draralia.webappalba.m.databinding.SignOutLayoutBinding
import org.json.JSONArray
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * The sign-out screen's options (G7): with saved accounts it offers to remove this account's saved
 * sign-in, and with more than one every account's; what the member ticks is removed as the member
 * signs out.
 */
@RunWith(RobolectricTestRunner::class)
class SignOutOptionsTest {
    @Before
    fun setUp() = SignServer.serveApp()

    @After
    fun tearDown() {
        System.clearProperty(ServerSetting.PROPERTY)
    }

    /** Signs the member in through the sign-in library, which saves the account. */
    private fun signIn(userid: String, password: String) {
        var done = false
        Sign.createApiRequestLoader("").setSSOListener(object : Sign.OnSSOListener {
            override fun onSuccess(params: Bundle?) {}
            override fun onError(params: Bundle?) { done = true }
            override fun onSyncCompleted(params: Bundle?) { done = true }
        }).startSignOn(Bundle().apply { putString("userid", userid); putString("passwd", password) })
        assertTrue(SignServer.waitUntil { done && Sign.signedInfo.isLoggedIn })
    }

    private fun savedAccounts() = JSONArray(SignCore(RuntimeEnvironment.getApplication()).getAll()).length()

    /** Opens the sign screen on its sign-out page, ticks what [tick] names and taps the sign-out button. */
    private fun signOutTicking(tick: (SignOutLayoutBinding) -> CheckBox?): SignOutLayoutBinding {
        val screen = Robolectric.buildActivity(SignActivity::class.java).setup().get()
        val page = DataBindingUtil.getBinding<SignOutLayoutBinding>(screen.supportFragmentManager.findFragmentByTag("SignOutFragment")!!.requireView())!!
        tick(page)?.performClick()
        page.root.findViewById<View>(R.id.btn_logout)!!.performClick()
        assertTrue(SignServer.waitUntil { !Sign.signedInfo.isLoggedIn && screen.isFinishing })
        return page
    }

    /** One test: the sign-in library keeps the first application of the process, where it saves accounts. */
    @Test
    fun theTickedSavedSignInsGoWithTheSignOut() {
        signIn("tester", "pw-1234")
        signIn("boss", "pw-5678")
        assertEquals(2, savedAccounts())

        // this account's: the other one stays
        val page = signOutTicking { it.checkBoxTwo }
        assertEquals(View.VISIBLE, page.checkBoxOne.visibility)
        assertEquals(View.VISIBLE, page.checkBoxTwo.visibility)
        assertEquals(1, savedAccounts())

        // every account's
        signIn("boss", "pw-5678")
        assertEquals(2, savedAccounts())
        signOutTicking { it.checkBoxOne }
        assertEquals(0, savedAccounts())

        // one account: only its own option shows; nothing ticked keeps it
        signIn("tester", "pw-1234")
        val single = signOutTicking { null }
        assertEquals(View.GONE, single.checkBoxOne.visibility)
        assertEquals(View.VISIBLE, single.checkBoxTwo.visibility)
        assertEquals(1, savedAccounts())
    }
}
