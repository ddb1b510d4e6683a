/*
 * Tests the account authenticator and SignCore's account storage through Robolectric's
 * AccountManager, with accounts kept under the type Sign.preference.appKey. SignServer.initialize
 * runs before each test. Binding AuthenticationService with the authenticator intent must give a
 * binder. addAccount is expected to answer with an intent for WebSignActivity, whose WebView loads
 * the account page. The page's "SSO" script object hands a stored account back through the
 * authenticator response. SignCore.put keeps a limited number of accounts per token prefix.
 */
package kr.co.draralia.m.sso

import android.accounts.AccountManager
import android.content.Intent
import android.os.Looper
import kr.co.draralia.m.sso.authenticator.AccountAuthenticator
import kr.co.draralia.m.sso.authenticator.AuthenticationService
import kr.co.draralia.m.sso.core.SignCore
import kr.co.draralia.m.sso.script.SignOn
import kr.co.draralia.m.sso.ui.WebSignActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import android.webkit.WebView
import java.time.Duration

/** E6 / H8: the account authenticator and the accounts the sign-in script keeps. */
@RunWith(RobolectricTestRunner::class)
class AccountAuthenticatorTest {
    private val context = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() = SignServer.initialize()

    @Test
    fun authenticatorAnswersTheAccountManager() {
        // AccountManager reaches an authenticator through this action; a null binder would mean
        // the service does not answer it.
        val binder = Robolectric.buildService(AuthenticationService::class.java).create().get()
            .onBind(Intent(AccountManager.ACTION_AUTHENTICATOR_INTENT))
        assertNotNull(binder)

        val authenticator = AccountAuthenticator(context)
        // addAccount returns a Bundle holding KEY_INTENT rather than an account; the account
        // exists only once SignCore.put stores it.
        val add = authenticator.addAccount(null, Sign.preference.appKey, null, null, null)
        @Suppress("DEPRECATION")
        val intent = add.getParcelable<Intent>(AccountManager.KEY_INTENT)!!
        assertEquals(WebSignActivity::class.java.name, intent.component!!.className)

        assertTrue(SignCore(context).put("tester", "P.token-1"))
        val account = AccountManager.get(context).getAccountsByType(Sign.preference.appKey).single()
        // getAuthToken is expected to read the stored name and token back for the single account
        // of the type.
        val token = authenticator.getAuthToken(null, account, null, null)
        assertEquals("tester", token.getString(AccountManager.KEY_ACCOUNT_NAME))
        assertEquals("P.token-1", token.getString(AccountManager.KEY_AUTHTOKEN))
    }

    @Test
    fun addAccountScreenLoadsTheAccountPage() {
        @Suppress("DEPRECATION")
        val intent = AccountAuthenticator(context).addAccount(null, null, null, null, null)
            .getParcelable<Intent>(AccountManager.KEY_INTENT)!!
        val activity = Robolectric.buildActivity(WebSignActivity::class.java, intent).setup().get()
        val url = shadowOf(activity.findViewById<WebView>(R.id.ssoViewId)).lastLoadedUrl
        // Only the start of the url is checked, since a version value follows it.
        assertTrue(url, url.startsWith("http://m0.jobsite.example/login/SSOAccountAdd.asp?version="))
    }

    /** The account page answers the authenticator with the account its script stored, not a cancel. */
    @Test
    fun theAccountPageHandsTheStoredAccountToTheAuthenticator() {
        val answers = mutableListOf<String>()
        // answers collects what the authenticator response receives. The test expects one entry,
        // "result tester", and no cancel.
        val response = SignServer.authenticatorResponse(answers)
        @Suppress("DEPRECATION")
        val intent = AccountAuthenticator(context).addAccount(response, Sign.preference.appKey, null, null, null)
            .getParcelable<Intent>(AccountManager.KEY_INTENT)!!
        val activity = Robolectric.buildActivity(WebSignActivity::class.java, intent).setup().get()
        // The object the WebView registered as "SSO" is taken from the shadow and called the way
        // the page's script would call it.
        val sso = shadowOf(activity.findViewById<WebView>(R.id.ssoViewId)).getJavascriptInterface("SSO") as SignOn
        assertTrue(sso.put("tester", "P.token-1"))
        sso.success()
        // The looper is advanced by 1100 ms so that work posted with a delay up to that long has
        // run before the answer is checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100))
        assertEquals(listOf("result tester"), answers)
    }

    @Test
    fun accountsBeyondTheLimitDropTheOldestOfTheirPrefix() {
        val core = SignCore(context)
        // Worked: four "P." accounts are put, then one "C." account. Afterwards a, the oldest "P."
        // account, is gone while corp stays, so three "P." accounts remain.
        listOf("a", "b", "c", "d").forEach { core.put(it, "P.$it") }
        core.put("corp", "C.corp")

        val names = AccountManager.get(context).getAccountsByType(Sign.preference.appKey).map { it.name }
        assertEquals(listOf("b", "c", "d", "corp"), names)
        assertTrue(core.isExist("corp"))
        assertFalse(core.isExist("a"))

        // removeAll with the "C." prefix returns true and removes corp.
        assertTrue(core.removeAll("C."))
        assertFalse(core.isExist("corp"))
    }

    @Test
    fun putWithoutNameOrTokenAddsNothing() {
        // An empty name or an empty token makes put return false and store nothing.
        assertFalse(SignCore(context).put("", "P.x"))
        assertFalse(SignCore(context).put("x", ""))
        assertEquals(0, AccountManager.get(context).getAccountsByType(Sign.preference.appKey).size)
    }
}
