/*
 * Builds LeftDrawerViewModel on DrawerTestSupport's data layer, with FixedSign giving the member
 * type and a FavoriteDelegate over the same repository and server. The drawer list is stored in
 * preferences before each test. That list holds menus per member type, the default favourite codes
 * and three second-level menus, each with a useType. The tests check which menus each type gets
 * and how favourites are read from or saved to the server under the device's cookie id. They also
 * check how onMenuClick builds and tracks the link it emits. Values that arrive asynchronously are
 * awaited with waitUntil, which idles the main looper.
 */
package kr.co.draralia.webappalba.m.drawers

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kr.co.draralia.webappalba.m.common.LinkPack
import kr.co.draralia.webappalba.m.drawers.left.FavoriteDelegate
import kr.co.draralia.webappalba.m.drawers.left.FavoriteRepositoryImpl
import kr.co.draralia.webappalba.m.drawers.left.LeftDrawerViewModel
import kr.co.draralia.webappalba.m.response.ResponseLeftDrawerList
import kr.co.draralia.webappalba.m.response.ResponseLeftDrawerList.TwoDepthData
import kr.co.draralia.webappalba.m.utils.toJsonSafe
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The left drawer (job N1): the stored menu shown by the member's type, the favourites kept with the
 * service, and a menu opened with its code.
 */
@RunWith(RobolectricTestRunner::class)
class LeftDrawerViewModelTest {
    private lateinit var run: DrawerTestSupport
    private val scope = CoroutineScope(Dispatchers.Main)

    @Before
    fun start() {
        // The support must exist before the store below is written, since it owns the preferences.
        run = DrawerTestSupport()
        // The drawer list as the launcher stores it
        run.preferences.getPreferences().putString(ResponseLeftDrawerList::class.java.simpleName, ResponseLeftDrawerList(
            defaultList = ResponseLeftDrawerList.DefaultData(
                companyMember = listOf(TwoDepthData(menuNm = "공고관리", code = "F035"), TwoDepthData(menuNm = "지원자관리", code = "F036")),
                privateMember = listOf(TwoDepthData(menuNm = "이력서관리", code = "F001")),
                noMember = listOf(TwoDepthData(menuNm = "로그인", code = "F000")),
                resetMember = listOf(TwoDepthData(code = "1002"), TwoDepthData(code = "2001"))
            ),
            leftDrawer = ResponseLeftDrawerList.MenuData(twoDepth = listOf(
                TwoDepthData(menuNm = "알바검색", menuCd = "SEARCH", code = "1002", menuLink = "/job/JobList.asp", action = "NEW_WINDOW", useType = "A"),
                TwoDepthData(menuNm = "스크랩", menuCd = "SCRAP", code = "2001", menuLink = "/job/ScrapJobList.asp", action = "NEW_WINDOW", useType = "PN"),
                TwoDepthData(menuNm = "공고등록", menuCd = "REG", code = "3001", menuLink = "/biz/JobRegist.asp", action = "NEW_WINDOW", useType = "C")
            ))
        ).toJsonSafe())
    }

    @After
    fun stop() {
        scope.cancel()
        run.stop()
    }

    /**
     * Each call builds a fresh model; state "" makes it a visitor, since FixedSign reports logged
     * out for an empty state.
     */
    private fun drawer(state: String) = LeftDrawerViewModel(
        run.preferences, DrawerTestSupport.FixedSign(state), run.drawerUseCase,
        FavoriteDelegate(FavoriteRepositoryImpl(run.app, run.drawerRepository, run.preferences, run.serverApi)),
        run.tracking, run.recentJobDelegate()
    )

    @Test
    fun aMemberSeesTheStoredMenuOfItsTypeAndTheDefaultFavouritesOnFirstRun() {
        run.signIn("alba01", "1001", "P")
        val drawer = drawer("P")

        // Read right after construction with no wait, so the member menus come straight from the
        // stored list.
        assertEquals(listOf("F001"), drawer.memberItems.map { it.code })
        // Menus with useType "A" and "PN" reach a person; "C" does not.
        assertEquals(listOf("1002", "2001"), drawer.twoDepthItems.map { it.code })
        // The server holds no favourites yet, so the resetMember codes become the favourites, in
        // their stored order.
        assertTrue(run.waitUntil { drawer.favoriteItems.map { it.code } == listOf("1002", "2001") })
        // The defaults are saved with the service for this device
        assertTrue(run.waitUntil { synchronized(run.server.data) { run.server.data.favorites["cid-test"] } == "1002|2001" })
    }

    @Test
    fun favouritesKeptByTheServiceReplaceTheDefaults() {
        // Keyed by the device cookie id DrawerTestSupport sets, so this is what the service keeps
        // for this device.
        run.server.data.favorites["cid-test"] = "2001"
        val drawer = drawer("")

        assertTrue(run.waitUntil { drawer.favoriteItems.map { it.code } == listOf("2001") })
        // A visitor gets the noMember menu.
        assertEquals(listOf("F000"), drawer.memberItems.map { it.code })
        // A visitor gets the same two second-level menus as a person.
        assertEquals(listOf("1002", "2001"), drawer.twoDepthItems.map { it.code })
    }

    @Test
    fun aCompanysMenuCarriesItsOpenPostingsCount() {
        run.signIn("shop01", "2001", "C")
        val drawer = drawer("C")

        // The company drawer lays its grid out four wide.
        assertEquals(4, drawer.gridSpan)
        // A company gets the "A" and "C" menus, not "PN".
        assertEquals(listOf("1002", "3001"), drawer.twoDepthItems.map { it.code })
        // 11000101 and 11000102 are open
        assertTrue(run.waitUntil { drawer.memberItems.first { it.code == "F035" }.badgeCount == 2 })
        // Only the postings menu carries a count; the applicant menu stays at 0.
        assertEquals(0, drawer.memberItems.first { it.code == "F036" }.badgeCount)
    }

    @Test
    fun openingAMenuAddsItsCodeOnlyWhenTheLinkHasNone() {
        val drawer = drawer("P")
        val opened = ArrayList<LinkPack>()
        scope.launch { drawer.linkClickFlow.collect { opened.add(it) } }
        // One idle lets the collector subscribe before the first click emits.
        run.waitUntil { true }

        // The link has no query, so the code is appended: "/job/JobList.asp" with 1002 becomes
        // "/job/JobList.asp?menucd=1002".
        drawer.onMenuClick(arrayOf("메뉴", "알바검색"), LinkPack("/job/JobList.asp", "NEW_WINDOW", "알바검색"), code = "1002")
        assertTrue(run.waitUntil { opened.size == 1 })
        // This link already carries MenuCd, so it is emitted unchanged even though the click
        // passes code 2001.
        drawer.onMenuClick(arrayOf("메뉴", "스크랩"), LinkPack("/job/ScrapJobList.asp?MenuCd=SCRAP", "NEW_WINDOW", "스크랩"), code = "2001")
        assertTrue(run.waitUntil { opened.size == 2 })

        assertEquals(LinkPack("/job/JobList.asp?menucd=1002", "NEW_WINDOW", "알바검색"), opened[0])
        assertEquals("/job/ScrapJobList.asp?MenuCd=SCRAP", opened[1].url)
        // Menu clicks are tracked under "left_drawer", with the fixed category1 ahead of the
        // passed labels.
        assertEquals("left_drawer", run.tracking.screens.last().first)
        assertEquals("좌측드로우", run.tracking.screens.last().second!!["category1"])
    }
}
