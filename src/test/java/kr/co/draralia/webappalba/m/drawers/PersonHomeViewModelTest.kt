/*
 * Tests the right drawer's member home view model against the test server. A sign state of "P"
 * should yield the member data loader's name and five activity counters, while a blank state
 * should yield only the RECENT counter and no member request. start stores the right-drawer list
 * fetched from the server before any view model exists, so both tests read the same drawer menus.
 * Each test builds the view model through home(), calls fetchUIInfo and then polls with waitUntil,
 * because the results are awaited rather than read straight after the call.
 */
package kr.co.draralia.webappalba.m.drawers

import kr.co.draralia.webappalba.m.drawers.right.PersonHomeViewModel
import kr.co.draralia.webappalba.m.response.ResponseRightDrawerList
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The member home of the right drawer (job N2): the signed-in member's data and activity counts
 * from the service, and what a signed-out visitor is shown instead.
 */
@RunWith(RobolectricTestRunner::class)
class PersonHomeViewModelTest {
    private lateinit var run: DrawerTestSupport

    @Before
    fun start() {
        run = DrawerTestSupport()
        // The drawer list is stored under the response class's simple name, the key the view
        // model's use case reads it back by.
        run.storeFromServer("/alba/app_2.0/aside/RightDrawerJson_v13.asp", ResponseRightDrawerList::class.java.simpleName)
    }

    @After
    fun stop() = run.stop()

    /**
     * The sign state is fixed by FixedSign: "P" stands for a signed-in personal member here, and
     * "" for a visitor.
     */
    private fun home(state: String) =
        PersonHomeViewModel(run.drawerUseCase, run.recentJobDelegate(), DrawerTestSupport.FixedSign(state), run.preferences)

    @Test
    fun aSignedInMemberSeesTheirNameLevelAndActivityCounts() {
        run.signIn("alba01", "1001", "P")
        // Two scrapped postings are recorded for alba01 on the server, so the SCRAP counter below
        // must come out as 2.
        run.server.data.scraps.getOrPut("alba01") { LinkedHashSet() }.addAll(listOf("11000101", "11000103"))
        val home = home("P")

        home.fetchUIInfo()

        assertTrue(run.waitUntil { home.userState.value.username == "김하늘" })
        assertEquals(listOf("SCRAP", "LIKE", "APPLY", "CHAT", "PUSH"), home.menuInfos.map { it.id })
        assertEquals(2, home.menuInfos.first { it.id == "SCRAP" }.cnt)
        // The member data is requested with the member's id as the userid parameter.
        assertTrue(run.server.log.any { it.contains("/person/MainDataLoader.asp") && it.contains("userid=alba01") })
    }

    @Test
    fun aSignedOutVisitorIsShownTheVisitorCountsAndNoMemberData() {
        val home = home("")

        home.fetchUIInfo()

        assertTrue(run.waitUntil { home.menuInfos.isNotEmpty() })
        assertEquals(listOf("RECENT"), home.menuInfos.map { it.id })
        assertEquals("", home.userState.value.username)
        // On the visitor path MainDataLoader.asp is never called.
        assertFalse(run.server.log.any { it.contains("/person/MainDataLoader.asp") })
    }
}
