/*
 * Checks how Sign.signedInfo turns server answers into sign state and preferences, and how the url
 * and cookie helpers in SSOUtils behave. SignServer is reset before each test. Each test drives
 * the store through sync or init and then reads back signedInfo and Sign.preference. What one sync
 * writes is what the next sync in the same test starts from, so the order of the calls inside a
 * test matters.
 */
package kr.co.draralia.m.sso

import android.webkit.CookieManager
import kr.co.draralia.m.sso.response.ResponseBrandInfo
import kr.co.draralia.m.sso.response.ResponseUserInfo
import kr.co.draralia.m.sso.utils.SSOUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** H6, H7: the rules of the signed-info store and of the cookie and url helpers. */
@RunWith(RobolectricTestRunner::class)
class SignRulesTest {
    @Before
    fun setUp() = SignServer.initialize()

    @Test
    fun brandInfoSignsInAsBrandAndFillsTheFallbacks() {
        // The brand answer carries no user type and no adult flag, yet the assertions expect the
        // user type and the preference value to be B and adultYn to be Y.
        Sign.signedInfo.sync(ResponseBrandInfo(resultcode = 1, providercd = "PV01", comnm = "브랜드", storecd = "S1"))
        val info = Sign.signedInfo
        assertTrue(info.isLoggedIn)
        assertEquals("B", info.userType)
        assertEquals("B", Sign.preferenceValue)
        assertEquals("브랜드", info.companyName)
        assertEquals("Y", info.adultYn)

        // The later user answer brings an empty comnm. It must not wipe the company name kept from
        // the brand answer, while the user type does follow the new answer to P.
        Sign.signedInfo.sync(ResponseUserInfo(resultcode = 1, uid = "u1", utype = "P", comnm = "", adultyn = ""))
        assertEquals("P", info.userType)
        assertEquals("브랜드", info.companyName)
    }

    @Test
    fun failedAnswerSignsOut() {
        Sign.signedInfo.sync(ResponseUserInfo(resultcode = 1, uid = "u1", utype = "P"))
        // A negative resultcode signs out: the stored user id goes back to an empty string and
        // adultYn to N.
        Sign.signedInfo.sync(ResponseUserInfo(resultcode = -1, resulttext = "세션 만료"))
        assertFalse(Sign.signedInfo.isLoggedIn)
        assertEquals("", Sign.preference.userId)
        assertEquals("N", Sign.signedInfo.adultYn)
    }

    @Test
    fun changedSignatureWipesTheSessionOnlyWhenItWasAskedFor() {
        // The stored signature differs from the one the answer brings. On its own that does not
        // end the session, as the first assertion below shows.
        Sign.preference.signature = "SIG-old"
        Sign.signedInfo.sync(ResponseUserInfo(resultcode = 1, uid = "u1", utype = "P", signature = "SIG-new"))
        assertTrue(Sign.signedInfo.isLoggedIn)

        Sign.signedInfo.sync(ResponseUserInfo(resultcode = 1, uid = "u1", utype = "P", signature = "SIG-new").apply {
            // This extra marks the signature as asked for, so the same changed signature now signs
            // out and leaves result code -30.
            putExtraData("request\$signature", "Y")
        })
        assertFalse(Sign.signedInfo.isLoggedIn)
        assertEquals(-30, Sign.signedInfo.resultCode)
    }

    @Test
    fun initKeepsALoginWithACookieAndDropsOneWithout() {
        // There is no cookie yet for the server's base url, so init drops the saved account.
        Sign.preference.account = "acc"
        Sign.signedInfo.init()
        assertEquals("", Sign.preference.account)

        Sign.preference.account = "acc"
        // A cookie of the name given as cook_name in signMap (ALBA=) lets init keep the account
        // and set keep-sign to Y.
        CookieManager.getInstance().setCookie(SignServer.baseUrl, "ALBA=1")
        Sign.signedInfo.init()
        assertEquals("acc", Sign.preference.account)
        assertEquals("Y", Sign.preference.getKeepSign())
    }

    @Test
    fun appendParamsAddsOnlyMissingParams() {
        assertEquals("https://a.example/p?x=1&y=2", SSOUtils.appendParams("https://a.example/p", arrayOf("x=1", "y=2")))
        // A param already in the url is not added again, even when its case differs (x against X),
        // and the empty entry adds nothing; only y=2 is appended with &.
        assertEquals("https://a.example/p?X=1&y=2", SSOUtils.appendParams("https://a.example/p?X=1", arrayOf("x=1", "", "y=2")))
    }

    @Test
    fun onlyPlainLoginUrlsOfThePortalAreUpgraded() {
        assertEquals("https://www.portal.example/login/Login", SSOUtils.upgradeLoginUrl("http://www.portal.example/login/Login"))
        // Only the login paths change: a plain http url outside them stays as it is, and an https
        // login url is left alone.
        assertEquals("http://www.portal.example/job/list", SSOUtils.upgradeLoginUrl("http://www.portal.example/job/list"))
        assertEquals("https://www.portal.example/login/logout", SSOUtils.upgradeLoginUrl("https://www.portal.example/login/logout"))
    }

    @Test
    fun loginUrlWithAnUppercaseSchemeIsUpgradedToo() {
        // The scheme is matched without regard to case, so HTTP is upgraded like http.
        assertEquals("https://www.portal.example/login/logout", SSOUtils.upgradeLoginUrl("HTTP://www.portal.example/login/logout"))
    }

    @Test
    fun cookieIsFoundByItsName() {
        val cookies = CookieManager.getInstance()
        cookies.setCookie("https://m.jobboard.example", "ALBA=abc")
        // The name is matched against the cookies set for that url: ALBA= is found, OTHER is not,
        // and a url with no cookies gives false.
        assertTrue(SSOUtils.hasCookie(cookies, "https://m.jobboard.example", "ALBA="))
        assertFalse(SSOUtils.hasCookie(cookies, "https://m.jobboard.example", "OTHER"))
        assertFalse(SSOUtils.hasCookie(cookies, "https://none.example", "ALBA="))
    }
}
