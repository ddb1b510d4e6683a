/*
 * Drives BizHomeViewModel through the data layer that DrawerTestSupport wires to its own server,
 * with a fresh support built in start and torn down in stop. companyHome signs the member in at
 * the server before building the model, so the load the model starts on its own already finds a
 * session. Tests then read the model's flows, the server's request log and the tracking recorder.
 * waitUntil runs the main looper until the awaited value arrives, which also lets collectors
 * launched on the main-dispatcher scope make progress.
 */
package kr.co.draralia.webappalba.m.drawers

import androidx.compose.ui.unit.IntOffset
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kr.co.draralia.webappalba.m.R
import kr.co.draralia.webappalba.m.common.LinkPack
import kr.co.draralia.webappalba.m.drawers.biz.BizHomeViewModel
import kr.co.draralia.webappalba.m.response.ResponseRightDrawerList
import kr.co.draralia.webappalba.m.utils.toJsonSafe
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The employer home (jobs N6, N8): what BizHomeViewModel asks the service for a company member and
 * what it hands the screen, its layer and the layer's "7 days" answer, and its tracking rules.
 */
@RunWith(RobolectricTestRunner::class)
class BizHomeViewModelTest {
    /**
     * Rebuilt for every test, so each test gets its own server, preference store and tracking
     * recorder.
     */
    private lateinit var run: DrawerTestSupport
    /**
     * Collectors run on the main dispatcher, so they only advance while waitUntil idles the
     * looper; the scope is cancelled in stop so no collector outlives its test.
     */
    private val scope = CoroutineScope(Dispatchers.Main)

    @Before
    fun start() {
        // Building the support sets ServerSetting's property and initialises Sign, so this must
        // come before anything that reads preferences or the network.
        run = DrawerTestSupport()
        // The employer drawer's menus, as the launcher stores them
        run.preferences.getPreferences().putString(ResponseRightDrawerList::class.java.simpleName,
            ResponseRightDrawerList(company = listOf(ResponseRightDrawerList.Menu(listOf(
                ResponseRightDrawerList.Item(MENUNM = "공고 등록", MENULINK = "/biz/JobRegist.asp", ACTION = "NEW_WINDOW"),
                ResponseRightDrawerList.Item(MENUNM = "지원자 관리", MENULINK = "/biz/ApplicantList.asp", ACTION = "NEW_WINDOW")
            )))).toJsonSafe())
    }

    @After
    fun stop() {
        // Collectors are cancelled before the server stops, so none of them is still running when
        // the server stops.
        scope.cancel()
        run.stop()
    }

    /**
     * The order matters: the server session and the held user info must exist before the model is
     * built, because its load starts with no further call.
     */
    private fun companyHome(): BizHomeViewModel {
        run.signIn("shop01", "2001", "C")
        // FixedSign("C") holds the sign state at company for the model's lifetime, so isLoggedIn
        // is true and the state never changes under the test.
        return BizHomeViewModel(DrawerTestSupport.FixedSign("C"), run.tracking, run.drawerUseCase)
    }

    @Test
    fun companyHomeShowsTheCompanyItsPostingsAndItsMenus() {
        val home = companyHome()

        // waitUntil returns the condition's final value, so this fails if the company name has not
        // arrived within five seconds.
        assertTrue(run.waitUntil { home.bizHomeInfoFlow.value.userInfo.comnm == "하늘카페" })
        val info = home.bizHomeInfoFlow.value
        // 11000101 and 11000102 are open, 11000105 is closed
        assertEquals(2, info.jobState.live.cnt)
        assertEquals(1, info.jobState.end.cnt)
        // The log shows the load went to the company main loader and carried the signed-in id.
        assertTrue(run.server.log.any { it.contains("/biz/MainDataLoader.asp") && it.contains("userid=shop01") })
        // The menus come from the list stored in start, not from the server, and keep their stored
        // order.
        assertEquals(listOf("공고 등록", "지원자 관리"), home.menus.value.map { it.MENUNM })
    }

    @Test
    fun aCompanyGetsNoLiveJobListEvenWhenTheServiceSendsOne() {
        val home = companyHome()
        // Collectors are attached so these derived flows have a subscriber while the test waits on
        // them.
        scope.launch { home.liveJob.collect { } }
        scope.launch { home.serviceCoupons.collect { } }

        assertTrue(run.waitUntil { home.bizHomeInfoFlow.value.jobList.list.size == 2 })
        // jobList already holds two postings, yet liveJob stays empty for a company member.
        assertTrue(home.liveJob.value.list.isEmpty())
        assertTrue(run.waitUntil { home.serviceCoupons.value.isNotEmpty() })
        assertEquals(listOf("정액권", "이력서열람", "채용제의"), home.serviceCoupons.value.map { it.label })
    }

    @Test
    fun closedPostingsOnlyBringTheContentLayerAndSevenDaysTellsTheService() {
        // Every posting of owner 2001 is closed before the model exists, so its first load sees no
        // open postings, which is the case that brings the content layer.
        run.server.data.jobs.filter { it.ownerNo == "2001" }.forEach { it.state = "CLOSE" }
        val home = companyHome()

        assertTrue(run.waitUntil { home.layerFlow.value.result == 0 })
        assertEquals("content", home.layerFlow.value.type)
        assertEquals("다시 올리기", home.layerFlow.value.content.button.title)

        // The layer's own name is sent back, so the request carries the name the server gave it.
        home.fetchMainLayerSetCookie(mapOf("name" to home.layerFlow.value.name))
        assertTrue(run.waitUntil { run.server.log.any { it.contains("/biz/MainLayerSetCookieDataLoader.asp") && it.contains("name=REREG") } })
    }

    @Test
    fun aCompanyTheServiceDoesNotKnowAsSignedInIsShownTheConnectionError() {
        // The app holds shop02, but the service has no session for it and answers below 0
        run.holdSignedIn("shop02", "2002", "C")
        // holdSignedIn skips the server login, so the app claims shop02 while the service has no
        // session for it.
        val home = BizHomeViewModel(DrawerTestSupport.FixedSign("C"), run.tracking, run.drawerUseCase)
        val shown = ArrayList<Int>()
        // Only the first element of each emitted pair, the string resource id, is kept.
        scope.launch { home.snackBarFlow.collect { shown.add(it.first) } }

        assertTrue(run.waitUntil { shown.isNotEmpty() })
        assertEquals(R.string.connect_error, shown.first())
        // The user info still holds its loading text, so the failed answer replaced nothing.
        assertEquals("로딩중입니다.", home.bizHomeInfoFlow.value.userInfo.comnm)
    }

    @Test
    fun trackingNamesAtMostFourCategoriesUnderTheCompanyService() {
        val home = companyHome()
        // Cleared so screens tracked while the model was being built don't count; only the calls
        // below are recorded.
        run.tracking.screens.clear()

        // Of the five arguments only the first four are kept, as category2 to category5 behind the
        // fixed category1, so "e" is dropped.
        home.trackCategories("레이어팝업", "닫기", "c", "d", "e")
        // A call with no categories records nothing, which leaves exactly one entry.
        home.trackCategories()

        assertEquals(1, run.tracking.screens.size)
        val (url, params) = run.tracking.screens.single()
        assertEquals("/biz/main.asp", url)
        assertEquals(mapOf("category1" to "기업서비스", "category2" to "레이어팝업", "category3" to "닫기",
            "category4" to "c", "category5" to "d"), params)
    }

    @Test
    fun aSubmittedLinkReachesTheScreenAndIsTracked() {
        val home = companyHome()
        val links = ArrayList<LinkPack>()
        scope.launch { home.linkPackFlow.collect { links.add(it) } }
        // One idle lets the collector subscribe before submitLinkPack emits.
        run.waitUntil { true }

        val pack = LinkPack("/biz/JobRegist.asp", "NEW_WINDOW", "공고 등록")
        home.submitLinkPack(arrayOf("메뉴 바로가기", "공고 등록"), pack)

        assertTrue(run.waitUntil { links.isNotEmpty() })
        assertEquals(pack, links.single())
        // The first label in the array becomes category2 of the tracked screen.
        assertEquals("메뉴 바로가기", run.tracking.screens.last().second!!["category2"])
    }

    @Test
    fun theFloatingButtonStateChangesOnlyWithItsVisibility() {
        val home = companyHome()

        home.updateFloatingState(Triple(true, IntOffset(0, 10), 1))
        // Still visible, with another offset and index: the stored state stays at the first
        // triple.
        home.updateFloatingState(Triple(true, IntOffset(0, 20), 2))
        assertEquals(Triple(true, IntOffset(0, 10), 1), home.floatingButtonFlow.value)

        // Visibility turns off, so this state replaces the earlier one.
        home.updateFloatingState(Triple(false, IntOffset.Zero, 0))
        assertEquals(false, home.floatingButtonFlow.value.first)
    }
}
