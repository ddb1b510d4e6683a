/*
 * Pins the URL and text helpers in AppUtils and its string extensions: default app params,
 * absolute links, query names, biz pages, window titles, number format and URL params. The tests
 * are plain calls on strings. Config.bizLogin is set first because it feeds the mbizlogin param.
 */
package kr.co.draralia.webappalba.m.utils

import android.net.Uri
import kr.co.draralia.webappalba.m.global.Config
import kr.co.draralia.webappalba.m.utils.AppUtils.resolveWindowTitle
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AppUtilsTest {

    @Test
    fun appLinkGetsTheDefaultParamsOnceAndRelativeLinksTheSiteRoot() {
        Config.bizLogin = "N"
        val url = "/job/List.asp?menucd=A".appendAppParams
        // The defaults are joined to the existing query with &, device=android comes first and
        // mbizlogin=N comes last.
        assertTrue(url.startsWith("/job/List.asp?menucd=A&device=android&"))
        assertTrue(url.contains("nativelogin=" + Config.nativeLogin.toYesNo()))
        assertTrue(url.endsWith("mbizlogin=N"))
        // a link that already carries a param keeps it once
        assertEquals("a.asp?device=android", AppUtils.appendParams("a.asp?device=android", arrayOf("device=android")))
        // A relative path is resolved against the site root, while an absolute URL passes through
        // unchanged.
        assertEquals("https://m.jobapp.example/job/list", AppUtils.toAbsoluteUrl("job/list"))
        assertEquals("https://x.example/a", AppUtils.toAbsoluteUrl("https://x.example/a"))
    }

    @Test
    fun queryNamesAreLowercasedAndTheFirstNonEmptyValueKept() {
        // Page=2 and page=3 collapse to page=2, and Empty= with no value is dropped, leaving a
        // single name.
        val url = AppUtils.normalizeQueryParams("https://m.example/a.asp?Page=2&page=3&Empty=")
        val uri = Uri.parse(url)
        assertEquals(setOf("page"), uri.queryParameterNames)
        assertEquals("2", uri.getQueryParameter("page"))
        // only the params the first url lacks are added from the second
        assertEquals("https://m.example/a.asp?x=1&y=2",
            AppUtils.appendMissingParams("https://m.example/a.asp?x=1", "https://m.example/b.asp?X=9&y=2"))
    }

    @Test
    fun bizPagesTitleMenuAndPayFormat() {
        assertTrue(AppUtils.isBizUrl("https://m.example/biz/Main.asp"))
        assertFalse(AppUtils.isBizUrl("https://m.example/person/Main.asp"))
        assertFalse(AppUtils.isBizUrl(null))
        // TITLEMENU=BACK in any case adds _TITLE_BACK and drawer adds _TITLE. An unknown value
        // leaves the given title as it is.
        assertEquals("NEW_WINDOW_TITLE_BACK", "a.asp?TITLEMENU=BACK".resolveWindowTitle("NEW_WINDOW"))
        assertEquals("NEW_WINDOW_TITLE", "a.asp?titlemenu=drawer".resolveWindowTitle("NEW_WINDOW"))
        assertEquals("NEW_WINDOW", "a.asp?titlemenu=x".resolveWindowTitle("NEW_WINDOW"))
        // "1,234.6" comes back rounded to the whole number "1,235", and an empty string stays
        // empty.
        assertEquals("1,235", AppUtils.formatNumber("1,234.6"))
        assertEquals("", AppUtils.formatNumber(""))
    }

    @Test
    fun urlParamsAreFoundInAnyOfTheThreeCases() {
        // ADID in upper case matches adid, but mixed-case AdId is not found and gives "" rather
        // than null.
        assertEquals("7", "a.asp?ADID=7".getUrlParam("adid"))
        assertEquals("", "a.asp?AdId=7".getUrlParam("adid"))
        assertEquals("d", "a.asp".getUrlParamOrDefault("x", "d"))
    }
}
