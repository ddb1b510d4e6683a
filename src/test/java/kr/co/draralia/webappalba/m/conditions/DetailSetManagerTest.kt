/*
 * Checks DetailSetManager's rules for the saved condition set. It covers storing picks, rejecting
 * duplicates, capping the list at ten, replacing overlapping areas, HONEY entries, web values and
 * refreshing first-level job kinds. Before each test both singletons are reset by reflection, so
 * the manager and the shared preferences it writes to are bound to that test's application. Each
 * change is read back through loadDetailSetData, and once through a separately built manager, to
 * show it was stored.
 */
package kr.co.draralia.webappalba.m.common

import kr.co.draralia.webappalba.m.picker.CodeContentValues
import kr.co.draralia.webappalba.m.shared.AlbaSharedPref
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class DetailSetManagerTest {
    private val context get() = RuntimeEnvironment.getApplication()
    private lateinit var manager: DetailSetManager

    @Before
    fun freshManager() {
        // The manager is a process-wide singleton; each test gets one bound to its own application
        DetailSetManager::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
        // AlbaSharedPref is reset too, or the new manager would write through a preferences object
        // tied to an earlier test's application.
        AlbaSharedPref::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
        manager = DetailSetManager.getInstance(context)
    }

    /**
     * The codes follow from the names; for example area("서울", "강남구") has codes "서울CD" and "강남구CD",
     * and the dong is empty unless given.
     */
    private fun area(sido: String, gu: String, dong: String = "") =
        CodeContentValues(sido, sido + "CD", gu, gu + "CD", dong, "")

    @Test
    fun selectingAnAreaStoresItInThePickerPreferencesAndToasts() {
        manager.selectContentValue("LOCAL", area("서울", "강남구"))

        // The raw JSON kept in the picker preferences must contain the area.
        val json = AlbaSharedPref.getInstance(context).picker.detailSetData
        assertTrue(json, json.contains("강남구"))
        // A separately constructed manager reads the set back, so the area was stored and not only
        // held by the singleton.
        val stored = DetailSetManager(context).loadDetailSetData()
        assertEquals(listOf("강남구"), stored.areaList.map { it.secondValue })
        assertEquals("강남구", stored.getSelectedValue("LOCAL")?.secondValue)
        assertEquals("강남구가 선택되었습니다.", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun aDuplicateIsNotAddedTwiceAndTheListStaysAtTen() {
        manager.selectContentValue("JOBKIND", CodeContentValues("음식점", "1000", "서빙", "1001", "", ""))
        manager.selectContentValue("JOBKIND", CodeContentValues("음식점", "1000", "서빙", "1001", "", ""))
        // The second identical pick leaves one entry.
        assertEquals(1, manager.loadDetailSetData().jobList.size)

        // Adds 직종2 to 직종11. After 직종10 the list holds ten entries (서빙 and 직종2–직종10), so the pick
        // of 직종11 has to make room.
        for (i in 2..11) manager.selectContentValue("JOBKIND", CodeContentValues("음식점", "1000", "직종$i", "10$i", "", ""))
        val names = manager.loadDetailSetData().jobList.map { it.secondValue }
        // At ten entries the most recently added one makes room for the new one
        assertEquals(10, names.size)
        // 직종10, the most recent entry, was dropped and 직종11 appended, so 서빙 and 직종2–9 stay.
        assertEquals("직종11", names.last())
        assertTrue("직종10" !in names)
    }

    @Test
    fun aWiderAreaReplacesTheNarrowerOnesItCovers() {
        manager.selectContentValue("LOCAL", area("서울", "강남구", "역삼동"))
        manager.selectContentValue("LOCAL", area("서울", "서초구"))
        manager.selectContentValue("LOCAL", area("부산", "해운대구"))
        // "서울 전체" drops every entry under 서울 (mode 1)
        manager.selectContentValue("LOCAL", area("서울", "전체"))
        // Both 서울 entries (강남구 with 역삼동, and 서초구) are gone, leaving 부산 해운대구 first and the new 서울
        // 전체 appended.
        assertEquals(listOf("해운대구", "전체"), manager.loadDetailSetData().areaList.map { it.secondValue })

        // (X, Y, 전체) drops (X, Y, dong) entries too (mode 2), and a specific dong drops (X, Y, 전체) (mode 3)
        manager.selectContentValue("LOCAL", area("부산", "해운대구", "우동"))
        manager.selectContentValue("LOCAL", area("부산", "해운대구", "전체"))
        // Picking 부산 해운대구 우동 and then 부산 해운대구 전체 leaves 서울 전체 first and 부산 해운대구 전체 last; the plain
        // 해운대구 and 우동 entries are gone.
        assertEquals(listOf("전체", "해운대구"), manager.loadDetailSetData().areaList.map { it.secondValue })
        assertEquals("전체", manager.loadDetailSetData().areaList.last().thirdValue)
        manager.selectContentValue("LOCAL", area("부산", "해운대구", "좌동"))
        // Picking 좌동 drops 해운대구 전체 again, so the dongs read "" for 서울 전체 and 좌동 for the new entry.
        assertEquals(listOf("", "좌동"), manager.loadDetailSetData().areaList.map { it.thirdValue })
    }

    @Test
    fun honeyKeepsOverlapsWithoutAToastAndWebValuesGoByMenu() {
        // Clears earlier toasts, so the null check below sees only what the HONEY picks show.
        ShadowToast.reset()
        manager.selectContentValue("HONEY", CodeContentValues("서울", "S", "전체", "", "", ""))
        manager.selectContentValue("HONEY", CodeContentValues("서울", "S", "강남구", "G", "", ""))
        // HONEY keeps 서울 전체 and 서울 강남구 side by side, where LOCAL would drop the narrower one.
        assertEquals(2, manager.loadDetailSetData().getContentsValues("HONEY").size)
        assertNull(ShadowToast.getLatestToast())

        manager.applyWebValue("PAY", "P03")
        // A web value is stored with firstValue "web" and the given code as firstValueCode.
        assertEquals("web", manager.loadDetailSetData().getSelectedValue("PAY")?.firstValue)
        assertEquals("P03", manager.loadDetailSetData().getSelectedValue("PAY")?.firstValueCode)
        manager.applyWebValue("UNKNOWN", "X")
        // An unknown menu stores nothing.
        assertNull(manager.loadDetailSetData().getSelectedValue("UNKNOWN"))

        manager.clearSelectedValue("PAY")
        assertNull(manager.loadDetailSetData().getSelectedValue("PAY"))
    }

    @Test
    fun refreshJobKindsKeepsEachFirstLevelOnceWithItsMapFlag() {
        val data = manager.loadDetailSetData()
        // 음식점 (code A) appears three times and 매장 (code B) once, in that order.
        data.jobList = arrayListOf(
            CodeContentValues("음식점", "A", "서빙", "A1", "", ""),
            CodeContentValues("음식점", "A", "주방", "A2", "", ""),
            CodeContentValues("매장", "B", "판매", "B1", "", ""),
            CodeContentValues("음식점", "A", "배달", "A3", "", ""),
        )
        // A starts with its map flag on; B has no first-level entry yet.
        data.oneDepthJobkind = arrayListOf(CodeContentValues("음식점", "A").apply { mapOndepthOnOff = true })
        manager.refreshJobKinds(data)

        val oneDepth = manager.loadDetailSetData().oneDepthJobkind
        // Each first-level code is kept once, in order of first appearance.
        assertEquals(listOf("A", "B"), oneDepth.map { it.firstValueCode })
        // A keeps its true flag, and the newly added B starts with false.
        assertEquals(listOf(true, false), oneDepth.map { it.mapOndepthOnOff })
    }
}
