package kr.co.draralia.webappalba.m.sign.ui

import android.view.View
import androidx.databinding.DataBindingUtil
import com.pelnono.android.library.core.http.ServerSetting
import kr.co.draralia.m.sso.Sign
import kr.co.draralia.m.sso.SignServer
import kr.co.draralia.m.sso.core.SignCore
import kr.co.draralia.webappalba.m.R
import kr.co.draralia.webappalba.m.databinding.SignInLayoutBinding
import kr.co.draralia.webappalba.m.databinding.SignSimpleLayoutBinding
import kr.co.draralia.webappalba.server.StandInServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * The saved-account sign-in (G1, SignSimpleFragment) against the stand-in server, in a class of its own:
 * the sign-in library's API loader is made once a process and keeps the first application it met, where
 * it saves accounts.
 */
@RunWith(RobolectricTestRunner::class)
class SignSimpleTest {
    private val server = StandInServer().start()

    @Before
    fun setUp() {
        SignServer.serveApp()
        System.setProperty(ServerSetting.PROPERTY, server.url)
    }

    @After
    fun tearDown() {
        System.clearProperty(ServerSetting.PROPERTY)
        server.stop()
    }

    private fun open(): SignActivity = Robolectric.buildActivity(SignActivity::class.java).setup().get()

    /** A member who signed in before and out again finds the account listed; a tap signs it in with its ticket. */
    @Test
    fun aSavedAccountSignsInWithATap() {
        val first = open()
        val form = DataBindingUtil.getBinding<SignInLayoutBinding>(first.supportFragmentManager.findFragmentByTag("SignInFragment")!!.requireView())!!
        form.idEditText.setText("alba01")
        form.passwordEditText.setText("pass1234")
        form.root.findViewById<View>(R.id.btn_login)!!.performClick()
        assertTrue(SignServer.waitUntil { Sign.signedInfo.isLoggedIn })
        val ticket = synchronized(server.data) { server.data.tickets.keys.single() }
        SignCore(RuntimeEnvironment.getApplication()).signOut()
        assertFalse(Sign.signedInfo.isLoggedIn)

        val screen = open()
        val simple = screen.supportFragmentManager.findFragmentByTag("SignSimpleFragment")!!
        val list = DataBindingUtil.getBinding<SignSimpleLayoutBinding>(simple.requireView())!!.listRecycler
        assertTrue(SignServer.waitUntil { list.childCount == 1 })
        list.getChildAt(0).performClick()

        assertTrue(SignServer.waitUntil { Sign.signedInfo.isLoggedIn })
        assertEquals("P", Sign.signedInfo.userType)
        val request = server.log.last { it.contains("/login/LoginMobileProc") }
        assertTrue(request, request.contains("token=$ticket") && !request.contains("pass1234"))
        assertTrue(SignServer.waitUntil { screen.isFinishing })
    }
}
