/*
 * Tests the API sign-in loader from Sign.createApiRequestLoader against the requests SignServer
 * records, with SignServer.initialize run before each test. Listener stores each callback's Bundle
 * and puts an empty Bundle in place of null, so a non-null field means the callback ran; tests
 * wait for that with SignServer.waitUntil. Sign-in posts the id and password and then loads user
 * info into Sign.signedInfo. Sync reads the account stored in Sign.preference, and sign-out clears
 * it.
 */
package kr.co.draralia.m.sso

import android.os.Bundle
import com.pelnono.android.library.core.http.ServerSetting
import kr.co.draralia.m.sso.response.ResponseLoginMobileProc
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.concurrent.TimeUnit

/** H1, H2, H6: Sign.initialize, then the API sign-in loader against the server. */
@RunWith(RobolectricTestRunner::class)
class SignApiTest {
    class Listener : Sign.OnSSOListener {
        var success: Bundle? = null
        var error: Bundle? = null
        var syncCompleted: Bundle? = null
        /**
         * params ?: Bundle() keeps the field non-null once the callback has run, even if it was
         * called with null.
         */
        override fun onSuccess(params: Bundle?) { success = params ?: Bundle() }
        override fun onError(params: Bundle?) { error = params ?: Bundle() }
        override fun onSyncCompleted(params: Bundle?) { syncCompleted = params ?: Bundle() }
    }

    @Before
    fun setUp() = SignServer.initialize()

    /**
     * The loader reads the id and password from the Bundle keys userid and passwd; the posted
     * login form is expected to carry passwd.
     */
    private fun signIn(id: String, password: String, listener: Listener) {
        Sign.createApiRequestLoader("").setSSOListener(listener)
            .startSignOn(Bundle().apply { putString("userid", id); putString("passwd", password) })
    }

    @Test
    fun apiSignInStoresTheUserInfoTheServerSends() {
        val listener = Listener()
        signIn("tester", "pw-1234", listener)

        assertTrue(SignServer.waitUntil { listener.syncCompleted != null })
        // Requests are polled in arrival order: first the login post, then the user info request.
        val login = SignServer.requests.poll(1, TimeUnit.SECONDS)!!
        assertEquals("/login/LoginMobileProc.asp", login.path)
        assertTrue(login.body.readUtf8().contains("passwd=pw-1234"))
        assertEquals("/alba/app_2.0/common/UserInfoDataLoader.asp", SignServer.requests.poll(1, TimeUnit.SECONDS)!!.requestUrl!!.encodedPath)

        val info = Sign.signedInfo
        assertTrue(info.isLoggedIn)
        assertEquals("P", info.userType)
        assertEquals("김테스트", info.userName)
        assertEquals("tester", info.uid)
        assertEquals("P", Sign.preferenceValue)
        assertNull(listener.error)
    }

    @Test
    fun failedApiSignInReportsTheAnswerAndStoresNothing() {
        val listener = Listener()
        signIn("tester", "wrong", listener)

        assertTrue(SignServer.waitUntil { listener.error != null })
        // A failed login reports the response class name under JSONTYPE and its raw JSON under
        // JSONVALUE, here holding resultcd -2.
        assertEquals(ResponseLoginMobileProc::class.java.name, listener.error!!.getString("JSONTYPE"))
        assertTrue(listener.error!!.getString("JSONVALUE")!!.contains("\"resultcd\":-2"))
        assertFalse(Sign.signedInfo.isLoggedIn)
        assertEquals("", Sign.signedInfo.userType)
        assertEquals("", Sign.preference.account)
        // Only the login request went out; no user info is loaded after a failure.
        assertEquals(1, SignServer.requests.size)
    }

    @Test
    fun syncOfUserInfoReadsTheStoredAccount() {
        // The account is stored encrypted, as sign-in stores it; sync is expected to send it
        // decrypted as the userid query parameter.
        Sign.preference.account = com.pelnono.android.library.core.security.SeedSecurity.encrypt("boss")
        val listener = Listener()
        Sign.createApiRequestLoader("").setSSOListener(listener).syncUserInfo(false)

        assertTrue(SignServer.waitUntil { listener.syncCompleted != null })
        assertEquals("boss", SignServer.requests.poll(1, TimeUnit.SECONDS)!!.requestUrl!!.queryParameter("userid"))
        assertEquals("C", Sign.signedInfo.userType)
        assertEquals("박사장", Sign.signedInfo.userName)
    }

    @Test
    fun aSyncThatCannotReachTheServerKeepsTheSignedInMember() {
        signIn("tester", "pw-1234", Listener())
        assertTrue(SignServer.waitUntil { Sign.signedInfo.isLoggedIn })
        val down = MockWebServer().apply { enqueue(MockResponse().setResponseCode(500)) }
        // Later requests go to a server that answers 500. The test expects it to be asked once,
        // and the member from the earlier sign-in to survive the failed sync.
        System.setProperty(ServerSetting.PROPERTY, down.url("").toString())

        val listener = Listener()
        Sign.createApiRequestLoader("").setSSOListener(listener).syncUserInfo(false)

        assertTrue(SignServer.waitUntil { listener.syncCompleted != null })
        assertEquals(1, down.requestCount)
        assertTrue(Sign.signedInfo.isLoggedIn)
        assertEquals("김테스트", Sign.signedInfo.userName)
        down.shutdown()
    }

    @Test
    fun syncWithoutAStoredAccountAsksNothingAndStaysSignedOut() {
        val listener = Listener()
        Sign.createApiRequestLoader("").setSSOListener(listener).syncUserInfo(false)

        assertTrue(SignServer.waitUntil { listener.syncCompleted != null })
        // With no stored account the sync completes without sending any request.
        assertTrue(SignServer.requests.isEmpty())
        assertFalse(Sign.signedInfo.isLoggedIn)
    }

    @Test
    fun signOutAsksTheServerAndForgetsTheUser() {
        val listener = Listener()
        signIn("tester", "pw-1234", listener)
        assertTrue(SignServer.waitUntil { Sign.signedInfo.isLoggedIn })

        // This loader gets no listener of its own, yet the test waits for success on the listener
        // given at sign-in.
        Sign.createApiRequestLoader("").startSignOut(Bundle())
        assertTrue(SignServer.waitUntil { listener.success != null })
        assertFalse(Sign.signedInfo.isLoggedIn)
        assertEquals("", Sign.preference.account)
    }
}
