package kr.co.draralia.webappalba.m.global

import android.os.Bundle
import android.webkit.CookieManager
import com.pelnono.android.library.core.Core
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Checks the process-wide Config object in two ways. Its server flags must round-trip through a
 * Bundle with saveState and restoreState. cidParam must read the CID web cookie and leave Core.cid
 * holding the same value.
 */
@RunWith(RobolectricTestRunner::class)
class ConfigTest {

    /**
     * Config holds its flags for the whole process, so they are reset to true and "Y" after each
     * test to keep changed values out of later tests.
     */
    @After
    fun defaults() {
        Config.nativeDetail = true
        Config.nativeLogin = true
        Config.bizLogin = "Y"
        Config.chatBotJobUse = "Y"
    }

    @Test
    fun serverFlagsSurviveProcessDeathThroughTheSavedState() {
        Config.nativeDetail = false
        Config.nativeLogin = false
        Config.bizLogin = "N"
        Config.chatBotJobUse = "N"
        val saved = Bundle().also { Config.saveState(it) }

        // Setting the opposite values before restoring proves that the asserted values come from
        // the bundle and were not simply left in place.
        Config.nativeDetail = true
        Config.nativeLogin = true
        Config.bizLogin = "Y"
        Config.chatBotJobUse = "Y"
        Config.restoreState(saved)

        assertFalse(Config.isNativeDetail)
        assertFalse(Config.isNativeLogin)
        assertEquals("N", Config.mbizLogin)
        assertEquals("N", Config.chatBotJobUse)
    }

    @Test
    fun cidIsReadFromTheWebCookieAndHandedToTheCore() {
        CookieManager.getInstance().setCookie("https://m.jobapp.example", "CID=ab%2012")

        // The cookie value comes back exactly as stored, still percent-encoded, not decoded.
        assertEquals("ab%2012", Config.cidParam)
        // Core.cid is checked only after cidParam has been read; the test expects that read to
        // have passed the value on.
        assertEquals("ab%2012", Core.cid)
    }
}
