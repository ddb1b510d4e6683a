package kr.co.draralia.webappalba.m.sign.ui

import android.accounts.AccountManager
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import com.pelnono.android.library.core.http.ServerSetting
import kr.co.draralia.m.sso.Sign
import kr.co.draralia.m.sso.SignServer
import kr.co.draralia.webappalba.m.R
import kr.co.draralia.webappalba.m.databinding.SignInLayoutBinding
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
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf

/** The sign-in screen (G1, G5, G7, G8): ID/password and brand sign-in, the find links and sign-out (social buttons: SignSocialTest), against the sign-in library's server. */
@RunWith(RobolectricTestRunner::class)
class SignInTest {
    @Before
    fun setUp() = SignServer.serveApp()

    private val screens = ArrayList<ActivityController<SignActivity>>()

    @After
    fun tearDown() {
        // The screens close as the process ends: the event bus outlives a test here, and a screen
        // left subscribed would hold back its events for the next test's screen.
        screens.forEach { it.close() }
        shadowOf(Looper.getMainLooper()).idle()
        System.clearProperty(ServerSetting.PROPERTY)
    }

    private fun open(): SignActivity = Robolectric.buildActivity(SignActivity::class.java).setup().also { screens.add(it) }.get()

    /** The sign-in fragment's views, as the screen shows them. */
    private fun form(screen: SignActivity): SignInLayoutBinding =
        DataBindingUtil.getBinding(screen.supportFragmentManager.findFragmentByTag("SignInFragment")!!.requireView())!!

    /** Taps the form's view with this id, as the member does. */
    private fun tap(screen: SignActivity, id: Int) = form(screen).root.findViewById<View>(id)!!.performClick()

    /** Types into the fields and taps the sign-in button. */
    private fun signIn(screen: SignActivity, userid: String, password: String) {
        form(screen).idEditText.setText(userid)
        form(screen).passwordEditText.setText(password)
        tap(screen, R.id.btn_login)
    }

    private fun loginRequests() = SignServer.requests.count { it.path!!.startsWith("/login/LoginMobileProc") }

    private fun snackbar(screen: SignActivity): String? =
        screen.window.decorView.findViewById<TextView>(com.google.android.material.R.id.snackbar_text)?.text?.toString()

    private fun sent(path: String) = SignServer.requests.filter { it.path!!.startsWith(path) }.map { it.body.clone().readUtf8() }

    @Test
    fun aPersonSignsInWithTheRightPassword() {
        val screen = open()
        assertTrue(screen.supportFragmentManager.findFragmentByTag("SignInFragment") != null)
        signIn(screen, "tester", "pw-1234")
        assertTrue(SignServer.waitUntil { Sign.signedInfo.isLoggedIn })
        assertEquals("P", Sign.signedInfo.userType)
    }

    /** Opened by the account authenticator, the screen answers it with the signed-in account, not a cancel. */
    @Test
    fun theAccountAuthenticatorGetsTheSignedInAccount() {
        val answers = mutableListOf<String>()
        val response = SignServer.authenticatorResponse(answers)
        val intent = Intent(RuntimeEnvironment.getApplication(), SignActivity::class.java)
            .putExtra(AccountManager.KEY_ACCOUNT_AUTHENTICATOR_RESPONSE, response)
        val screen = Robolectric.buildActivity(SignActivity::class.java, intent).setup().also { screens.add(it) }.get()
        signIn(screen, "tester", "pw-1234")
        assertTrue(SignServer.waitUntil { screen.isFinishing })
        assertEquals(listOf("result tester"), answers)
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

    /** The brand choice ticked on the company tab is let go on the way back to the person tab: the ID is asked for again. */
    @Test
    fun backOnThePersonTabAnEmptyIdIsAskedForAfterTheBrandChoice() {
        val screen = open()
        tap(screen, R.id.change_person)
        tap(screen, R.id.chk_id)
        tap(screen, R.id.change_biz)
        signIn(screen, "", "pw-1234")
        SignServer.waitUntil(500) { false }
        assertEquals(0, loginRequests())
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

    /**
     * A company member taps the company tab: the request says usertype C after the brand-site check,
     * and the member signs in as a company; an empty field sends nothing, a wrong password is refused.
     */
    @Test
    fun aCompanyMemberSignsInFromTheCompanyTab() {
        val screen = open()
        tap(screen, R.id.change_person)
        assertFalse(ViewModelProvider(screen)[SignViewModel::class.java].personalSelected.get())

        signIn(screen, "boss", "")
        SignServer.waitUntil(500) { false }
        assertEquals(0, loginRequests())

        signIn(screen, "boss", "wrong")
        // the screen shows the server's answer
        assertTrue(SignServer.waitUntil { snackbar(screen) == "아이디 또는 비밀번호가 일치하지 않습니다." })
        assertEquals(1, loginRequests())
        assertFalse(Sign.signedInfo.isLoggedIn)

        signIn(screen, "boss", "pw-5678")
        assertTrue(SignServer.waitUntil { Sign.signedInfo.isLoggedIn })
        assertEquals("C", Sign.signedInfo.userType)
        assertEquals(2, sent("/login/BrandSiteUserCheck").size)
        assertTrue(sent("/login/LoginMobileProc").all { it.contains("usertype=C") })
        assertTrue(SignServer.waitUntil { screen.isFinishing })
    }

    /**
     * A brand store signs in from the company tab's brand choice: the brand's name is looked up in the
     * list the screen fetched (BrandSiteInfoJson) and goes out as its provider code, the store code as
     * the password field holds it.
     */
    @Test
    fun aBrandStoreSignsInWithItsBrandFromTheList() {
        val screen = open()
        val viewModel = ViewModelProvider(screen)[SignViewModel::class.java]
        assertTrue(SignServer.waitUntil { viewModel.brandListState.value.isNotEmpty() })
        tap(screen, R.id.change_person)
        tap(screen, R.id.chk_id)
        // the brand field takes the brand's name, the password field the store code
        form(screen).signInButton.text = "하늘브랜드"
        form(screen).passwordEditText.setText("S01")
        tap(screen, R.id.btn_login)

        assertTrue(SignServer.waitUntil { Sign.signedInfo.isLoggedIn })
        assertEquals("B", Sign.signedInfo.userType)
        assertEquals("S01", Sign.signedInfo.storeCode)
        val request = sent("/login/LoginBrandSite").single()
        assertTrue(request, request.contains("providercd=PV01") && request.contains("storecd=S01"))
        assertTrue(SignServer.waitUntil { screen.isFinishing })
    }

    /** The find links open the sign-in site's ID and password search pages for the chosen tab's member type. */
    @Test
    fun findLinksOpenTheSearchPagesForTheCompanyTab() {
        val screen = open()
        tap(screen, R.id.change_person)
        tap(screen, R.id.icon_id_find)
        tap(screen, R.id.icon_password_find)

        val app = shadowOf(RuntimeEnvironment.getApplication())
        val pages = mutableListOf<String>()
        SignServer.waitUntil { app.nextStartedActivity?.let { pages.add(it.getStringExtra("url")!!) }; pages.size == 2 }
        assertEquals(listOf("IdSearch.asp?site=MOBILE&usertype=C", "PwdSearch.asp?site=MOBILE&usertype=C"), pages.map { it.substringAfterLast('/') }.sorted())
    }
}
