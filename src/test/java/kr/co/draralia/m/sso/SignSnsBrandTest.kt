/*
 * Drives the SNS and brand sign-in loaders against SignServer and checks what ends up in
 * Sign.signedInfo and Sign.preference once the listener reports. The server is answered from its
 * own member, SNS link and brand tables. Every test therefore waits with waitUntil, which keeps
 * idling the main looper, until the listener's syncCompleted or error is set before it asserts.
 */
package kr.co.draralia.m.sso

import android.os.Bundle
import kr.co.draralia.m.sso.response.ResponseSNSLogin
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** H4: SNS sign-in; H2's brand route of the API loader. */
@RunWith(RobolectricTestRunner::class)
class SignSnsBrandTest {
    @Before
    fun setUp() = SignServer.initialize()

    /**
     * Always sends snscode KAKAO with the given SNS user id. SignServer links only KAKAO/k-777, to
     * the member tester.
     */
    private fun snsSignIn(snsUser: String, listener: SignApiTest.Listener) {
        Sign.createSnsRequestLoader("").setSSOListener(listener)
            .startSignOn(Bundle().apply { putString("snscode", "KAKAO"); putString("userid", snsUser) })
    }

    @Test
    fun linkedSnsAccountSignsInItsMember() {
        val listener = SignApiTest.Listener()
        snsSignIn("k-777", listener)

        // The SNS answer gives userid tester and tckt SIG-tester. The user info the loader then
        // loads gives type P, so a completed sync shows both.
        assertTrue(SignServer.waitUntil { listener.syncCompleted != null })
        assertEquals("P", Sign.signedInfo.userType)
        assertEquals("tester", Sign.signedInfo.uid)
        assertEquals("SIG-tester", Sign.preference.signature)
    }

    @Test
    fun unlinkedSnsAccountReportsTheAnswer() {
        val listener = SignApiTest.Listener()
        snsSignIn("k-000", listener)

        assertTrue(SignServer.waitUntil { listener.error != null })
        // The server answers resultcd 0 for an unlinked account. The error bundle names the
        // response class it was read into under JSONTYPE.
        assertEquals(ResponseSNSLogin::class.java.name, listener.error!!.getString("JSONTYPE"))
        assertFalse(Sign.signedInfo.isLoggedIn)
    }

    @Test
    fun brandSignInStoresTheStoreAndSyncsTheBrand() {
        val listener = SignApiTest.Listener()
        // usertype B sends the API loader down its brand route. That route asks LoginBrandSite
        // about the store and then loads BrandInfoDataLoader with the same provider and store
        // codes.
        Sign.createApiRequestLoader("").setSSOListener(listener).startSignOn(Bundle().apply {
            putString("usertype", "B"); putString("providercd", "PV01"); putString("storecd", "S01")
        })

        assertTrue(SignServer.waitUntil { listener.syncCompleted != null })
        assertEquals("B", Sign.signedInfo.userType)
        assertEquals("S01", Sign.signedInfo.storeCode)
        // The company name is the brand's name from SignServer.brands, taken from the comnm of the
        // brand info answer.
        assertEquals("하늘브랜드", Sign.signedInfo.companyName)
        assertEquals("PV01", Sign.preference.providerCode)
    }

    @Test
    fun unknownBrandStoreIsRefused() {
        val listener = SignApiTest.Listener()
        Sign.createApiRequestLoader("").setSSOListener(listener).startSignOn(Bundle().apply {
            // S99 is no store of PV01, so the login path answers RESULTCD -1 and no store code is
            // kept in the preferences.
            putString("usertype", "B"); putString("providercd", "PV01"); putString("storecd", "S99")
        })

        assertTrue(SignServer.waitUntil { listener.error != null })
        assertFalse(Sign.signedInfo.isLoggedIn)
        assertEquals("", Sign.preference.storeCode)
    }
}
